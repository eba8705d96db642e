package events

/** Whether the reader's ad status is known yet, and if so whether ads are hidden from them. */
class AdStatusEvent(private val resolved: Boolean, private val hideAds: Boolean) {
    fun isResolved(): Boolean = resolved
    fun shouldHideAds(): Boolean = hideAds
}
