package com.sylavel.api.content.model

/** A custom body block's subtype (Custom.subtype): value is the string the content API sends. */
enum class SubTypes(val value: String) {
    HTML("html"),
    IFRAME("iframe"),
    PROMO("promo");
}
