package com.sylavel.handset.podcast.api.model

import com.sylavel.handset.podcast.model.ChannelInfo

/** A category of the podcast directory with its channels. */
data class Category(val title: String, val slug: String, val channels: List<ChannelInfo>? = null)
