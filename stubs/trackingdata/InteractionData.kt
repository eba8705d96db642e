package trackingdata

/** Stands in for the analytics library's interaction data: a page, the label of what was used on it, its section and page type. */
data class InteractionData(val pageName: String, val label: String, val section: String, val pageType: String) {
    companion object {
        @JvmStatic
        fun create(pageName: String, label: String, section: String, pageType: String) = InteractionData(pageName, label, section, pageType)
    }
}
