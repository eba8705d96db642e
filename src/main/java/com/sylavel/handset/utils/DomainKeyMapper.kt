package com.sylavel.handset.utils

/**
 * The content API key of each content domain the app reads from besides its own. None is set in
 * this build, so every domain is read with the app's content_api_key (callers fall back on it).
 */
object DomainKeyMapper {
    private val domainKeys: Map<String, String> = emptyMap()

    @JvmStatic
    fun getKey(domain: String?): String? = domain?.let { domainKeys[it] }
}
