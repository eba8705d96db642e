package com.sylavel.commonapi.model.location

/** The region the location service places the device in. */
data class LocationSection(
    val name: String,
    val state: String,
    val postcode: String,
    /** For a suburb's local news: the route its stories are filed under, that route's domain and its caption. */
    val route: String = "",
    val domain: String = "",
    val caption: String? = null,
)
