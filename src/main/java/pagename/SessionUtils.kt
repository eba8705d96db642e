package pagename

import com.sylavel.android_analytics.AnalyticsSession

/** The id of the visit's analytics session. */
object SessionUtils {
    @JvmStatic
    fun currentSessionId(): String = AnalyticsSession.id()
}
