package com.sylavel.handset.utils

/** The YouTube player key of each brand (the embeds' player takes the brand's key). */
object ApiKeyUtils {
    private val youtubeKeys = mapOf("couriermail" to "standin-youtube-key")

    @JvmStatic
    fun getYoutubeApiKey(brand: String): String? = youtubeKeys[brand]
}
