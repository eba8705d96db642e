/*
 * Keeps the followed channel ids as one string set under a single key in private shared
 * preferences, and copies each change onto the channel object's favourite flag.
 */
package app.podcast

import android.content.Context
import com.sylavel.handset.podcast.model.ChannelInfo

/** The channels the reader follows (saves), kept on the device by channel id. */
class ChannelFollowManager(context: Context) {
    private val preferences = context.getSharedPreferences("podcast_followed_channels", Context.MODE_PRIVATE)

    fun isFollowed(channelId: String): Boolean = followedIds().contains(channelId)

    fun followedIds(): Set<String> = preferences.getStringSet(KEY, emptySet()).orEmpty()

    fun setSaved(channelInfo: ChannelInfo, saved: Boolean) {
        // Edits a copy, because the set returned by getStringSet must not be changed in place;
        // adding an id already there or removing an absent one leaves the set as it was.
        val ids = followedIds().toMutableSet()
        if (saved) ids.add(channelInfo.showId) else ids.remove(channelInfo.showId)
        preferences.edit().putStringSet(KEY, ids).apply()
        channelInfo.isFavourite = saved
    }

    fun updateFollow(channelInfo: ChannelInfo, followed: Boolean) = setSaved(channelInfo, followed)

    private companion object {
        const val KEY = "followed"
    }
}
