/*
 * Carries the cache mode requested for a screen, and compares and hashes by that single value.
 */
package com.news.screens.repository.network.query

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Objects

/**
 * Definition of capabilities for the requested presentation.
 *
 */
open class ScreenQueryCapabilities : Serializable {
    var cacheModes: Mode? = null

    constructor() {
    }

    @Suppress("CopyWithoutSuperCall")
    constructor(from: ScreenQueryCapabilities) {
        // Enum constants are singletons, so assigning the reference is a full copy.
        cacheModes = from.cacheModes
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ScreenQueryCapabilities) {
            return false
        }
        return this.cacheModes == other.cacheModes
    }

    override fun hashCode(): Int {
        return Objects.hash(cacheModes)
    }

    /**
     * Gson reads and writes these constants as the lowercase strings "merge" and "replace".
     */
    enum class Mode {
        @SerializedName("merge")
        MERGE,
        @SerializedName("replace")
        REPLACE
    }
}
