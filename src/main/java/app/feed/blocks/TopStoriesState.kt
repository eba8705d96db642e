package app.feed.blocks

import com.sylavel.commonapi.model.navigation.Menu

/**
 * The top-stories tab screen: the menu's tabs (Home first), each tab's submenu titles and the
 * chosen one, the route shown, the masthead logo, and loading or an error's title and message.
 */
data class TopStoriesState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val titleRes: Int? = null,
    val msgRes: Int? = null,
    val modifiedTabsMenu: List<Menu> = emptyList(),
    val tabTitles: List<String> = emptyList(),
    val subMenus: Map<String, List<String>> = emptyMap(),
    val selectedTabIndex: Int = 0,
    val selectedSubMenu: Map<String, String> = emptyMap(),
    val mainRoute: String = "",
    val logo: LogoUiData = LogoUiData(0, false, 1, null)
)
