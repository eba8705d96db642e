package com.sylavel.commonapi.model.navigation

/** One entry of the navigation menu: the route it opens, what it shows and the entries under it. */
data class Menu(
    val title: String = "",
    val route: String = "",
    val slug: String? = null,
    val label: String? = null,
    val type: String? = null,
    val image: String? = null,
    val content: Content = Content(),
    val children: List<Menu> = emptyList(),
    val isHidden: Boolean = false,
    val primary: Boolean = false
)
