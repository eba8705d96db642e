package g00

/** Stands in for the analytics library's event record: what was clicked, where, and the content it led to. */
data class TrackingEvent(
    val eventType: String? = null,
    val pageViewType: String? = null,
    val pageType: String? = null,
    val pageName: String? = null,
    val eventName: String? = null,
    val eventSection: String? = null,
    val clickOrigin: String? = null,
    val clickType: String? = null,
    val sessionId: String? = null,
    val contentID: String? = null,
    val contentTitle: String? = null,
    val contentAuthor: String? = null,
    val contentPublishDate: String? = null,
    val accessLevel: AccessLevel? = null,
    val contentBrand: String? = null
) {
    companion object {
        /** A feature click: its label and origin on a section's page of a content type. */
        fun build(featureLabel: String, clickOrigin: String, section: String, contentType: String): TrackingEvent =
            TrackingEvent(
                eventType = "featureclick",
                pageType = contentType,
                pageName = featureLabel,
                eventName = featureLabel,
                eventSection = section,
                clickOrigin = clickOrigin
            )
    }
}
