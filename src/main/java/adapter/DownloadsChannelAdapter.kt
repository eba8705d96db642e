package adapter

import android.content.Context
import app.podcast2.ChannelEpisodeAdapter
import com.sylavel.handset.podcast.model.ChannelInfo
import com.sylavel.handset.podcast.ui.fragment.ChannelFragment

/** The downloaded episodes (the downloads channel) in the redesigned and legacy pages, each removable. */
class DownloadsChannelAdapter(
    context: Context,
    channel: ChannelInfo,
    listener: ChannelFragment.PlaybackListener?,
    onRemoveClick: (String) -> Unit,
) : ChannelEpisodeAdapter(context, channel, listener, onRemoveClick)
