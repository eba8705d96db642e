package com.news.c3po.models

/** A user's My News preference: the sections and authors followed, in order, and the suburb (with its postcode) of My Local. */
data class UserPreference(
    val facets: List<Facet> = emptyList(),
    val suburb: String? = null,
    val postcode: String? = null,
)

/**
 * One followed section or author: the id the preferences server gave it, its title, the route or
 * author id followed (facetId) and where it stands in the user's order.
 */
data class Facet(
    val id: String,
    val title: String,
    val facetId: String,
    val facetType: FacetType? = null,
    val order: Int = 0,
    val layoutId: String? = null,
    val device: String? = null,
    val followedFacetUrl: String? = null,
)
