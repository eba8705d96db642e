package analyticsstate

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/**
 * Stands in for the analytics SDK's state store: the page and customer variables tracked under a
 * key, as the last update left them; a key nothing was tracked under resolves to no snapshot.
 */
object AnalyticsStateStore {
    class Customer(val variables: Map<String, Any?>)
    class Snapshot(val pageVariables: Map<String, Any?>, val customer: Customer?)
    class Resolved(val snapshot: Snapshot?)

    private val snapshots = ConcurrentHashMap<String, Snapshot>()

    fun update(trackingKey: String, snapshot: Snapshot) {
        snapshots[trackingKey] = snapshot
    }

    fun resolve(trackingKey: String, context: Context): Resolved = Resolved(snapshots[trackingKey])
}
