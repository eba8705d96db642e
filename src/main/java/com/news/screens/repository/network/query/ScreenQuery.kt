/*
 * Describes a request for one screen by its id, with optional paging, capabilities, sort order,
 * modifier filters and resource names; Gson writes the id under the key "id". The copy constructor
 * rebuilds each nested part through that part's own copy constructor, so the copy can be changed
 * without touching the source. Equality and hashing cover all six fields.
 */
package com.news.screens.repository.network.query

import com.google.gson.annotations.SerializedName
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable
import java.util.Objects

/**
 * Query for a screen.
 *
 */
open class ScreenQuery : Serializable, Verifiable {
    /**
     * The identifier of the presentation to be retrieved.
     */
    @SerializedName("id")
    lateinit var screenId: String
    /**
     * The definition of pagination for the requested presentation.
     */
    var page: ScreenQueryPage? = null
    /**
     * The definition of capabilities for the requested presentation.
     */
    var capabilities: ScreenQueryCapabilities? = null
    var sort: List<ScreenQuerySort>? = null
    var modifier: ScreenQueryModifier? = null
    var resources: List<String>? = null

    constructor() {
    }

    @Suppress("CopyWithoutSuperCall")
    constructor(from: ScreenQuery) {
        // Reading the lateinit screenId throws UninitializedPropertyAccessException if the source
        // never set it, so the source must have its id set first.
        screenId = from.screenId
        page = from.page?.let { ScreenQueryPage(it) }
        capabilities = from.capabilities?.let { ScreenQueryCapabilities(it) }
        sort = from.sort?.map { ScreenQuerySort(it) }
        modifier = from.modifier?.let { ScreenQueryModifier(it) }
        // toList makes a new list, so adding to either query's resources does not affect the
        // other.
        resources = from.resources?.toList()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ScreenQuery) {
            return false
        }
        if (this.screenId != other.screenId) {
            return false
        }
        if (this.page != other.page) {
            return false
        }
        if (this.capabilities != other.capabilities) {
            return false
        }
        if (this.sort != other.sort) {
            return false
        }
        if (this.modifier != other.modifier) {
            return false
        }
        if (this.resources != other.resources) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(
            screenId,
            page,
            capabilities,
            sort,
            modifier,
            resources

        )
    }

}
