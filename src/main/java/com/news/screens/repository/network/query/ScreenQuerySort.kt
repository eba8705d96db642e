/*
 * Names one property to sort a screen by, and its direction. ScreenQuery keeps a list of these,
 * copies it element by element and compares it in order.
 */
package com.news.screens.repository.network.query

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Objects

open class ScreenQuerySort : Serializable {
    var property: String? = null
    var order: Order? = null

    constructor() {
    }

    @Suppress("CopyWithoutSuperCall")
    constructor(from: ScreenQuerySort) {
        property = from.property
        // Enum and string references are immutable, so assigning them copies fully.
        order = from.order
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ScreenQuerySort) {
            return false
        }
        if (this.property != other.property) {
            return false
        }
        if (this.order != other.order) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(property, order)
    }

    /**
     * Gson maps these to and from the lowercase strings "asc" and "desc".
     */
    enum class Order {
        @SerializedName("asc")
        ASC,
        @SerializedName("desc")
        DESC
    }
}
