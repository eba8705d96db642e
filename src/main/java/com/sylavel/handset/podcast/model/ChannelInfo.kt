package com.sylavel.handset.podcast.model

/** A podcast channel (show) as the player and its tracking know it. */
data class ChannelInfo(val showId: String)
