package contentapi

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sylavel.api.content.json.Animation
import com.sylavel.api.content.json.ContentTypeAdapter
import com.sylavel.api.content.model.Advertisement
import com.sylavel.api.content.model.Blob
import com.sylavel.api.content.model.CollectionType
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.ContentType
import com.sylavel.api.content.model.Custom
import com.sylavel.api.content.model.Empty
import com.sylavel.api.content.model.HTMLText
import com.sylavel.api.content.model.Image
import com.sylavel.api.content.model.ImageGallery
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.Promo
import com.sylavel.api.content.model.Video
import com.sylavel.api.content.model.VideoStory
import com.sylavel.api.content.model.tcog.RuntimeTypeAdapterFactory
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.api.content.service.tcog.TcogAPI
import com.sylavel.couriermail.R
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.ContentApiConfig
import content.ContentRepository
import kotlinx.coroutines.flow.Flow
import network.ApiResult
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * The content API for callers without an injected repository: a section's stories by route and an
 * article by id, from the app's content domain (base_domain with the chosen base_domain_suffix) or
 * the domain given, with the app's content_api_key unless a key is given.
 */
object ContentFetcher {
    private val apis = ConcurrentHashMap<String, TcogAPI>()

    /** Reads each content item as the type its contentType, content_type or type names. */
    @JvmStatic
    val gson: Gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        .registerTypeAdapterFactory(
            RuntimeTypeAdapterFactory.of(Content::class.java, "contentType", "content_type", "type")
                .registerSubtype(Image::class.java, "image").registerSubtype(HTMLText::class.java, "html")
                .registerSubtype(Advertisement::class.java, "AD").registerSubtype(NewsStory::class.java, "NEWS_STORY")
                .registerSubtype(ImageGallery::class.java, "IMAGE_GALLERY").registerSubtype(Empty::class.java, "EMPTY")
                .registerSubtype(Blob::class.java, "BLOB").registerSubtype(CollectionType::class.java, "collection")
                .registerSubtype(Custom::class.java, "custom").registerSubtype(Promo::class.java, "PROMO")
                .registerSubtype(Video::class.java, "video").registerSubtype(VideoStory::class.java, "VIDEO")
                .registerSubtype(Animation::class.java, "animation")
        )
        .registerTypeAdapter(ContentType::class.java, ContentTypeAdapter())
        .create()

    /** The content API on the domain, built once per domain; callbacks come on the main thread, as on Android. */
    @JvmStatic
    fun api(domain: String): TcogAPI = apis.getOrPut(domain) {
        Retrofit.Builder().baseUrl(domain)
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build().create(TcogAPI::class.java)
    }

    @JvmStatic
    fun contentDomain(context: Context): String = context.getString(
        R.string.base_domain,
        context.resources.getStringArray(R.array.base_domain_suffix)[AppPreferences.getBaseDomainIndex(context)]
    )

    /** Builds the content API for the domain ahead of the first call. */
    @JvmStatic
    fun initialize(domain: String, config: ContentApiConfig) {
        api(domain)
    }

    /** The stories of the route, as one result. */
    @JvmStatic
    fun fetchContent(context: Context, route: String): Flow<ApiResult<TcogResponse>> =
        ContentRepository(api(contentDomain(context))).fetchContent(route, context.getString(R.string.content_api_key))

    /**
     * The stories of the route (an author's, when isAuthor), to the callback. cached accepts a
     * stored answer up to a week old, shortCache one up to five minutes old.
     */
    @JvmStatic
    fun fetchContent(
        context: Context,
        route: String,
        cached: Boolean,
        shortCache: Boolean,
        callback: Callback<TcogResponse?>,
        isAuthor: Boolean,
        domain: String?,
        key: String?
    ) {
        val api = api(domain ?: contentDomain(context))
        val apiKey = key ?: context.getString(R.string.content_api_key)
        @Suppress("UNCHECKED_CAST")
        val call = when {
            isAuthor -> api.loadFullAuthorData(route, apiKey)
            cached -> api.loadSectionDataCached(route, apiKey)
            shortCache -> api.loadSectionDataWithTimeout(route, apiKey)
            else -> api.loadSectionData(route, apiKey)
        } as retrofit2.Call<TcogResponse?>
        call.enqueue(callback)
    }

    /** The article (or gallery) with the id, to the callback. */
    @JvmStatic
    fun fetchArticle(context: Context, articleId: String, isGallery: Boolean, domain: String?, callback: Callback<Content>) {
        val api = api(domain ?: contentDomain(context))
        val apiKey = context.getString(R.string.content_api_key)
        val call = if (isGallery) api.loadGalleryContent(articleId, apiKey) else api.loadArticleContent(articleId, apiKey)
        call.enqueue(callback)
    }
}
