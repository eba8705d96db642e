package videodata

/** One-off events of the vertical video list. */
sealed interface VideoScreenEvent {
    data object RefreshRequested : VideoScreenEvent
    data class VideoSelected(val index: Int) : VideoScreenEvent
}

/** How far the list is scrolled and the last video in view. */
data class VideoScrollState(val scrollOffset: Float = 0f, val lastVisibleItem: Int = 0) {
    fun update(scrollOffset: Float, lastVisibleItem: Int) = copy(scrollOffset = scrollOffset, lastVisibleItem = lastVisibleItem)
}
