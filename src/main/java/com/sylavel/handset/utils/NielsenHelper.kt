package com.sylavel.handset.utils

import android.content.Context
import nielsen.NielsenMeter
import org.json.JSONObject

/**
 * Reports the app's, sections' and articles' views to Nielsen's audience measurement. The meter
 * is set up once, by [initialize] or on the first app view, and shared by the whole app.
 */
class NielsenHelper private constructor() {

    private var meter: NielsenMeter? = null

    fun isInitialized(): Boolean = meter != null

    fun initialize(appId: String, appName: String, appInfo: JSONObject?) {
        meter = NielsenMeter(appId, appName)
    }

    fun trackAppView(appId: String, appName: String, payload: JSONObject?) {
        if (!isInitialized()) initialize(appId, appName, payload)
        meter?.view("app", appId, appName)
    }

    fun trackSection(slug: String?, appName: String, title: String?) {
        meter?.view("section", slug, title)
    }

    fun trackArticle(id: String?, appName: String, sectionTitle: String?) {
        meter?.view("article", id, sectionTitle)
    }

    /** The opt-out page, or null while measurement is not set up or offers none. */
    fun getUrl(): String? = meter?.optOutUrl

    companion object {
        private val instance = NielsenHelper()

        @JvmStatic
        fun getInstance(context: Context): NielsenHelper = instance
    }
}
