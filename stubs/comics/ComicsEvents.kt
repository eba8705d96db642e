package comics

/** Stands in for the comics module's page events: where its screens report the pages they show (the host tracks them). */
object ComicsEvents {
    var pageViewListener: ((String) -> Unit)? = null
        @JvmStatic set

    fun pageViewed(page: String) {
        pageViewListener?.invoke(page)
    }
}
