package analytics

import java.util.UUID

/** Stands in for the analytics library's device facts: the platform and this run's session id. */
object DeviceInfo {
    private val session = UUID.randomUUID().toString()

    fun platform(): String = "android"

    fun sessionId(): String = session
}
