/*
 * Runs the top-stories tab bar: it loads the navigation menu from the repository, puts a Home tab
 * first when the menu has none, and builds per-tab submenu lists. It keeps the chosen tab and, for
 * each tab title, the chosen submenu, and resolves these into a route. Every tab or submenu change
 * also sends a click event and, for routes other than "home", a page view. ScreenLaunch must fill
 * modifiedTabsMenu first; until then TabSelected and SubMenuSelected find no section and return
 * early. Two fields live outside uiState: firebaseConfig, filled by a collector started at
 * construction, and currentTabName, the previously tracked tab used in click labels.
 */
package com.sylavel.taldatia.topstories.viewmodel

import analytics.SessionTracker
import analytics.UrlBuilder
import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewModelScope
import bridge.StreamBridge
import com.sylavel.commonapi.model.navigation.Content
import com.sylavel.commonapi.model.navigation.Menu
import com.sylavel.commonapi.model.navigation.NavigationResponse
import com.sylavel.taldatia.common.viewmodel.BaseViewModel
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import com.sylavel.taldatia.topstories.R
import events.CustomEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.DebugLog
import pageview.PageViewEvent
import repository.TopStoriesRepository
import app.resources.SelriTiaConfig
import apicall.ConfigResult
import tracking.TrackingContextV2
import tracking.EventType
import tracking.PageViewType
import trackingdata.TrackingData
import app.feed.blocks.LogoUiData
import app.feed.blocks.TopStoriesEvent
import app.feed.blocks.TopStoriesState
import java.util.Calendar

