package com.sylavel.handset.utils

/**
 * The kinds of menu entry and what each opens. A config entry names its kind by its id; an entry
 * with no id (the site map's sections) is a section.
 */
enum class MenuItemType(val id: String) {
    SECTION_MENU_ITEM("section"),
    WEB_VIEW("webview"),
    NAV_BROWSER("browser"),
    GAMES("games"),
    SETTINGS("settings"),
    SUPER_COACH("supercoach"),
    SPORTS_SCORES("sports_scores"),
    SAVED_ARTICLES("saved_articles"),
    PODCASTS("podcasts"),
    LOGOUT("logout")
}
