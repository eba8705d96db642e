package repository

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sylavel.coraltalk.model.Comment
import com.sylavel.coraltalk.model.CommentMetaData
import com.sylavel.coraltalk.model.CommentsPage
import com.sylavel.coraltalk.model.LikeResult
import comments.CommentCount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import query.ItemType
import query.SortDirection
import query.SortField
import result.ReportResult
import services.AuthenticationRepository
import java.io.IOException

/**
 * The comments server at [baseUrl]: a story's comments page by page in the asked order, its comment
 * count, and the signed-in user's posts, replies, edits, likes and reports (sent with the user's
 * token). Every answer comes back on the main thread; a failed call answers an exception.
 */
class CommentRepository(
    private val baseUrl: String,
    private val client: OkHttpClient,
    private val authenticationRepository: AuthenticationRepository,
) {
    private val gson = Gson()
    private val main = Handler(Looper.getMainLooper())

    fun getComments(
        id: String,
        size: Int,
        order: SortDirection,
        field: SortField,
        callback: (CommentsPage?, Exception?) -> Unit,
    ) = getMoreComments(id, size, "", order, field, callback)

    fun getMoreComments(
        id: String,
        size: Int,
        offset: String,
        order: SortDirection,
        field: SortField,
        callback: (CommentsPage?, Exception?) -> Unit,
    ) {
        val url = url("stories/$id/comments").newBuilder()
            .addQueryParameter("size", size.toString())
            .addQueryParameter("after", offset)
            .addQueryParameter("sort", field.value)
            .addQueryParameter("order", order.value)
            .build()
        call(request(url).get().build()) { body, e ->
            callback(body?.let { gson.fromJson(it, CommentsPage::class.java) }, e)
        }
    }

    /** The story's comment count; when the server can't be reached, none and signed out. */
    fun getCommentMetaData(id: String, articleUrl: String, callback: (CommentMetaData, Exception?) -> Unit) {
        val url = url("stories/$id/meta").newBuilder().addQueryParameter("url", articleUrl).build()
        call(request(url).get().build()) { body, e ->
            callback(body?.let { gson.fromJson(it, CommentMetaData::class.java) } ?: CommentMetaData(0, false), e)
        }
    }

    /** The comment counts of the stories given as (id, URL) pairs, in one call; none when it fails. Blocks: call it off the main thread. */
    fun fetchCommentCounts(stories: List<Pair<String, String>>): List<CommentCount> {
        val json = JsonArray()
        stories.forEach { (id, link) -> json.add(JsonObject().apply { addProperty("id", id); addProperty("url", link) }) }
        val body = json.toString().toRequestBody("application/json".toMediaType())
        return try {
            client.newCall(request(url("stories/counts")).post(body).build()).execute().use { response ->
                if (response.isSuccessful) gson.fromJson(response.body?.string(), Array<CommentCount>::class.java).toList() else emptyList()
            }
        } catch (e: IOException) {
            emptyList()
        }
    }

    /** [fetchCommentCounts] off the main thread. */
    suspend fun getCommentCounts(stories: List<Pair<String, String>>): List<CommentCount> =
        withContext(Dispatchers.IO) { fetchCommentCounts(stories) }

    /** Answers the posted [Comment], or the exception. */
    fun postComment(articleId: String, parentId: String?, content: String, callback: (Any?) -> Unit) {
        val json = JsonObject().apply {
            addProperty("body", content)
            addProperty("parentId", parentId)
        }
        send("stories/$articleId/comments", "POST", json, Comment::class.java, callback)
    }

    /** Answers the edited [Comment], or the exception (for example once the edit window closed). */
    fun editComment(id: String, articleId: String, content: String, callback: (Any?) -> Unit) {
        val json = JsonObject().apply {
            addProperty("body", content)
            addProperty("storyId", articleId)
        }
        send("comments/$id", "PUT", json, Comment::class.java, callback)
    }

    /** Answers the [LikeResult], or the exception. */
    fun likeComment(id: String, callback: (Any?) -> Unit) =
        send("comments/$id/likes", "POST", JsonObject(), LikeResult::class.java, callback)

    /** Takes back the user's latest like. */
    fun unlikeComment(userId: String, callback: (Any?) -> Unit) =
        send("likes/$userId", "DELETE", null, JsonObject::class.java, callback)

    /** Flags a comment or a user; answers [ReportResult.Flagged], or the exception. */
    fun reportItem(id: String, content: String, reason: String, itemType: ItemType, callback: (Any?) -> Unit) {
        val json = JsonObject().apply {
            addProperty("itemId", id)
            addProperty("itemType", itemType.value)
            addProperty("reason", reason)
            addProperty("message", content)
        }
        send("flags", "POST", json, ReportResult.Flagged::class.java, callback)
    }

    fun reportDisagreement(id: String, content: String, itemType: ItemType, callback: (Any?) -> Unit) {
        val json = JsonObject().apply {
            addProperty("itemId", id)
            addProperty("itemType", itemType.value)
            addProperty("message", content)
        }
        send("disagreements", "POST", json, JsonObject::class.java, callback)
    }

    private fun url(path: String): HttpUrl = baseUrl.toHttpUrl().newBuilder().addPathSegments(path).build()

    private fun request(url: HttpUrl): Request.Builder = Request.Builder().url(url).apply {
        val token = authenticationRepository.getToken()
        if (token.isNotEmpty()) header("Authorization", "Bearer $token")
    }

    private fun <T> send(path: String, method: String, json: JsonObject?, type: Class<T>, callback: (Any?) -> Unit) {
        val body = json?.toString()?.toRequestBody("application/json".toMediaType())
        call(request(url(path)).method(method, body).build()) { answer, e ->
            callback(answer?.let { gson.fromJson(it, type) } ?: e)
        }
    }

    private fun call(request: Request, callback: (String?, Exception?) -> Unit) {
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback(null, e) }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { it.body?.string() }
                main.post {
                    if (response.isSuccessful) callback(body, null)
                    else callback(null, IOException("HTTP ${response.code}: $body"))
                }
            }
        })
    }
}
