package c3po

import android.app.Application
import com.google.gson.Gson
import com.news.c3po.api.model.C3poHost
import com.news.c3po.models.Facet
import com.news.c3po.models.UserFacetInput
import com.news.c3po.models.UserPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import preference.PreferenceLoaded
import java.util.UUID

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

    /** The preference as last published; empty while it is still loading. */
    fun cache(): UserPreference =
        (DispatcherProvider.preferenceFlow.value as? PreferenceLoaded)?.userPreference ?: UserPreference()

    /** Follows the facet on the device (a trial's preference) and publishes the preference. */
    fun saveFacet(input: UserFacetInput) {
        val stored = storedLocally()
        if (stored.facets.any { it.facetId == input.facetId }) return
        val facet = Facet(UUID.randomUUID().toString(), input.title.orEmpty(), input.facetId.orEmpty(), input.facetType,
            input.order, input.layoutId, input.device, input.followedFacetUrl)
        storeLocally(stored.copy(facets = stored.facets + facet))
    }

    /** Unfollows the facet on the device and publishes the preference. */
    fun removeFacet(input: UserFacetInput) {
        val stored = storedLocally()
        storeLocally(stored.copy(facets = stored.facets.filter { it.facetId != input.facetId }))
    }

    /** Asks the preferences server to add the facets to the user's preference. */
    suspend fun followFacets(thinkId: String, facets: List<UserFacetInput>) {
        post("$thinkId/follow", gson.toJson(mapOf("facets" to facets)))
    }

    /** Asks the preferences server to remove the facets with these ids from the user's preference. */
    suspend fun unfollowFacets(thinkId: String, ids: List<String>) {
        post("$thinkId/unfollow", gson.toJson(mapOf("ids" to ids)))
    }

    private fun storedLocally(): UserPreference =
        local.getString(website, null)?.let { gson.fromJson(it, UserPreference::class.java) } ?: UserPreference()

    private fun storeLocally(preference: UserPreference) {
        local.edit().putString(website, gson.toJson(preference)).apply()
        DispatcherProvider.preferenceFlow.value = PreferenceLoaded(preference)
    }

    private suspend fun post(path: String, json: String) {
        val request = Request.Builder()
            .url("${preferencesUrl()}/$path?product=${host.productId}")
            .post(json.toRequestBody("application/json".toMediaType()))
            .build()
        withContext(Dispatchers.IO) {
            runCatching { OkHttpClient().newCall(request).execute().close() }
        }
    }

    private fun preferencesUrl(): String = "${host.domain.trimEnd('/')}/c3po/preferences"

    /** Loads the user's preference from the preferences server and publishes it; a failed load publishes nothing. */
    suspend fun loadPreference(thinkId: String) {
        val request = Request.Builder()
            .url("${preferencesUrl()}/$thinkId?product=${host.productId}")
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
