/*
 * Holds a list of property/value filters applied to a screen query. Each Filter compares and
 * hashes by both of its strings, and the list equality in the outer class relies on that. Two
 * modifiers therefore match only when their filters match pairwise, in the same order.
 */
package com.news.screens.repository.network.query

import java.io.Serializable
import java.util.Objects

open class ScreenQueryModifier : Serializable {
    var filters: List<Filter>? = null

    constructor() {
    }

    @Suppress("CopyWithoutSuperCall")
    constructor(from: ScreenQueryModifier) {
        // Maps each element through Filter's copy constructor, producing a new list of new
        // filters; a null list stays null.
        filters = from.filters?.map { Filter(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ScreenQueryModifier) {
            return false
        }
        if (this.filters != other.filters) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(filters)
    }

    /**
     * Filter on the value of a property.
     *
     */
    open class Filter : Serializable {
        /**
         * Either part may be null, and equals treats two nulls as matching.
         */
        var property: String? = null
        var value: String? = null

        constructor() {
        }

        @Suppress("CopyWithoutSuperCall")
        constructor(from: Filter) {
            property = from.property
            value = from.value
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Filter) {
                return false
            }
            if (this.property != other.property) {
                return false
            }
            if (this.value != other.value) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return Objects.hash(property, value)
        }

    }
}
