/*
 * Builds the argument in four steps: keep the stories whose primary video has a non-blank origin
 * id, turn each into a VerticalVideo through toVideoItem, find where the selected story sits among
 * those kept, and encode the Gson JSON of VideoArguments.
 */
package videonavigation

import app.video.toVideoItem
import com.sylavel.api.content.model.NewsStory
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.util.JsonConverter
import com.sylavel.videos.util.StringEncoderDecoder

/**
 * The vertical video list's argument for a carousel of video stories, opening at [selected]: the
 * stories with a video as [VerticalVideo]s, as encoded JSON (the form VideosListActivity reads).
 */
fun buildVerticalVideoNavigationArgument(
    stories: List<NewsStory>,
    stringEncoderDecoder: StringEncoderDecoder,
    selected: NewsStory
): String {
    // A story with no primary video, or a blank origin id, is dropped here, before the index is
    // looked up, so the index counts only the videos in the list.
    val videos = stories.filter { !it.primaryVideo?.originId.isNullOrBlank() }
    // Each nullable field falls back to an empty string, except commentsMetaData, which is passed
    // on as it is.
    val verticalVideos = videos.map { it.toVideoItem() }.map { item ->
        VerticalVideo(
            videoId = item.videoId ?: "",
            headline = item.headline ?: "",
            capiId = item.capiId ?: "",
            standFirst = item.standFirst ?: "",
            link = item.link ?: "",
            originalSource = item.originalSource ?: "",
            creditedSource = item.creditedSource ?: "",
            contentType = item.contentType ?: "",
            mediaFormat = item.mediaFormat ?: "",
            contentKeyword = item.contentKeyword ?: "",
            durationLength = item.durationLength ?: "",
            accessType = item.accessType ?: "",
            commentsMetaData = item.commentsMetaData,
            route = item.route ?: "",
            aspectRatio = item.aspectRatio ?: "",
        )
    }
    // Stories A (no video), B and C with C selected give the videos [B, C] and index 1; a selected
    // story not among them gives -1, which is raised to 0 so the list opens at its first video.
    val index = videos.indexOfFirst { it.id == selected.id }.coerceAtLeast(0)
    return stringEncoderDecoder.encode(JsonConverter.gson.toJson(VideoArguments(index, verticalVideos, false)))
}
