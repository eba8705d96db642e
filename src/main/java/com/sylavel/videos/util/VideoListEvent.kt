package com.sylavel.videos.util

/** What the vertical video list sends its view model. */
sealed interface VideoListEvent {
    /** The encoded arguments the list was opened with. */
    data class ArgumentsReceived(val arguments: String?) : VideoListEvent

    /** Show the videos of the arguments received. */
    data object ArgumentsApplied : VideoListEvent

    /** The list reached its end at [index]: fetch more. */
    data class FetchMore(val index: Int) : VideoListEvent
}
