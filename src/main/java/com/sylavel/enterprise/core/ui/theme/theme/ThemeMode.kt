package com.sylavel.enterprise.core.ui.theme.theme

/**
 * Which colour tokens a Theme uses: the light ones, the dark ones, or whichever the system's
 * dark setting picks.
 */
enum class ThemeMode {
    Light,
    Dark,
    System,
}
