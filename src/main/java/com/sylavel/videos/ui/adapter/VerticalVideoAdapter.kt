/*
 * Shows a list of video models as pages. Each page is bound to a holder that loads the video's
 * media parameters, and only the page at the chosen position is kept playing. Holders in the
 * window are tracked in one set and bound holders in another. The first set is what play walks to
 * start or stop players, and the second is what release cleans up. The position last passed to
 * play is remembered, so a holder that attaches later at that position starts playing then, while
 * a detached holder is hidden and stopped.
 */
package com.sylavel.videos.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.videos.R
import com.sylavel.videos.ui.models.NormalVideo
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoModel
import com.sylavel.videos.ui.viewholders.VerticalViewHolder
import media.MediaParams
import playback.BrightcoveConfig

/**
 * The pages of the vertical video list, one [VerticalViewHolder] each. Only the page in view
 * ([play]) plays; the others stay stopped.
 */
class VerticalVideoAdapter(
    private val config: BrightcoveConfig,
    private val createHolder: (ViewGroup) -> VerticalViewHolder
) : RecyclerView.Adapter<VerticalViewHolder>() {

    private var videos: List<VideoModel> = emptyList()
    private val attached = mutableSetOf<VerticalViewHolder>()
    private val bound = mutableSetOf<VerticalViewHolder>()
    private var playing = RecyclerView.NO_POSITION

    /**
     * An append keeps the bound pages: old [a, b] and new [a, b, c] report one item inserted at 2,
     * while new [a, c] or a list of the same size rebinds every page.
     */
    fun submit(list: List<VideoModel>) {
        val old = videos
        videos = list
        // More videos come at the end; the pages already there keep their players.
        if (list.size > old.size && list.take(old.size) == old) notifyItemRangeInserted(old.size, list.size - old.size)
        else notifyDataSetChanged()
    }

    fun holderAt(position: Int): VerticalViewHolder? = attached.firstOrNull { it.bindingAdapterPosition == position }

    override fun getItemCount() = videos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createHolder(parent)

    override fun onBindViewHolder(holder: VerticalViewHolder, position: Int) {
        // A holder can be rebound without being recycled, so its previous video is cleaned up
        // before the new one loads.
        holder.cleanup()
        bound += holder
        holder.loadMedia(videos[position].toMediaParams())
    }

    override fun onViewAttachedToWindow(holder: VerticalViewHolder) {
        attached += holder
        // Going through play also hides and stops every other attached holder.
        if (holder.bindingAdapterPosition == playing) play(playing)
    }

    override fun onViewDetachedFromWindow(holder: VerticalViewHolder) {
        attached -= holder
        holder.setViewHolderVisible(false)
        holder.stopPlayback()
    }

    override fun onViewRecycled(holder: VerticalViewHolder) {
        // Recycled holders leave the set, so release only cleans holders that are still bound.
        bound -= holder
        holder.cleanup()
    }

    /** Plays the page at [position] and stops the rest. */
    fun play(position: Int) {
        playing = position
        attached.forEach { holder ->
            val inView = holder.bindingAdapterPosition == position
            holder.setViewHolderVisible(inView)
            if (inView) holder.resumePlay() else holder.stopPlayback()
        }
    }

    fun release() = bound.forEach { it.cleanup() }

    /** What the page at [position] plays, as its player has it. */
    fun mediaParamsAt(position: Int): MediaParams? = videos.getOrNull(position)?.toMediaParams()

    private fun VideoModel.toMediaParams(): MediaParams = when (this) {
        is VerticalVideo -> MediaParams(
            videoId = videoId, accountId = config.accountId, policyKey = config.policyKey,
            title = headline, description = standFirst, commentsMetaData = commentsMetaData, shareUrl = link
        )
        is NormalVideo -> MediaParams(
            videoId = videoId, accountId = config.accountId, policyKey = config.policyKey, title = headline, shareUrl = link
        )
    }

    companion object {
        fun inflate(parent: ViewGroup) =
            LayoutInflater.from(parent.context).inflate(R.layout.item_vertical_video, parent, false)
    }
}
