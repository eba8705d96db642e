package pagename

import com.sylavel.android_analytics.AnalyticsSession

/** Stands in for the analytics library's session helper: the id of the visit's analytics session. */
object SessionUtils {
    @JvmStatic
    fun currentSessionId(): String = AnalyticsSession.id()
}
