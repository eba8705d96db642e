package app.veldatra

/** The link last opened from a page, and when: opens within 800 ms of it are not tracked. */
data class TrackingContext(
    val publicationKey: String?,
    val pageGuid: String?,
    val link: String?,
    val time: Long,
)
