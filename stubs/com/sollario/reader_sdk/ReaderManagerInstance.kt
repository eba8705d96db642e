package com.sollario.reader_sdk

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.sollario.reader_sdk.component.`object`.content.MediaObject
import com.sollario.reader_sdk.component.embedding.IExternalEmbeddingHandler
import com.google.gson.Gson
import com.sylavel.couriermail.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Stands in for the digital-edition reader SDK's manager (com.sollario.reader_sdk, not served): it
 * knows the newsstand server (the setting R.string.reader_editions_url), lists its editions and
 * fetches one with its pages, keeps the activity the app reads an edition in and the app's handler
 * for media embedded in pages, and gives media files' addresses and loads pictures.
 */
class ReaderManagerInstance private constructor() {

    /** One edition of the paper (of [publication]); [pages] is filled when the edition itself is fetched. */
    data class Edition(val id: String, val title: String, val publication: String?, val date: String, val pageCount: Int, val pages: List<Page>?)

    /** A page: its number, title, the media placed on it and the links printed on it. */
    data class Page(val number: Int, val title: String, val media: List<MediaObject>?, val links: List<String>?)

    /** The classes the SDK opens. */
    class ClassManager {
        var readerActivityClass: Class<out Activity>? = null
            private set

        fun setReaderActivityClass(activityClass: Class<out Activity>) {
            readerActivityClass = activityClass
        }
    }

    /** The app's handler that draws media embedded in pages. */
    class EmbeddingManager {
        var externalHandler: IExternalEmbeddingHandler? = null
            private set

        fun setExternalHandler(handler: IExternalEmbeddingHandler?) {
            externalHandler = handler
        }
    }

    /** Where the newsstand serves an edition's media files. */
    inner class EndpointManager {
        fun getMediaFileEndpoint(media: MediaObject, offset: Long): Uri? {
            val file = media.target ?: return null
            return Uri.parse("$editionsUrl/media/$file").buildUpon().appendQueryParameter("offset", offset.toString()).build()
        }
    }

    class ImageManager {
        fun loadImage(view: ImageView, url: String?) {
            Glide.with(view).load(url).into(view)
        }
    }

    val classManager = ClassManager()
    val embeddingManager = EmbeddingManager()
    val endpointManager = EndpointManager()
    val imageManager = ImageManager()
    private val client = OkHttpClient()
    private val gson = Gson()
    private var editionsUrl: String? = null

    fun init(application: Application) {
        editionsUrl = application.getString(R.string.reader_editions_url)
    }

    /** The editions on offer, newest first. */
    suspend fun editions(): List<Edition> = get("")?.let { gson.fromJson(it, Array<Edition>::class.java).toList() }.orEmpty()

    /** One edition with its pages, or null when the newsstand has no such edition. */
    suspend fun edition(id: String): Edition? = get("/$id")?.let { gson.fromJson(it, Edition::class.java) }

    private suspend fun get(path: String): String? = withContext(Dispatchers.IO) {
        val url = checkNotNull(editionsUrl) { "initReaderSdk was not called" } + path
        client.newCall(Request.Builder().url(url).build()).execute().use { if (it.isSuccessful) it.body?.string() else null }
    }

    companion object {
        /** Extra of the reader activity's intent: the id of the edition to read. */
        const val EXTRA_EDITION_ID = "edition_id"

        private val instance = ReaderManagerInstance()

        @JvmStatic
        fun getInstance(): ReaderManagerInstance = instance
    }
}
