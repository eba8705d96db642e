package entitlements

/** What the reader's entitlement lets them do. */
object UserAccessChecks {
    /** The videos of a story are for subscribers (and trial readers). */
    @JvmStatic
    fun canWatchVideos(status: EntitlementStatus?): Boolean = status?.isSubscribed() == true
}
