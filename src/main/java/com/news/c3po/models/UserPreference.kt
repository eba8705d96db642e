package com.news.c3po.models

/** A user's My News preference: the sections and authors followed, in order, and the suburb of My Local. */
data class UserPreference(
    val facets: List<Facet> = emptyList(),
    val suburb: String? = null,
)

/** One followed section or author: its title and the route its stories are filed under. */
data class Facet(
    val id: String,
    val title: String,
    val route: String,
)
