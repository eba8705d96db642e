/*
 * Declares the analytics calls the recipe screens make. Optional arguments default to null, so
 * callers can leave them out. trackScreen and trackVideoView have no defaults, so trackVideoView's
 * extras must be passed explicitly, even as null.
 */
package com.sylavel.torvitec.interfaces

/** What the recipe screens report: clicks, page and screen views and video views. */
interface TorviTecAnalytics {

    fun trackClickEvent(
        promoName: String,
        label: String,
        module: String? = null,
        extraParams: Map<String, Any?>? = null,
    )

    fun trackPageView(
        pageName: String,
        contentType: String?,
        title: String? = null,
        extras: Map<String, Any?>? = null,
    )

    fun trackScreen(screenName: String, flow: String, params: Map<String, Any?>)

    fun trackVideoView(
        section: String,
        channelName: String,
        videoId: String,
        playerName: String,
        extras: Map<String, Any?>?,
    )
}
