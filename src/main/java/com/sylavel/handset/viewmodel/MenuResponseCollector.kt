/*
 * Handles each menu fetch result and turns it into the view model's UI state. A success adds the
 * fixed Home entry if it is missing, builds marker items from the "homeNavMenu" label
 * configurations, caches the menu and publishes a NavigationDisplayState. Any other result
 * publishes ErrorState.
 */
package com.sylavel.handset.viewmodel

import com.sylavel.handset.ui.states.ErrorState
import com.sylavel.handset.ui.states.NavigationDisplayState
import kotlinx.coroutines.flow.FlowCollector
import apicall.ConfigResult
import com.sylavel.commonapi.model.navigation.NavigationResponse
import app.feed.AppConfigHelper

internal class MenuResponseCollector(
    private val model: HomeSectionHolderViewModel
) : FlowCollector<ConfigResult<NavigationResponse>> {
    override suspend fun emit(value: ConfigResult<NavigationResponse>) = handleResult(value)

    private fun handleResult(result: ConfigResult<NavigationResponse>) {
        if (result is ConfigResult.Success) {
            val menuItems = result.value.menu.toMutableList()
            // Null when there is no app config or no label configurations.
            val homeMenuConfigurations = AppConfigHelper.getAppConfig(model.application)?.labelConfigurations?.filter {
                it.section == "homeNavMenu"
            }
            // Marker items are null, not an empty list, when no configuration matches.
            val sectionItems = if (!homeMenuConfigurations.isNullOrEmpty()) {
                model.toSectionItems(homeMenuConfigurations)
            } else {
                null
            }
            // Checks for the exact title. For example, [Sports, News] becomes [Home, Sports,
            // News], while a menu that already has "Home" is left as it is.
            if (menuItems.none { it.title == "Home" }) {
                menuItems.add(0, HomeSectionHolderViewModel.getHomeMenu())
            }
            // The cache gets the same list, with Home included, before the state is published.
            model.menuCache.save(menuItems)
            model.uiState.value = NavigationDisplayState(
                menuItems = menuItems, markerItems = sectionItems
            )
        } else {
            model.uiState.value = ErrorState
        }
    }
}
