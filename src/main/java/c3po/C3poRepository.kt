package c3po

import android.app.Application
import com.google.gson.Gson
import com.news.c3po.api.model.C3poHost
import com.news.c3po.models.UserPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import preference.PreferenceLoaded

/**
 * The user's My News preference: loaded from the preferences server for a subscriber (by think
 * id), kept on the device for a trial. Each load is published on [DispatcherProvider.preferenceFlow].
 */
class C3poRepository(
    private val host: C3poHost,
    private val app: Application,
    private val website: String,
) {
    private val gson = Gson()
    private val local = app.getSharedPreferences("c3po_preference", android.content.Context.MODE_PRIVATE)

    /** The user the preference is kept for. */
    fun syncWithThinkId(thinkId: String) {
        host.token = thinkId
    }

    /** Publishes the preference kept on the device. */
    fun fetchLocal() {
        val stored = local.getString(website, null)
        DispatcherProvider.preferenceFlow.value =
            PreferenceLoaded(stored?.let { gson.fromJson(it, UserPreference::class.java) } ?: UserPreference())
    }

    /** Loads the user's preference from the preferences server and publishes it; a failed load publishes nothing. */
    suspend fun loadPreference(thinkId: String) {
        val request = Request.Builder()
            .url("${host.domain.trimEnd('/')}/c3po/preferences/$thinkId?product=${host.productId}")
            .build()
        val preference = withContext(Dispatchers.IO) {
            runCatching {
                OkHttpClient().newCall(request).execute().use { response ->
                    if (response.isSuccessful) gson.fromJson(response.body?.string(), UserPreference::class.java) else null
                }
            }.getOrNull()
        } ?: return
        DispatcherProvider.preferenceFlow.value = PreferenceLoaded(preference)
    }
}
