package com.sylavel.commonui.models

/**
 * One entry of the menu: what kind of entry it is (a MenuItemType's id), the title it shows and
 * what it opens (a Section for the config's entries).
 */
data class MenuData(
    val id: String,
    val title: String?,
    val data: Any? = null
)
