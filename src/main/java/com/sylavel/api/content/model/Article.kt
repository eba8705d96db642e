/*
 * Pairs display style with device; disableAds is false unless the JSON sets it.
 */
package com.sylavel.api.content.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Article (
    @SerializedName("displayStyle")
    val displayStyle: String? = null ,
    @SerializedName("device")
    val device: String? = null ,
    @SerializedName("disableAds")
    val disableAds: Boolean = false) : Serializable
