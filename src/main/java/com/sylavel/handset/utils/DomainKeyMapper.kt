package com.sylavel.handset.utils

import com.sylavel.couriermail.R
import com.sylavel.handset.BaseApplication

/**
 * The content API key of each content domain the app reads from besides its own. None is set in
 * this build, so every domain is read with the app's content_api_key (callers fall back on it).
 */
object DomainKeyMapper {
    private val domainKeys: Map<String, String> = emptyMap()

    @JvmStatic
    fun getKey(domain: String?): String? = domain?.let { domainKeys[it] }

    @JvmStatic
    fun getDomainKeys(): Map<String, String> {
        val app = BaseApplication.getAppContext()
        val key = app.getString(R.string.content_api_key)
        return app.resources.getStringArray(R.array.base_domain_suffix).associateWith { key }
    }

    /** The key of [domain]; none for a domain the app does not know. */
    @JvmStatic
    fun getDomainKey(domain: String?): String? = getDomainKeys()[domain]
}
