/*
 * Each method builds one value map and makes one call on TrackingContextV2: click and video events
 * go through trackEvent, page views and screens through track. Extra maps are added last with +,
 * so on a shared key the caller's value replaces the one built here.
 */
package tasteanalytics

import android.content.Context
import com.sylavel.couriermail.R
import com.sylavel.torvitec.interfaces.TorviTecAnalytics
import tracking.TrackingContextV2

/**
 * Hands the recipe screens' analytics to the tracking context: each call becomes one event or page
 * view whose values carry the page name (brand|section|...) and the caller's extra values.
 */
class TorviTecAnalyticsImpl(
    private val context: Context,
    private val trackingContextV2: TrackingContextV2,
) : TorviTecAnalytics {

    /**
     * Null parts are dropped rather than kept as empty slots: brand B with ("recipes", null,
     * "Soup") gives "B|recipes|Soup".
     */
    private fun pageName(vararg parts: String?) =
        (listOf(context.getString(R.string.analytics_brand_name)) + parts.filterNotNull()).joinToString("|")

    override fun trackClickEvent(promoName: String, label: String, module: String?, extraParams: Map<String, Any?>?) {
        // label and module go into the page name and also under their own keys; module may be null
        // in the map.
        trackingContextV2.trackEvent(
            promoName,
            mapOf("pageName" to pageName(label, module), "label" to label, "module" to module) + extraParams.orEmpty()
        )
    }

    override fun trackPageView(pageName: String, contentType: String?, title: String?, extras: Map<String, Any?>?) {
        // The caller's pageName becomes one part of the full page name, not the whole of it.
        trackingContextV2.track(
            pageName(pageName, contentType, title),
            mapOf("contentType" to contentType, "title" to title) + extras.orEmpty()
        )
    }

    override fun trackScreen(screenName: String, flow: String, params: Map<String, Any?>) {
        // params goes on as given, with no keys added.
        trackingContextV2.track(pageName(screenName, flow), params)
    }

    override fun trackVideoView(section: String, channelName: String, videoId: String, playerName: String, extras: Map<String, Any?>?) {
        trackingContextV2.trackEvent(
            "videoview",
            mapOf("pageName" to pageName(section, channelName), "videoId" to videoId, "player" to playerName) + extras.orEmpty()
        )
    }
}
