package com.sylavel.handset.utils

import android.content.Context
import com.news.c3po.models.Facet
import com.news.c3po.models.PreferenceAccess
import com.sylavel.api.config.model.Section
import com.sylavel.api.config.model.authors.Author
import entitlements.EntitlementStatus
import menu.MenuItem2

/** What the view models that edit the user's preference share. */
object ViewModelUtils {
    /** The followed facets as sections, each with its place in the user's order. */
    fun toSections(facets: List<Facet>): List<Section> =
        facets.map { facet -> Section(slug = facet.facetId, title = facet.title).apply { order = facet.order } }

    /** Where the user's preference is kept, by entitlement. */
    fun toPreferenceAccess(entitlement: EntitlementStatus): PreferenceAccess = accessOf(entitlement)

    /** The facets the user follows, in the user's order. */
    fun getFollowedFacets(facets: List<Facet>, context: Context): List<Facet> = facets.sortedBy { it.order }

    /** The followed facets as sections, in the user's order. */
    fun getFollowedSections(facets: List<Facet>, context: Context): List<Section> =
        toSections(getFollowedFacets(facets, context))

    /** The sections that can be followed (those with a route or author id) as edit-list entries. */
    fun toMenuItems(sections: List<Section>): MutableList<MenuItem2> =
        sections.filter { it.slug != null }.mapTo(mutableListOf()) { section ->
            MenuItem2(section.slug.orEmpty(), (section as? Author)?.name ?: section.title ?: section.slug.orEmpty(), section)
        }
}
