package com.sylavel.taldatia.repo.model.config

/** The kinds of [Widget] a feed places, by the config's type key. */
enum class WidgetType(val key: String) {
    ADVERTISEMENT("advertisement"),
    IMAGE("image"),
    IMAGE_PHONE("image-phone"),
    WEBVIEW("webview"),
    WEBVIEW_PHONE("webview-phone"),
    SCORE_CARD("scorecard"),
    SCORE_CARD_TEST_MATCH("scorecard-test-match"),
    TEAMS_CAROUSEL("teams-carousel"),
    UNKNOWN("unknown");

    companion object {
        fun fromString(type: String?): WidgetType = entries.firstOrNull { it.key == type } ?: UNKNOWN
    }
}
