package com.sylavel.handset.podcast.model

import android.net.Uri
import android.support.v4.media.MediaDescriptionCompat

/**
 * A podcast channel (show) as the feed gives it: its title and category, its picture and its
 * episodes (newest first; none in the directory's listing). jsonCategory is the category the reader
 * came through; isFavourite says whether the reader follows the channel.
 */
data class ChannelInfo(
    val showId: String,
    val title: String = "",
    val category: String = "",
    val description: String? = null,
    val imageUrl: String? = null,
    val episodeCount: Int = 0,
    var episodes: List<PodcastEpisodeInfo>? = null,
) {
    var jsonCategory: String? = null
    var isFavourite: Boolean = false

    /** The episodes as the player's notification describes them, in the player's order: title and picture. */
    val playList: List<MediaDescriptionCompat>
        get() = episodes.orEmpty().map {
            MediaDescriptionCompat.Builder().setMediaId(it.mediaId).setTitle(it.title)
                .setIconUri((it.imageUrl ?: imageUrl)?.let(Uri::parse)).build()
        }

    fun isSameChannelId(channelId: String?): Boolean = showId == channelId

    fun findEpisodeByEpisodeId(episodeId: String?): PodcastEpisodeInfo? =
        episodes?.firstOrNull { it.episodeId == episodeId }

    /** Marks the episode with this id as the one playing (none for null). */
    fun updateCurrentlyPlayingEpisodeById(episodeId: String?) {
        episodes?.forEach { it.isPlaying = it.episodeId == episodeId }
    }
}
