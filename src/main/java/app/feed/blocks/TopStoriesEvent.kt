package app.feed.blocks

/** What the top-stories tab screen asks of its view model. */
sealed class TopStoriesEvent {
    /** Load the menu's tabs; sent when the screen starts and on retry. */
    object ScreenLaunch : TopStoriesEvent()

    data class TabSelected(val index: Int) : TopStoriesEvent()

    data class SubMenuSelected(val subMenu: String) : TopStoriesEvent()
}
