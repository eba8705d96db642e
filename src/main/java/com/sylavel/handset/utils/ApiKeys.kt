package com.sylavel.handset.utils

/** The keys the app's services take. */
object ApiKeys {
    /** The search-only key of the search service (the stand-in takes any). */
    val algoliaApiKey: String = "search-only"
}
