package app.veldatra

/** The reader's page last tracked: what its page view and the clicks on it are reported with. */
data class PageInfo(
    val sectionName: String?,
    val publicationKey: String?,
    val sectionSlug: String?,
    val publicationName: String?,
    val isFullEdition: Boolean,
    val pageGuid: String?,
    val editionId: String?,
    val pageNumber: Int,
    val storyId: String? = null,
)
