package coralrepository

import coralmodel.CommentCountResult
import coralservice.CoralServiceBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** A story's comments on the comments server, as the article's comment button and count read them. */
class CommentRepository(private val service: CoralServiceBuilder.CoralService) {

    /** Whether the server knows the story: a successful answer, or a failure, to [callback]. */
    @Suppress("UNCHECKED_CAST")
    fun checkStory(id: String?, callback: Callback<*>) {
        service.storyMeta(id.orEmpty(), "").enqueue(callback as Callback<CommentCountResult>)
    }

    /** The story's count, or a -1 count and the error, to [callback] on the main thread. */
    fun getCommentCount(id: String?, url: String, callback: (CommentCountResult, Exception?) -> Unit) {
        service.storyMeta(id.orEmpty(), url).enqueue(object : Callback<CommentCountResult> {
            override fun onResponse(call: Call<CommentCountResult>, response: Response<CommentCountResult>) {
                val body = response.body()
                if (response.isSuccessful && body != null) callback(body, null)
                else callback(CommentCountResult(), Exception("comments server answered " + response.code()))
            }

            override fun onFailure(call: Call<CommentCountResult>, t: Throwable) {
                callback(CommentCountResult(), Exception(t))
            }
        })
    }
}
