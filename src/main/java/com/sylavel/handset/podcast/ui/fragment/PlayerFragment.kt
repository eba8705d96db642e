/*
 * Shows the full player as a bottom sheet. It borrows the player and channel from the mini
 * player's playback service, binds them to a PlayerView, and fills in the current episode's title
 * and channel once, when the view is created.
 */
package com.sylavel.handset.podcast.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.media3.ui.PlayerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sylavel.couriermail.R
import com.sylavel.handset.podcast.ui.view.MiniPlayerView

/** The full player, opened from the mini player: the episode playing, its channel and the player's controls. */
class PlayerFragment(private val miniPlayer: MiniPlayerView? = null) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_player, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no mini player or no service the sheet closes without binding anything; dismiss
        // returns Unit, which lets it stand as this function's return.
        val controller = miniPlayer?.getPlaybackService() ?: return dismiss()
        val player = controller.getPlayer()
        view.requireViewById<PlayerView>(R.id.player_view_full).player = player
        // Looks the episode up by the player's current index into the channel's episode list, so
        // both must be in the same order; an index out of range leaves both texts empty.
        val episode = controller.getChannelInfo()?.episodes?.getOrNull(player.currentMediaItemIndex)
        // Flags 0 is the legacy HTML mode.
        view.requireViewById<TextView>(R.id.player_title).text = HtmlCompat.fromHtml(episode?.title.orEmpty(), 0)
        view.requireViewById<TextView>(R.id.player_channel_name).text = episode?.channelTitle
    }
}
