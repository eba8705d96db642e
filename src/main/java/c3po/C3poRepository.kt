package c3po

import android.app.Application
import com.google.gson.Gson
import com.news.c3po.api.model.C3poHost
import com.news.c3po.models.Facet
import com.news.c3po.models.LocalSettingsInput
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

    /** Keeps on the device (a trial's preference) exactly these facets, in their order, and publishes the preference. */
    fun saveFacets(inputs: List<UserFacetInput>) {
        val stored = storedLocally()
        storeLocally(stored.copy(facets = inputs.map { input ->
            val kept = stored.facets.firstOrNull { it.facetId == input.facetId }
            Facet(kept?.id ?: UUID.randomUUID().toString(), input.title.orEmpty(), input.facetId.orEmpty(),
                input.facetType, input.order, input.layoutId, input.device, input.followedFacetUrl)
        }))
    }

    /**
     * Sends the user's edited facets to the preferences server (new ones followed, every one in its
     * new order), unfollows the facets with the ids given, reloads the preference and tells
     * [onDone] (success, whether the preference was updated, the error message).
     */
    suspend fun updateRemoteFacets(
        inputs: List<UserFacetInput>,
        unfollowIds: List<String>,
        thinkId: String,
        onDone: (Boolean, Boolean, String) -> Unit,
    ) {
        val followed = post("$thinkId/follow", gson.toJson(mapOf("facets" to inputs)))
        val unfollowed = unfollowIds.isEmpty() || post("$thinkId/unfollow", gson.toJson(mapOf("ids" to unfollowIds)))
        loadPreference(thinkId)
        val success = followed && unfollowed
        onDone(success, success, if (success) "" else "Unable to save your preference")
    }

    /** Keeps My Local's suburb on the device (a trial's preference) and publishes the preference. */
    fun saveLocalSettings(settings: LocalSettingsInput) {
        storeLocally(storedLocally().copy(postcode = settings.postcode, suburb = settings.suburb))
    }

    /**
     * Sends My Local's suburb to the preferences server and answers the settings it then holds (null
     * when it could not be reached); with [reload] the preference is loaded and published again.
     */
    suspend fun updateSettings(thinkId: String, settings: LocalSettingsInput?, reload: Boolean): LocalSettingsInput? {
        val request = Request.Builder()
            .url("${preferencesUrl()}/$thinkId/settings?product=${host.productId}")
            .post(gson.toJson(settings ?: LocalSettingsInput("", "")).toRequestBody("application/json".toMediaType()))
            .build()
        val answer = withContext(Dispatchers.IO) {
            runCatching {
                OkHttpClient().newCall(request).execute().use { response ->
                    if (response.isSuccessful) gson.fromJson(response.body?.string(), LocalSettingsInput::class.java) else null
                }
            }.getOrNull()
        }
        if (reload) loadPreference(thinkId)
        return answer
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

    /** Whether the server took the request. */
    private suspend fun post(path: String, json: String): Boolean {
        val request = Request.Builder()
            .url("${preferencesUrl()}/$path?product=${host.productId}")
            .post(json.toRequestBody("application/json".toMediaType()))
            .build()
        return withContext(Dispatchers.IO) {
            runCatching { OkHttpClient().newCall(request).execute().use { it.isSuccessful } }.getOrDefault(false)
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