class TopStoriesTabViewModel(
        private val appResourceProvider: SelriTiaConfig,
        private val repo: TopStoriesRepository,
        private val trackingContextV2: TrackingContextV2,
        private val localConfigDataStorage: StreamBridge
) : BaseViewModel<TopStoriesEvent, TopStoriesState>() {

    /**
     * Read only by updateMastheadLogo. It stays null until the first emission, and the as? cast
     * also sets it back to null when an emission is not a FirebaseConfig.
     */
    private var firebaseConfig: FirebaseConfig? = null

    /**
     * Holds the tab tracked last, not the one being selected. trackTabAndSubMenuChangeEvent reads
     * it into the label before overwriting it.
     */
    var currentTabName = "home"

    init {
        // Starts collecting at construction, so the config may be in place before
        // updateMastheadLogo is first called.
        fetchFireBaseConfig()
    }

    override fun createInitialState() = TopStoriesState(isLoading = true)

    override fun handleEvent(event: TopStoriesEvent) {
        when (event) {
            is TopStoriesEvent.ScreenLaunch -> fetchTopStoriesTabMenu()
            is TopStoriesEvent.TabSelected -> selectTabAndTrack(event.index)
            is TopStoriesEvent.SubMenuSelected -> selectSubMenu(event.subMenu)
        }
    }

    /**
     * Sends a page view whose url and canonicalUrl are both built from the base url, the given
     * route and the "index" section, with the route lowercased as the page name.
     */
    private fun commonHomePageEvent(
        tabName : String,
        mainTabName : String,
    ){

            val mastHead = appResourceProvider.baseUrl
            val currentWebURL = UrlBuilder.buildUrl(mastHead, tabName, SECTION_INDEX)
            trackingContextV2.trackPageView(
                PageViewEvent(
                    TrackingData(
                        pageViewType = PageViewType.MOBILE_PAGE_VIEW.value,
                        eventType = EventType.CUSTOM_PAGE_VIEW.value,
                        section = SECTION_INDEX,
                        url = currentWebURL,
                        canonicalUrl = currentWebURL,
                        pageName = tabName.lowercase(),
                        sessionId = SessionTracker.id()
                    )
                )
            )
        }


    /**
     * Resolves a route by title. "All" (exact case) gives the tab's own route; any other title
     * picks the first child whose title matches ignoring case, e.g. "sports" matches child
     * "Sports". An unknown title falls back to tab.route.
     */
    private fun computeRoute(tab: Menu, subMenu: String): String {
        return when {
            subMenu == SUB_MENU_ALL -> tab.route

            else -> tab.children
                .firstOrNull { it.title.equals(subMenu, ignoreCase = true) }
                ?.route
                ?: tab.route
        }
    }

    private fun fetchFireBaseConfig() {
        // The collect never completes by itself, so this coroutine runs for as long as
        // viewModelScope lives.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                localConfigDataStorage.observe(FirebaseConfig::class.java)
                    .collect { config ->
                        firebaseConfig = config as? FirebaseConfig
                    }
            }
        }
    }


    private fun fetchTopStoriesTabMenu() {
        // Clears isError before loading so a retry does not keep showing the previous error.
        setState { copy(isLoading = true, isError = false) }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val locale = appResourceProvider.locale
                repo.fetchMenu(locale)
                    .collect { result ->
                        when (result) {
                            is ConfigResult.Success -> {
                                // Runs on the IO context; handleMenuAfterSuccess launches its own
                                // Main coroutine for the state update and tracking.
                                handleMenuAfterSuccess(result.data)
                            }

                            is ConfigResult.Failure -> {
                                // A Failure result maps to the general error strings, while a
                                // thrown exception below maps to the no-network strings.
                                setState {
                                    copy(
                                        isLoading = false,
                                        isError = true,
                                        titleRes = R.string.section_error_title_general,
                                        msgRes = R.string.section_error_msg_general
                                    )
                                }
                                DebugLog.tag(TAG).d("Generic Error: fetching menu tab: ${result.error}")
                            }

                            is ConfigResult.Thrown -> {
                                setState {
                                    copy(
                                        isLoading = false,
                                        isError = true,
                                        titleRes = R.string.section_error_title_no_network,
                                        msgRes = R.string.section_error_msg_no_network
                                    )
                                }
                                DebugLog.tag(TAG).d("Network Error: fetching menu tab: ${result.throwable.message}")
                            }

                        }
                    }
            }
        }
    }

    private fun handleMenuAfterSuccess(response: NavigationResponse) {
        // A new mutable list, so inserting Home does not touch response.menu.
        val modifiedTabsMenu = response.menu.toMutableList()
        // The title check is case-sensitive. Home is inserted at index 0 only when no tab is
        // titled exactly "Home", so homeIndex below always finds it.
        if (!modifiedTabsMenu.any { it.title == HOME_MENU_SECTION.title }) {
            modifiedTabsMenu.add(0, HOME_MENU_SECTION)
        }

        val tabTitles = modifiedTabsMenu.map { it.title }
        // Home gets no submenu entry. A tab with children gets "All" first, e.g. News with World
        // and Local gives ["All","World","Local"], and a tab without children maps to an empty
        // list.
        val subMenus = modifiedTabsMenu
            .filter { menu -> menu.title != HOME_MENU_SECTION.title }
            .associate { tab ->
                val children = tab.children.map { it.title }
                tab.title to if (children.isNotEmpty()) listOf(SUB_MENU_ALL) + children
                else emptyList()
            }

        val homeIndex = tabTitles.indexOf(HOME_MENU_SECTION.title).takeIf { it >= 0 } ?: 0
        // Every tab starts on "All", so computeRoute first yields each tab's own route.
        val selectedSubMenu = tabTitles.associateWith { SUB_MENU_ALL }
        val homeTab = modifiedTabsMenu.getOrNull(homeIndex) ?: return

        viewModelScope.launch {
            // Sets state and sends tracking on the main dispatcher. For the inserted Home tab the
            // route is "", which differs from HOME_ROUTE, so a page view is sent as well.
            withContext(Dispatchers.Main) {
                setState {
                    copy(
                        modifiedTabsMenu = modifiedTabsMenu,
                        tabTitles = tabTitles,
                        subMenus = subMenus,
                        selectedTabIndex = homeIndex,
                        selectedSubMenu = selectedSubMenu,
                        isLoading = false,
                        isError =  false
                    )
                }
                trackTabAndSubMenuChangeEvent(
                    selectedTabIndex = homeIndex,
                    currentTabName = homeTab.title,
                    route = homeTab.route
                )
            }
        }


    }





    /**
     * Stores the submenu under the current tab's title, so each tab remembers its own choice and
     * selectTabAndTrack can restore it.
     */
    private fun selectSubMenu(subMenu: String) {
        val currentTopStoriesState = uiState.value
        val section = currentTopStoriesState.modifiedTabsMenu
            .getOrNull(currentTopStoriesState.selectedTabIndex) ?: return
        val tabTitle = section.title


        val updatedMap = currentTopStoriesState.selectedSubMenu
            .toMutableMap()
            .apply { put(key = tabTitle, value = subMenu) }

        //sub menu navigation
        val newRoute = computeRoute(section, subMenu)

        setState {
            copy(
                selectedSubMenu = updatedMap,
                mainRoute = newRoute
            )
        }
        //track sub menu click
        trackTabAndSubMenuChangeEvent(
            selectedTabIndex = getSelectedSubMenuIndex(),
            currentTabName = tabTitle,
            route = newRoute,
            isSubmenu = true,
            subMenuTitle = subMenu
        )

    }


    private fun selectTabAndTrack(index: Int) {

        val currentTopStoriesState = uiState.value
        // Tapping the already selected tab changes nothing and sends no tracking.
        if (currentTopStoriesState.selectedTabIndex == index) return

        val section = currentTopStoriesState.modifiedTabsMenu.getOrNull(index) ?: return
        val tabName = section.title
        // Restores the submenu last chosen on this tab, defaulting to "All", so returning to a tab
        // keeps its route.
        val selectedSubMenu = currentTopStoriesState.selectedSubMenu[tabName] ?: SUB_MENU_ALL
        val newRoute = computeRoute(section, selectedSubMenu)
        setState {
            copy(
                selectedTabIndex = index,
                selectedSubMenu = uiState.value.selectedSubMenu.toMutableMap()
                    .apply { put(tabName, selectedSubMenu) },
                mainRoute = newRoute
            )
        }

        trackTabAndSubMenuChangeEvent(
            selectedTabIndex = index,
            currentTabName = tabName,
            route = newRoute
        )
    }

    /**
     * Builds a pipe-separated label. Example: previous tab "home" and a menu click on index 1
     * titled News give baseUrl+"|home|top nav|2|news|index|home"; the position is one-based and
     * the last segment is again the previous tab.
     */
    private fun trackTabAndSubMenuChangeEvent(
        selectedTabIndex: Int,
        currentTabName: String,
        route: String,
        isSubmenu : Boolean = false,
        subMenuTitle : String?=null
    ) {
        val baseUrl = appResourceProvider.baseUrl
        val clickFrom = if(isSubmenu) CLICK_FROM_SUBMENU else CLICK_FROM_MENU
        val previousTab  = this.currentTabName.lowercase()
        val labelRaw = baseUrl + SEPARATOR + previousTab + clickFrom + (selectedTabIndex +1) + SEPARATOR + (if(isSubmenu) subMenuTitle?.lowercase() else currentTabName.lowercase()) + SEPARATOR + SECTION_INDEX + SEPARATOR+ this.currentTabName.lowercase()
        val currentWebURL = UrlBuilder.buildUrl(baseUrl, if(isSubmenu) subMenuTitle else currentTabName, SECTION_INDEX)
        // fromHtml turns any HTML markup or entities in the base url or titles into plain text for
        // the label.
        val label = HtmlCompat.fromHtml(labelRaw, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()


        trackingContextV2.trackCustomEvent(
            CustomEvent(
                TrackingData(
                    eventName = "featureclick",
                    pageViewType = PageViewType.MOBILE_CUSTOM_EVENT.value,
                    label = label,
                    clickType = "other",
                    url = currentWebURL.lowercase(),
                    canonicalUrl = currentWebURL.lowercase(),
                    pageName = route.lowercase(),
                    sessionId = SessionTracker.id(),
                    section = SECTION_INDEX
                )
            )
        )
        // Routes equal to "home", ignoring case, send only the click event, with no page view.
        if(!HOME_ROUTE.equals(route, ignoreCase = true)){
            commonHomePageEvent(tabName = route, mainTabName = currentTabName)
        }

        // Updated last so the label above still names the prior tab.
        this.currentTabName = currentTabName
    }

    /**
     * Finds the position of the current tab's submenu in its list, ignoring case.
     * ["All","World","Local"] with "Local" gives 2. It returns 0 when there is no section, the tab
     * has no entry (Home uses ["All"]), or no match is found, as for an empty list.
     */
    fun getSelectedSubMenuIndex(): Int {
        val currentTopStoriesState = uiState.value
        val section = currentTopStoriesState.modifiedTabsMenu
            .getOrNull(currentTopStoriesState.selectedTabIndex) ?: return 0
        val tabTitle = section.title

        val subMenus = currentTopStoriesState.subMenus[tabTitle] ?: listOf(SUB_MENU_ALL)
        val selectedSubMenu = currentTopStoriesState.selectedSubMenu[tabTitle]
            ?: SUB_MENU_ALL

        return subMenus.indexOfFirst { it.equals(selectedSubMenu, ignoreCase = true) }
            .takeIf { it >= 0 } ?: 0

    }

    /**
     * Gives the route a tab would show with its remembered submenu, or null when index is out of
     * range.
     */
    fun getTabRouteByIndex(index: Int): String? {
        val currentTopStoriesState = uiState.value
        val section = currentTopStoriesState.modifiedTabsMenu.getOrNull(index) ?: return null
        val tabTitle = section.title
        val subMenuTitle = currentTopStoriesState.selectedSubMenu[tabTitle] ?: SUB_MENU_ALL
        return computeRoute(section, subMenuTitle)
    }

    fun updateMastheadLogo(isDark: Boolean) {
        val calendar = Calendar.getInstance()
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val isDebug = appResourceProvider.isDebug

        // Only Sunday counts as weekend, plus Saturday in debug builds.
        val isWeekend =
            (dayOfWeek == Calendar.SUNDAY || (isDebug && dayOfWeek == Calendar.SATURDAY))
        val firebaseConfig = this.firebaseConfig
        val logoResId: Int

        // Priority: config flag on and not a weekend gives accentColor, a weekend gives logoRes,
        // and any other day gives maxItems. With no config, a weekday falls through to maxItems.
        logoResId = if (firebaseConfig != null && firebaseConfig.enableOlympicLogos &&!isWeekend) {
            appResourceProvider.accentColor
        }
        else if (isWeekend) {
            appResourceProvider.logoRes
        } else {
            appResourceProvider.maxItems
        }

        // Apply tint only for dark theme + weekend day
        val applyWhiteTint = isWeekend && isDark

        setState {
            copy(
                logo = LogoUiData(logoResId, applyWhiteTint)
            )
        }

    }


    companion object {
        /**
         * Public, unlike the constants below, so other code can reference it.
         */
        const val SUB_MENU_TWEEN_DURATION = 500
        /**
         * Exact-case sentinel: computeRoute compares it with ==, while getSelectedSubMenuIndex
         * compares ignoring case.
         */
        const val SUB_MENU_ALL = "All"

        private const val TAG = "TopStoriesTabViewModel"
        private const val SECTION_INDEX = "index"
        private const val SEPARATOR = "|"
        private const val CLICK_FROM_MENU = "|top nav|"
        private const val CLICK_FROM_SUBMENU = "|top sub nav|"
        private const val HOME_ROUTE = "home"

        /**
         * Found by its title "Home" alone; it is the tab inserted by handleMenuAfterSuccess, with
         * an empty route and no children.
         */
        val HOME_MENU_SECTION = Menu(
            image = "",
            title = "Home",
            label = "home",
            route = "",
            content = Content(title = "", path = ""),
            children = emptyList(),
            isHidden = true
        )
    }
}
