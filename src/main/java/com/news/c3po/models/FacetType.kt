package com.news.c3po.models

/** What a facet follows: a section's route or an author. */
enum class FacetType {
    route,
    author,
}
