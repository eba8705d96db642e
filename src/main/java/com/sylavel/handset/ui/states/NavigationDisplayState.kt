/*
 * Home screen state holding menu items plus optional, nullable marker section items.
 */
package com.sylavel.handset.ui.states

import com.sylavel.commonapi.model.navigation.Menu
import topics.SectionItem

class NavigationDisplayState(
    val menuItems: List<Menu>,
    val markerItems: List<SectionItem>?,
) : HomeScreenUiState()
