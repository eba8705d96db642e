package com.sylavel.handset.utils

import com.news.c3po.models.Facet
import com.news.c3po.models.PreferenceAccess
import com.sylavel.api.config.model.Section
import entitlements.EntitlementStatus

/** What the view models that edit the user's preference share. */
object ViewModelUtils {
    /** The followed facets as sections, each with its place in the user's order. */
    fun toSections(facets: List<Facet>): List<Section> =
        facets.map { facet -> Section(slug = facet.facetId, title = facet.title).apply { order = facet.order } }

    /** Where the user's preference is kept, by entitlement. */
    fun toPreferenceAccess(entitlement: EntitlementStatus): PreferenceAccess = accessOf(entitlement)
}
