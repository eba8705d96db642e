/*
 * Display style and device for an index entry, both null when absent.
 */
package com.sylavel.api.content.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IndexItem(
    @SerializedName("displayStyle")
    val displayStyle: String? = null,
    @SerializedName("device")
    val device: String? = null
) : Serializable
