/*
 * Binds each episode of the held channel to a row from the episode item layout; the count follows
 * the channel's episode list and is zero when the channel or the list is null. setChannelInfo only
 * swaps the field and notifies nothing, so the list shows a new channel only once the adapter is
 * refreshed. Each bind gives the row fresh click listeners that capture that bind's channel and
 * episode.
 */
package app.podcast2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import channel.ChannelDirections
import com.sylavel.couriermail.R
import com.sylavel.handset.podcast.model.ChannelInfo
import com.sylavel.handset.podcast.ui.fragment.ChannelFragment
import util.AudioUtils
import util.DownloadStatus
import util.TextFormatter

/**
 * A channel's episodes: each row shows the title, age and length, whether it is playing or
 * downloaded; tapping the row opens the episode's page, its play button plays the channel from
 * there (through the listener), and, where onRemoveClick is given, its remove button removes the
 * download.
 */
open class ChannelEpisodeAdapter(
    private val context: Context,
    private var channel: ChannelInfo?,
    private val listener: ChannelFragment.PlaybackListener?,
    private val onRemoveClick: ((String) -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun getChannelInfo(): ChannelInfo? = channel

    fun setChannelInfo(channelInfo: ChannelInfo?) {
        channel = channelInfo
    }

    override fun getItemCount(): Int = channel?.episodes?.size ?: 0

    /**
     * Every row has one view type, and onCreateViewHolder ignores it and always makes an episode
     * row.
     */
    override fun getItemViewType(position: Int): Int = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        EpisodeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_episode_item, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Returns without binding when there is no channel, no episode at the position or a holder
        // of another type; a recycled row then keeps what it showed last.
        val channelInfo = channel ?: return
        val episode = channelInfo.episodes?.getOrNull(position) ?: return
        val row = holder as? EpisodeViewHolder ?: return
        row.title?.text = TextFormatter.formatTitle(episode.title)
        // Present parts are joined with a middle dot, for example date, length and, only for a
        // downloaded episode, the downloaded label; parts that come back null are left out.
        row.details?.text = listOfNotNull(
            AudioUtils.formatPublishDate(context, episode.publishDate),
            AudioUtils.formatDuration(context, episode.duration),
            context.getString(R.string.downloaded).takeIf { episode.downloadStatus == DownloadStatus.DOWNLOADED },
        ).joinToString(" \u00B7 ")
        // The activated state marks the playing episode, for the row's layout to style.
        row.itemView.isActivated = episode.isPlaying
        row.itemView.setOnClickListener {
            it.findNavController().navigate(ChannelDirections.toEpisode(channelInfo.showId, episode.episodeId, channelInfo.jsonCategory))
        }
        row.play?.setOnClickListener {
            // The episode is made current on the channel before the listener hears of it, so
            // playback starts from this episode.
            channelInfo.updateCurrentlyPlayingEpisodeById(episode.episodeId)
            listener?.onPlayRequested()
        }
        // Shown only when a remove callback was given and the episode is downloaded; otherwise it
        // takes no space.
        row.remove?.visibility = if (onRemoveClick != null && episode.downloadStatus == DownloadStatus.DOWNLOADED) View.VISIBLE else View.GONE
        row.remove?.setOnClickListener { onRemoveClick?.invoke(episode.episodeId) }
    }

    open class EpisodeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView? = view.findViewById(R.id.episode_item_title)
        val details: TextView? = view.findViewById(R.id.episode_item_details)
        val play: ImageButton? = view.findViewById(R.id.episode_item_play)
        val remove: ImageButton? = view.findViewById(R.id.episode_item_remove)
    }

    class HeadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val headingView: TextView? = view.findViewById(R.id.heading_text)
    }
}
