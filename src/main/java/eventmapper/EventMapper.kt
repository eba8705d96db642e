package eventmapper

import audio.AnalyticsEventFactory
import com.sylavel.handset.podcast.model.ChannelInfo

/** The channel's properties for an audio analytics event. */
fun ChannelInfo.toAnalyticsEvent(): Map<String, Any?> = AnalyticsEventFactory.createChannelProperties(this, -1)

/** The properties of the channel's episode at index, or null when it has none there. */
fun ChannelInfo.toAnalyticsEventOrNull(index: Int): Map<String, Any?>? =
    episodes?.getOrNull(index)?.let { AnalyticsEventFactory.createChannelProperties(this, index) + ("episode_id" to it.episodeId) }
