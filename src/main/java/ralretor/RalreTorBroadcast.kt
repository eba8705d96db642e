package ralretor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Parcelable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import javax.inject.Inject
import tracking.TrackingContextV2

/**
 * Today's paper analytics: while registered (the main shell registers it in onCreate and drops it
 * in onDestroy) it takes the reader's "newsstandManagerNotification" broadcasts and hands the
 * action each one carries to the tracking context.
 */
class RalreTorBroadcast @Inject constructor(
    private val trackingContextV2: TrackingContextV2
) : BroadcastReceiver() {

    fun register(context: Context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(this, IntentFilter(ACTION))
    }

    fun unregister(context: Context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<Parcelable>("action")?.let { trackingContextV2.trackEvent(it) }
    }

    private companion object {
        const val ACTION = "newsstandManagerNotification"
    }
}
