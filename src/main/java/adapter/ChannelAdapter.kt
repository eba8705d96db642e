package adapter

import android.content.Context
import app.podcast2.ChannelEpisodeAdapter
import com.sylavel.handset.podcast.model.ChannelInfo
import com.sylavel.handset.podcast.ui.fragment.ChannelFragment

/** The channel page's episodes in the redesigned and legacy pages. */
class ChannelAdapter(context: Context, channel: ChannelInfo, listener: ChannelFragment.PlaybackListener?) :
    ChannelEpisodeAdapter(context, channel, listener)
