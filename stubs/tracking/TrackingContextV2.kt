package tracking

import java.util.Collections

/**
 * Stands in for the analytics library's tracking context, which hands the app's page views and
 * events on to the analytics services. It keeps what it is sent, in order, as [Sent] records.
 */
class TrackingContextV2 : analytics.TrackingDispatcher {

    /** One call: how the event was sent, the event, and the data sent with it if any. */
    data class Sent(val kind: String, val event: Any?, val data: Any? = null)

    val sent: MutableList<Sent> = Collections.synchronizedList(mutableListOf())

    /** Put in front of the page names the app sends. */
    var pageNamePrefix: String? = null

    override fun track(event: Any?) {
        sent.add(Sent("track", event))
    }

    fun track(event: Any?, data: Any?) {
        sent.add(Sent("track", event, data))
    }

    fun trackEvent(event: Any?) {
        sent.add(Sent("event", event))
    }

    fun trackEvent(event: Any?, data: Any?) {
        sent.add(Sent("event", event, data))
    }

    fun trackPageView(event: Any?) {
        sent.add(Sent("pageView", event))
    }

    fun trackPageView(event: Any?, data: Any?) {
        sent.add(Sent("pageView", event, data))
    }

    fun trackPage(event: Any?) {
        sent.add(Sent("pageView", event))
    }

    fun trackCustomEvent(event: Any?) {
        sent.add(Sent("customEvent", event))
    }
}
