package com.algolia.search.model

/** Stands in for the Algolia client's API key. */
data class APIKey(val raw: String)

/** Stands in for the Algolia client's index name. */
data class IndexName(val raw: String)
