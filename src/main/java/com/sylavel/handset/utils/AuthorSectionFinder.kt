package com.sylavel.handset.utils

import com.sylavel.api.config.model.authors.Author
import com.sylavel.api.config.model.authors.Authors

/** Finds an author of the authors config by id. */
object AuthorSectionFinder {
    /** The author with [authorId] (its id or its author id); none when the config has no such author. */
    @JvmStatic
    fun find(authors: Authors, authorId: String): Author? =
        authors.authors?.firstOrNull { it.authorId == authorId || it.id == authorId }
}
