package com.sylavel.handset.podcast.ui.fragment

import android.os.Bundle

/** The episode page's navigation arguments: its channel, the episode, and the section it was opened from. */
data class TrackingContext(val channelKey: String?, val episodeId: String?, val section: String?) {
    fun toBundle(): Bundle = Bundle().apply {
        putString("channelKey", channelKey)
        putString("episodeId", episodeId)
        putString("section", section)
    }

    companion object {
        fun from(bundle: Bundle) = TrackingContext(bundle.getString("channelKey"), bundle.getString("episodeId"), bundle.getString("section"))
    }
}
