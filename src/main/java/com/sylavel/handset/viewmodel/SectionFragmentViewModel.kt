/*
 * Builds the encoded argument string for opening a vertical video player at a chosen story. It
 * finds the first carousel holding that story and keeps only that carousel's stories with a
 * non-blank primary video origin id. It maps those stories to VerticalVideo and records the
 * selected story's position among them.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import carousel.VideoListSource
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.config.AppConfig
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.util.JsonConverter
import com.sylavel.videos.util.StringEncoderDecoder

class SectionFragmentViewModel(
    private val app: Application,
    private val stringEncoderDecoder: StringEncoderDecoder
) : ViewModel() {

    private val appConfig: AppConfig? =
            ConfigRegistry.getInstance(app).getConfig(AppConfig::class.java) as? AppConfig

    /**
     * Null fields become empty strings, so every VerticalVideo field is set.
     */
    private fun toVerticalVideo(all: NewsStory): VerticalVideo {
        return VerticalVideo(
                uuid = all.primaryVideo?.originId ?: "",
                headline = all.title ?: "",
                summary = all.standFirst ?: "",
                webUrl = all.link ?: "",
                source = all.originalSource ?: "",
                creditedSource = all.credited_source ?: "",
                contentType = all.contentType?.toString() ?: "",
                videoTypes = all.primaryVideo?.videoTypes ?: "",
                keywords = all.keywords ?: ""
        )
    }

    /**
     * Builds VideoArguments for playing the selected video along with the rest of its carousel
     *
     * @param selectedVideoItem the video item that was selected from the feed
     * @param allVideoDataInCarousal all videodata items in response
     * @return encoded JSON of VideoArguments, or null when no carousel contains the selected video
     */
    fun buildVideoArguments(selectedVideoItem: NewsStory, allVideoDataInCarousal: List<VideoListSource>): String? {
        // The break adds each carousel holding the story only once, but only the first one is used
        // below.
        val videoList = mutableListOf<VideoListSource>()
        for (it in allVideoDataInCarousal) {
            for (story in it.stories) {
                if (story == selectedVideoItem) {
                    videoList.add(it)
                    break
                }
            }
        }
        if (videoList.isNotEmpty()) {
            val allVideos = videoList.first().stories
            // The index is counted among stories with a video. For stories [A without video, B, C]
            // with C selected, the list is [B, C] and the index is 1, while a selected story
            // without a video gives 0.
            val index = allVideos.filter { !it.primaryVideo?.originId.isNullOrBlank() }.indexOf(selectedVideoItem).let {
                if (it == -1) {
                    0
                } else {
                    it
                }
            }
            val hasPrimaryVideo = allVideos.filter { !it.primaryVideo?.originId.isNullOrBlank() }
            val verticalVideos = hasPrimaryVideo.map { toVerticalVideo(it) }
            val videoArguments = VideoArguments(index, verticalVideos, true)

            // The arguments go to JSON through Gson and then through stringEncoderDecoder.
            return stringEncoderDecoder.encode(JsonConverter.getGson().toJson(videoArguments))
        }
        return null
    }
}
