package contentapi

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.service.tcog.TcogAPI
import okhttp3.OkHttpClient
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Article requests of a linked article: on the domain given at init, naming the device in the
 * User-Agent header. Before init they go to the app's content domain.
 */
object ContentRequests {
    private var api: TcogAPI? = null

    @JvmStatic
    fun init(domain: String, userAgent: String) {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build()) }
            .build()
        api = Retrofit.Builder().baseUrl(domain).client(client)
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(ContentFetcher.gson))
            .build().create(TcogAPI::class.java)
    }

    /** The article (or gallery) with the id, to the callback. */
    @JvmStatic
    fun fetchContent(context: Context, articleId: String, isGallery: Boolean, callback: Callback<Content>) {
        val api = api ?: return ContentFetcher.fetchArticle(context, articleId, isGallery, null, callback)
        val apiKey = context.getString(com.sylavel.couriermail.R.string.content_api_key)
        val call = if (isGallery) api.loadGalleryContent(articleId, apiKey) else api.loadArticleContent(articleId, apiKey)
        call.enqueue(callback)
    }
}
