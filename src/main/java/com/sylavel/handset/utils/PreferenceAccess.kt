package com.sylavel.handset.utils

import com.news.c3po.models.Facet
import com.news.c3po.models.LocalAccess
import com.news.c3po.models.NoAccess
import com.news.c3po.models.PreferenceAccess
import com.news.c3po.models.RemoteAccess
import com.sylavel.api.config.model.Section
import entitlements.EntitlementStatus
import entitlements.Subscriber
import entitlements.Trial

/** A subscriber's preference is kept on the preferences server, a trial's on the device. */
fun accessOf(entitlement: EntitlementStatus): PreferenceAccess = when (entitlement) {
    Subscriber -> RemoteAccess
    Trial -> LocalAccess
    else -> NoAccess
}

/** The followed facets as sections, in the user's order. */
fun List<Facet>.copyFacets(): List<Section> = map { facet -> Section(slug = facet.facetId, title = facet.title) }
