package com.sylavel.android_analytics

/**
 * Stands in for the Vidora recommendation SDK's tracker: the article views of signed-in readers
 * (user id, story id), kept in order instead of being sent.
 */
object VidoraAnalytics {
    val views: MutableList<Pair<String, String?>> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun trackArticleView(userId: String, storyId: String?, debug: Boolean, apiKey: String?) {
        views.add(userId to storyId)
    }

    /** The same view, as the article tracker sends it (production: not a debuggable build). */
    fun sendVidora(userId: String, storyId: String?, production: Boolean, apiKey: String?) = trackArticleView(userId, storyId, !production, apiKey)
}
