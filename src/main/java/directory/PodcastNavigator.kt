package directory

import com.sylavel.handset.podcast.api.model.Category
import com.sylavel.handset.podcast.model.ChannelInfo

/** The podcast activity's way from the directory to a category or a channel, and its saving of a channel. */
interface PodcastNavigator {
    fun onCategorySelected(category: Category)
    fun onChannelSelected(channelInfo: ChannelInfo)
    fun onChannelSaved(channelInfo: ChannelInfo, saved: Boolean)
}
