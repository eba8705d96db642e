/*
 * Pairs a property name with a description in a serializable, verifiable model that compares by
 * both fields. A list of these is passed to appliers keyed by propertyName.
 */
package com.news.screens.models.base

import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable
import java.util.Objects

open class AccessibilityItem(
    var propertyName: String,
    var description: String
) : Serializable, Verifiable {

    /**
     * Builds a separate instance with the same two strings, so later edits to either var on the
     * copy leave the source unchanged.
     */
    @Suppress("CopyWithoutSuperCall")
    constructor(from: AccessibilityItem) : this(
        propertyName = from.propertyName,
        description = from.description
    ) {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AccessibilityItem) {
            return false
        }
        if (this.propertyName != other.propertyName) {
            return false
        }
        if (this.description != other.description) {
            return false
        }
        return true
    }

    /**
     * Hashes the same two fields that equals compares, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            propertyName,
            description

        )
    }

}
