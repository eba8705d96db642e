package tracking

import android.content.Context
import com.sylavel.api.content.model.NewsStory
import content.ContentRepository
import kotlinx.coroutines.flow.first
import network.ApiResult

/**
 * What the video pages' comments and like buttons need: whether the story behind a video takes
 * comments and how many it has (from the content API), and the videos the user has liked (kept
 * on the device).
 */
class VideoCommentsHelper(
    context: Context,
    private val contentRepository: ContentRepository,
    private val apiKey: String
) {
    private val likes = context.getSharedPreferences("video_likes", Context.MODE_PRIVATE)

    private suspend fun story(capiId: String): NewsStory? =
        (contentRepository.fetchArticle(capiId, apiKey).first() as? ApiResult.Success)?.data

    /** Whether the signed-in user may comment on the story. */
    suspend fun checkCommentPermission(userId: String, capiId: String, callback: (Boolean) -> Unit) {
        callback(userId.isNotBlank() && story(capiId)?.isCommentsAllowed == true)
    }

    /** Whether the story shows its comments. */
    suspend fun getCommentsStatus(userId: String, capiId: String, callback: (Boolean) -> Unit) {
        callback(story(capiId)?.isCommentsShown == true)
    }

    /** The ids of the videos the user has liked. */
    suspend fun getUserPreferences(userId: String, callback: (List<*>) -> Unit) {
        callback(likes.getStringSet(userId, emptySet()).orEmpty().sorted())
    }

    /** Whether the story has comments to show: it shows its comments and has some. */
    suspend fun fetchComments(userId: String, capiId: String, callback: (Boolean) -> Unit) {
        callback(story(capiId)?.let { it.isCommentsShown && it.commentsCount > 0 } == true)
    }

    /** How many comments the story has. */
    suspend fun getCommentsMetaData(capiId: String, articleLink: String, callback: (Int) -> Unit) {
        callback(story(capiId)?.commentsCount ?: 0)
    }

    fun setLiked(userId: String, videoId: String, liked: Boolean) {
        val ids = likes.getStringSet(userId, emptySet()).orEmpty().toMutableSet()
        if (liked) ids += videoId else ids -= videoId
        likes.edit().putStringSet(userId, ids).apply()
    }
}
