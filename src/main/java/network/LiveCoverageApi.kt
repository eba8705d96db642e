package network

import android.os.Handler
import android.os.Looper
import com.sylavel.api.content.model.calvinex.CalviNex
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import java.util.concurrent.ConcurrentHashMap

/** The entries of a story's live coverage, from the address the story names. */
object LiveCoverageApi {
    private interface Service {
        @GET("{article_id}/entries")
        fun entries(@Path("article_id") articleId: String): Call<CalviNex.Entries>
    }

    private val services = ConcurrentHashMap<String, Service>()

    /** Asks for the article's entries, to the callback on the main thread; without an address there is nothing to ask. */
    @JvmStatic
    fun requestEntries(baseUrl: String?, articleId: String?, callback: Callback<CalviNex.Entries>) {
        if (baseUrl == null || articleId == null) return
        services.getOrPut(baseUrl) {
            Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build().create(Service::class.java)
        }.entries(articleId).enqueue(callback)
    }
}
