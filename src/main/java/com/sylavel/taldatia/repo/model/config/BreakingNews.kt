/*
 * Maps the JSON collection_id key into one required collection identifier.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName as c_2

data class BreakingNews(
        @c_2("collection_id") val collectionId: String
)
