package com.sylavel.handset.utils

import com.sylavel.api.config.model.authors.Authors

/** Finds the author whose page a section's slug is. */
object AuthorsHelper {
    @JvmStatic
    fun findAuthorSection(authors: Authors, slug: String): AuthorSection? =
        authors.authors?.firstOrNull { it.slug == slug }?.path?.let { AuthorSection(it) }

    /** The path of an author's page. */
    data class AuthorSection(val path: String)
}
