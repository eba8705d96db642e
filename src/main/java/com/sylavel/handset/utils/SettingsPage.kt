package com.sylavel.handset.utils

/** The pages of the settings, in the order the settings list shows them. */
enum class SettingsPage {
    FONT_SIZE,
    NOTIFICATION,
    PRIVACY,
    TERMS,
    FAQ,
    NIELSEN,
    ABOUT,
    DELETE_MY_ACCOUNT,
    CAPI,
    LONG_FORM,
    AB_TESTING_VARIANTS
}
