package app.veldatra

/** The edition last downloaded: a download of the same publication is tracked once. */
data class EditionInfo(
    val publicationGuid: String?,
    val publicationName: String?,
    val editionGuid: String?,
    val editionName: String?,
)
