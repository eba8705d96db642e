package navigation

/**
 * What the main screen does with the link it was opened with: open the story it names through the
 * app's own scheme, or nothing (no link, or the link is handled).
 */
sealed class NavigationEvent {
    data object Close : NavigationEvent()

    data class OpenScheme(val path: String) : NavigationEvent()
}
