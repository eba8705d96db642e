/*
 * Holds a pagination cursor and a page size, both nullable, and compares and hashes by the two
 * together.
 */
package com.news.screens.repository.network.query

import java.io.Serializable
import java.util.Objects

/**
 * The definition of pagination for the requested presentation.
 *
 */
open class ScreenQueryPage : Serializable {
    var cursor: String? = null
    /**
     * Nullable, so an absent size is null rather than zero; equals compares values, so two pages
     * with size 20 match.
     */
    var size: Int? = null

    constructor() {
    }

    @Suppress("CopyWithoutSuperCall")
    constructor(from: ScreenQueryPage) {
        cursor = from.cursor
        size = from.size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ScreenQueryPage) {
            return false
        }
        if (this.cursor != other.cursor) {
            return false
        }
        if (this.size != other.size) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(cursor, size)
    }

}
