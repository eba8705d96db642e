package com.sylavel.api.article.component

/** The article rows' section line: its date format (the content API's dates). */
object SectionRow {
    const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
}
