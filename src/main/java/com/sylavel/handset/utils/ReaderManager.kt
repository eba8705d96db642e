package com.sylavel.handset.utils

import android.content.Context

/**
 * The digital-edition reader's set-up for this app: its app id, name and device, and the section
 * the reader opens on (slug and title), kept for the app's whole run.
 */
class ReaderManager private constructor(private val context: Context) {
    var appId: String? = null
        private set
    var appName: String? = null
        private set
    var deviceId: String? = null
        private set
    var sectionSlug: String? = null
        private set
    var sectionTitle: String? = null
        private set

    fun isInitialized(): Boolean = appId != null

    fun initialize(appId: String, appName: String, deviceId: String) {
        this.appId = appId
        this.appName = appName
        this.deviceId = deviceId
    }

    fun setSection(slug: String?, appName: String, title: String?) {
        this.appName = appName
        sectionSlug = slug
        sectionTitle = title
    }

    companion object {
        private var instance: ReaderManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ReaderManager =
            instance ?: ReaderManager(context.applicationContext).also { instance = it }
    }
}
