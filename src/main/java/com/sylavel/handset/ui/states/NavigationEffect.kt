/*
 * One-off navigation requests: to a vertical video page by encoded argument, or to a video index
 * list.
 */
package com.sylavel.handset.ui.states

sealed class NavigationEffect {

    data class NavigateToVerticalVideoPage(
        val encodeArg: String
    ) : NavigationEffect()

    data class NavigateToVideoIndexPage(
        val carouselRoute: String,
        val screenLabel: String,
        val list: List<VideoItem>
    ) : NavigationEffect()
}
