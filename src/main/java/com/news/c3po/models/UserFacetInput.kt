package com.news.c3po.models

/** A facet to follow, as it is sent to the preferences server (or kept on the device). */
data class UserFacetInput(
    val facetId: String?,
    val facetType: FacetType,
    val title: String?,
    val website: String,
    val order: Int,
    val layoutId: String?,
    val device: String,
    val followedFacetUrl: String?,
)
