package com.sylavel.commonapi.model.navigation

/** What a menu entry opens when it is not a plain route: an author (type "author", value the author's id), a page... */
data class Content(
    val type: String? = null,
    val value: String? = null,
    val id: String? = null,
    val title: String? = null,
    val path: String? = null,
    val url: String? = null
)
