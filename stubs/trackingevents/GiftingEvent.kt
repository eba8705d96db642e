package trackingevents

/** Stands in for the tracking library's gifting events: a named event with its page and content data. */
object GiftingEvent {
    @JvmStatic
    fun giftingLinkEvent(pageData: Map<String, Any?>, action: String?, sectionPath: String?, contentData: Map<String, Any?>): Map<String, Any?> =
        namedEvent("articlegifting", pageData, sectionPath, contentData) + ("action" to action)

    @JvmStatic
    fun namedEvent(name: String, pageData: Map<String, Any?>, section: String?, contentData: Map<String, Any?>): Map<String, Any?> =
        mapOf("event" to name, "page" to pageData, "section" to section, "content" to contentData)
}
