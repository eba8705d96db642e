package analytics

import java.util.UUID

/** The analytics session: one id for the life of the process, sent with each page view and event. */
object SessionTracker {
    private val sessionId = UUID.randomUUID().toString()

    @JvmStatic
    fun id(): String = sessionId
}
