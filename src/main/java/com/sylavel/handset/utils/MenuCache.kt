package com.sylavel.handset.utils

import com.sylavel.commonapi.model.navigation.Menu

/** The home's menu as last loaded, shared by the sections' pages, which look their entry up by position. */
class MenuCache {
    @Volatile
    private var menus: List<Menu>? = null

    fun save(menus: List<Menu>) {
        this.menus = menus.toList()
    }

    fun getMenus(): List<Menu>? = menus
}
