package com.sylavel.api.config.model.authors

import com.sylavel.api.config.model.Section

/** An author the reader can follow: a section whose stories are the author's, with the author's name. */
class Author(val name: String? = null) : Section(isAuthor = true)
