/*
 * Builds the navigation actions for the podcast screens: each factory pairs a destination action
 * id with that screen's argument bundle in a private NavDirections record, so the result can go
 * straight to a navigation controller.
 */
package channel

import android.os.Bundle
import androidx.navigation.NavDirections
import com.sylavel.couriermail.R
import com.sylavel.handset.podcast.ui.fragment.ChannelArgs
import com.sylavel.handset.podcast.ui.fragment.TrackingContext

/** Where the podcast screens go from a channel: the channel's page, an episode's page. */
class ChannelDirections private constructor() {
    private data class Direction(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun toChannel(channelId: String): NavDirections = Direction(R.id.channelFragment, ChannelArgs(channelId).toBundle())

        fun toEpisode(channelKey: String, episodeId: String, section: String?): NavDirections =
            Direction(R.id.episodeFragment, TrackingContext(channelKey, episodeId, section).toBundle())
    }
}
