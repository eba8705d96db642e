package com.sylavel.torvitec.analytics.tracker

/** What analytics reports of a recipe: id, name, source (author), publication date, data and rebrand. */
data class RecipeMetaData(
    val id: String?,
    val name: String?,
    val source: String?,
    val pubdate: String?,
    val data: String?,
    val rebrand: String?,
)
