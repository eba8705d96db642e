package com.sylavel.api.content.model.tcog

import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.Layout

/** The content API's answer for a route or an author: the items, and how the section lays them out. */
data class TcogResponse(
    val results: List<Content>? = null,
    val layout: List<Layout>? = null
)
