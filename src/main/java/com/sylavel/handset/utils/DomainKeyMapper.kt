package com.sylavel.handset.utils

import com.sylavel.couriermail.R
import com.sylavel.handset.BaseApplication

/** The content API's domains (base_domain_suffix), in order, with the key each is asked with. */
object DomainKeyMapper {
    @JvmStatic
    fun getDomainKeys(): Map<String, String> {
        val app = BaseApplication.getAppContext()
        val key = app.getString(R.string.content_api_key)
        return app.resources.getStringArray(R.array.base_domain_suffix).associateWith { key }
    }

    /** The key of [domain]; none for a domain the app does not know. */
    @JvmStatic
    fun getDomainKey(domain: String?): String? = getDomainKeys()[domain]

    /** The key of [domain]: one member with [getDomainKey] (the article pager's name for it). */
    @JvmStatic
    fun getKey(domain: String?): String? = getDomainKey(domain)
}
