/*
 * Pairs a collection identifier with a hex color string, both mutable and nullable.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName as c_2

data class CollectionId(
    @c_2("collection_id") var collectionId: String? = null,
    @c_2("hex_color") var hexColor: String? = null
)
