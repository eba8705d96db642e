package com.sylavel.handset.ui.states

import menu.MenuItem2

class SectionPageState(
    val pageTitle: String, // Actual display title on the top on the screen for each section
    var menuData: List<MenuItem2>  // Actual list of item shown in the section page
) {
    /**
     * Two pages are equal when their titles match and their menu lists match element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionPageState) return false

        if (pageTitle != other.pageTitle) return false
        if (menuData != other.menuData) return false

        return true
    }

    /**
     * menuData is a var, so reassigning it changes the hash of a stored instance.
     */
    override fun hashCode(): Int {
        var result = pageTitle.hashCode()
        result = 31 * result + menuData.hashCode()
        return result
    }

    override fun toString(): String {
        return "SectionPageState(pageTitle=$pageTitle, menuData=$menuData)"
    }
}
