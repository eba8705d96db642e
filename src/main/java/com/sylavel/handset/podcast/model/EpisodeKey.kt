package com.sylavel.handset.podcast.model

/** Which episode of which channel a player item is: its media id (tag) is "channelId/episodeId". */
data class EpisodeKey(val channelId: String, val episodeId: String) {
    fun toTag(): String = "$channelId/$episodeId"

    companion object {
        fun fromTag(tag: Any?): EpisodeKey? {
            val parts = (tag as? String)?.split("/", limit = 2) ?: return null
            return if (parts.size == 2) EpisodeKey(parts[0], parts[1]) else null
        }
    }
}
