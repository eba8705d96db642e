/*
 * Fetches the navigation menu once when the view model is created and exposes the loading, loaded
 * or failed result as a state flow. The menu address is built from string resources, the saved
 * sitemap position and the brand prefix in the app config. Each fetch result goes to
 * MenuResponseCollector, which writes into uiState and calls toSectionItems and getHomeMenu. State
 * is the only public view of uiState.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavel.commonapi.model.navigation.Content
import com.sylavel.commonapi.model.navigation.Menu
import com.sylavel.couriermail.R
import com.sylavel.handset.BaseApplication
import com.sylavel.taldatia.repo.model.config.labelConfig.LabelConfigurations
import com.sylavel.taldatia.repo.model.config.labelConfig.LabelItem
import com.sylavel.handset.ui.states.InitialLoadingState
import com.sylavel.handset.ui.states.HomeScreenUiState
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.MenuCache
import topics.SectionColors
import topics.SectionItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import repository.TopStoriesRepository
import app.feed.AppConfigHelper

class HomeSectionHolderViewModel(
    app: Application,
    private val repo: TopStoriesRepository,
    internal val menuCache: MenuCache
) : ViewModel() {

    val application = app as BaseApplication
    internal val uiState: MutableStateFlow<HomeScreenUiState> =
        MutableStateFlow(InitialLoadingState)
    /**
     * While nothing collects, and for five seconds after the last collector leaves, the shared
     * flow stops mirroring uiState; until it first receives a value, readers see
     * InitialLoadingState.
     */
    private val sectionState: StateFlow<HomeScreenUiState> = uiState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = InitialLoadingState
    )

    init {
        viewModelScope.launch {
            loadMenu()
        }
    }

    val state: StateFlow<HomeScreenUiState>
        get() = sectionState

    /**
     * Starts its own coroutine in viewModelScope, so the fetch is cancelled when the view model is
     * cleared.
     */
    private fun loadMenu() {
        viewModelScope.launch {
            // The prefix is picked by using the saved sitemap position as an index into the prefix
            // array, so that position must be within the array's bounds. The brand prefix is null
            // if there is no app config or sitemap configuration.
            val menuUrl = String.format(
                application.getString(R.string.url_menu_config),
                application.resources.getStringArray(R.array.sitemap_config_url_prefix)[AppPreferences.getSitemapPosition(application)],
                AppConfigHelper.getAppConfig(application)?.sitemapConfiguration?.homeNavigationBrandPrefix
            )
            // Each result the repository emits replaces uiState through the collector, so the last
            // emission wins.
            repo.fetchMenu(menuUrl).collect(MenuResponseCollector(this@HomeSectionHolderViewModel))
        }
    }

    /**
     * Flattens the items of every configuration, keeping their order. For example, configurations
     * with 2 and 3 items give 5 section items, with the first configuration's items first. An
     * empty input gives an empty list.
     */
    internal fun toSectionItems(menuConfigurations: List<LabelConfigurations>): MutableList<SectionItem> {
        val sectionItems: MutableList<SectionItem> = mutableListOf<SectionItem>()
        menuConfigurations.forEach { menuConfiguration ->
            sectionItems.addAll(menuConfiguration.items.map { item -> item.toSectionItem() })
        }
        return sectionItems
    }

    private fun LabelItem.toSectionItem() = SectionItem(
        route = this.route,
        label = this.label,
        colors = this.color?.let {
            // Colors are set only when the label item has a color. Otherwise the section item's
            // colors stay null.
            SectionColors(background = it.background, text = it.text)
        }
    )

    companion object {
        // Fixed entry that the collector puts first when the fetched menu has no item titled
        // "Home".
        private val HOME_MENU = Menu(
            route = "home",
            title = "Home",
            slug = "home",
            type = "",
            content = Content(id = "", url = ""),
            children = emptyList(),
            primary = true
        )

        fun getHomeMenu(): Menu {
            return HOME_MENU
        }
    }

}
