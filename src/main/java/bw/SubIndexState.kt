package bw

import com.sylavel.handset.ui.states.VideoItem

/** A video carousel's own list: its headline and its videos. */
data class SubIndexState(val headline: String, val items: List<VideoItem>) {
    /** The carousel's title, as the page view names it. */
    val title: String get() = headline
}
