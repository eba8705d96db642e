package com.sylavel.commonapi.model.navigation

/** The navigation menu: the top-level tabs, each with its sub-menu. */
data class NavigationResponse(
    val menu: List<Menu> = emptyList()
)
