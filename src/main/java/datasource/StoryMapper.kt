package datasource

import com.sylavel.api.content.model.NewsStory
import com.sylavel.videos.ui.models.CommentsMetaData
import content.ContentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import network.ApiResult

/** One video story of a page of more videos. */
data class VideoStory(
    val videoId: String?,
    val description: String?,
    val headline: String?,
    val sectionName: String?,
    val shareUrl: String?,
    val commentsMetaData: CommentsMetaData?
)

/** A page of more videos, or the error that kept it from coming. */
data class VideoPage(val items: List<VideoStory>?, val error: Throwable?)

/** Gives the vertical video list more videos: the video stories of a route of the content API. */
class StoryMapper(
    private val contentRepository: ContentRepository,
    private val route: String,
    private val apiKey: String
) {
    fun pages(): Flow<VideoPage> = contentRepository.fetchContent(route, apiKey).map { result ->
        when (result) {
            is ApiResult.Success -> VideoPage(
                result.data.results.orEmpty().filterIsInstance<NewsStory>().filter { it.primaryVideo != null }.map { it.toVideoStory() },
                null
            )
            else -> VideoPage(null, IllegalStateException("No videos under $route: $result"))
        }
    }

    private fun NewsStory.toVideoStory() = VideoStory(
        videoId = primaryVideo?.originId,
        description = standFirst,
        headline = headline,
        sectionName = primarySection?.route,
        shareUrl = link,
        commentsMetaData = CommentsMetaData(
            byline = byline, liveDate = dateLive, articleId = id, paidStatus = paidStatus.name,
            headline = headline, originalSource = originalSource, route = primarySection?.route,
            contentType = contentType.name, isCommentAllowed = isCommentsAllowed,
            isCommentShown = isCommentsShown, cononicalUrl = canonicalUrl, commentCount = commentsCount
        )
    )
}
