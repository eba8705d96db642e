package com.sylavel.api.config

import com.sylavel.api.config.model.Section

/** The sections whose sitemap content is not of the type (e.g. "webview", "browser"). */
fun List<Section>.removeSectionsOfType(type: String): List<Section> =
    filterNot { it.sitemapContentType?.type == type }
