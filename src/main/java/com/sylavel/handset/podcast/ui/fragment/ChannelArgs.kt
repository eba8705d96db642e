/*
 * Carries the channel id through a Bundle under "channelId"; a bundle without the key yields a
 * null id.
 */
package com.sylavel.handset.podcast.ui.fragment

import android.os.Bundle

/** The channel page's navigation argument. */
data class ChannelArgs(val channelId: String?) {
    fun toBundle(): Bundle = Bundle().apply { putString("channelId", channelId) }

    companion object {
        fun fromBundle(bundle: Bundle) = ChannelArgs(bundle.getString("channelId"))
    }
}
