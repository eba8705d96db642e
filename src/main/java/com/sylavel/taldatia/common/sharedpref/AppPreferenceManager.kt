/*
 * Keeps app state in one private SharedPreferences file whose name comes from a string resource.
 * Config objects and string lists are stored as Gson JSON strings, while flags and a timestamp are
 * stored as primitives. Each getter reads and parses again on every call. Each setter encodes the
 * value and writes it inside the androidx edit block, which applies the change asynchronously by
 * default. The Flow properties are built by getBooleanFlowForKey and getListFlowForKey on the same
 * keys the setters write.
 */
package com.sylavel.taldatia.common.sharedpref

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sylavel.api.config.model.commonconfig.ExploreTopicConfigResponse
import com.sylavel.api.config.model.sitemap.SiteMap
import com.sylavel.api.config.model.teams.Teams
import com.sylavel.taldatia.common.R

class AppPreferenceManager(
    private val context: Context,
) {
    companion object {
        const val DISCOVER_NEW_RECIPE_BANNER_STATUS_KEY = "discover_new_recipe_banner_status_key"
        const val DTTV_ONBOARDING_STATUS = "DTTV_ONBOARDING_STATUS"
        const val PREF_DTTV_MUST_WATCH_VIDEOS = "pref_dttv_must_watch_videos"
        const val PREF_READ_ARTICLE_IDS = "pref_read_article_ids"
        const val PREF_SAVED_ARTICLE_IDS = "pref_saved_article_ids"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(
            context.getString(R.string.shared_preferences_name),
            Context.MODE_PRIVATE
        )

    fun getCommonConfig(): ExploreTopicConfigResponse? {
        val json = sharedPreferences.getString("common_config", null)
        return if (json != null) {
            Gson().fromJson(json, ExploreTopicConfigResponse::class.java)
        } else {
            null
        }
    }

    /**
     * Passing null stores the JSON text "null", which getCommonConfig parses back to null, the
     * same result as a key that was never written.
     */
    fun setCommonConfig(commonConfig: ExploreTopicConfigResponse?) {
        val json = Gson().toJson(commonConfig)
        sharedPreferences.edit {
            putString("common_config", json)
        }
    }

    fun isDiscoverNewRecipeBannerStatus(): Boolean {
        // Reads true until a value is saved, so a fresh install starts with the status on.
        return sharedPreferences.getBoolean(DISCOVER_NEW_RECIPE_BANNER_STATUS_KEY, true)
    }

    fun setDiscoverNewRecipeBannerStatus(status: Boolean) {
        sharedPreferences.edit {
            putBoolean(DISCOVER_NEW_RECIPE_BANNER_STATUS_KEY, status)
        }
    }

    fun getDttvOnboardingStatus(): Boolean = sharedPreferences.getBoolean(DTTV_ONBOARDING_STATUS, false)

    fun setDttvOnboardingStatus(status: Boolean) {
        sharedPreferences.edit {
            putBoolean(DTTV_ONBOARDING_STATUS, status)
        }
    }

    /**
     * Property initializers run in declaration order, so this must stay below sharedPreferences;
     * moved above it, the receiver would still be uninitialized.
     */
    val dttvOnboardingStatusFlow = sharedPreferences.getBooleanFlowForKey(
        keyForBoolean = DTTV_ONBOARDING_STATUS,
        defaultValue = false
    )

    /* DTTV Must Watch Videos */
    fun getDttvMustWatchVideos(): List<String> {
        val json = sharedPreferences.getString(PREF_DTTV_MUST_WATCH_VIDEOS, null)
        // A missing or blank string gives an empty list, but malformed JSON is not caught here and
        // the Gson exception reaches the caller.
        return if (!json.isNullOrBlank()) {
            Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
        } else {
            emptyList()
        }
    }

    fun setDttvMustWatchVideos(value: List<String>) {
        val json = Gson().toJson(value)
        sharedPreferences.edit {
            putString(PREF_DTTV_MUST_WATCH_VIDEOS, json)
        }
    }

    val dttvMustWatchVideosFlow = sharedPreferences.getListFlowForKey(
        keyForList = PREF_DTTV_MUST_WATCH_VIDEOS,
        defaultValue = emptyList()
    )

    fun getReadArticleIds(): List<String> {
        // An absent key returns at once, and the elvis below covers stored "null" text, for which
        // Gson returns null.
        val json = sharedPreferences.getString(PREF_READ_ARTICLE_IDS, null) ?: return emptyList()
        return try {
            Gson().fromJson(json, object : TypeToken<List<String>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun setReadArticleIds(value: List<String>) {
        val json = Gson().toJson(value)
        sharedPreferences.edit {
            putString(PREF_READ_ARTICLE_IDS, json)
        }
    }

    fun getSavedArticleIds(): List<String> {
        val json = sharedPreferences.getString(PREF_SAVED_ARTICLE_IDS, null)
        return if (!json.isNullOrBlank()) {
            Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
        } else {
            emptyList()
        }
    }

    fun setSavedArticleIds(value: List<String>) {
        val json = Gson().toJson(value)
        sharedPreferences.edit {
            putString(PREF_SAVED_ARTICLE_IDS, json)
        }
    }

    fun getSiteMap(): SiteMap? {
        val json = sharedPreferences.getString("pref_sitemap_config", null)
        // The stored text is the raw string passed to setSiteMap rather than Gson output, so any
        // mismatch with the SiteMap shape surfaces here as a Gson exception.
        return if (json != null) Gson().fromJson(json, SiteMap::class.java) else null
    }

    /** Keeps the site map (the menu's sections) as the config server gave it. */
    fun setSiteMap(json: String) {
        sharedPreferences.edit {
            putString("pref_sitemap_config", json)
        }
    }

    fun getTeams(): Teams? {
        val json = sharedPreferences.getString("pref_teams_config", null)
        return if (json != null) Gson().fromJson(json, Teams::class.java) else null
    }

    fun getTimeForLabelNew(): Long {
        // A value of 0L means no time was ever stored under this key.
        return sharedPreferences.getLong("time_for_label_new", 0L)
    }

    /* Reactive Flow properties */
    val readArticleIdsFlow = sharedPreferences.getListFlowForKey(PREF_READ_ARTICLE_IDS, emptyList())
}
