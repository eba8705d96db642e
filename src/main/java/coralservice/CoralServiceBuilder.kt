package coralservice

import android.os.Handler
import android.os.Looper
import coralmodel.CommentCountResult
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The comments server's story API at [baseUrl]. */
class CoralServiceBuilder(private val baseUrl: String) {

    interface CoralService {
        /** The story's comment count; a story the server does not know answers an error. */
        @GET("stories/{id}/meta")
        fun storyMeta(@Path("id") id: String, @Query("url") url: String): Call<CommentCountResult>
    }

    fun build(client: OkHttpClient): CoralService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(CoralService::class.java)
}
