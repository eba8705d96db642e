package audio

import com.sylavel.handset.podcast.model.ChannelInfo

/*
 * Stands in for the audio SDK's analytics: the tracker that hands audio events to the analytics
 * services, the factory of a channel's event properties and the player's event helper. The tracker
 * keeps what it is sent, in order.
 */
open class AudioAnalyticsTracker {
    val events = mutableListOf<Pair<String, Map<String, Any?>>>()

    open fun trackEvent(name: String, properties: Map<String, Any?>) {
        events += name to properties
    }
}

object AnalyticsEventFactory {
    fun createChannelProperties(channel: ChannelInfo, position: Int): Map<String, Any?> =
        mapOf("show_id" to channel.showId, "position" to position)
}

object AudioUtils {
    val events = mutableListOf<Pair<String, Map<String, Any?>>>()

    fun trackChannelEvent(name: String, channel: ChannelInfo, position: Int) {
        events += name to AnalyticsEventFactory.createChannelProperties(channel, position)
    }
}
