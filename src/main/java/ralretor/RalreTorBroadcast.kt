package ralretor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Parcelable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.veldatra.EditionInfo
import app.veldatra.PageInfo
import app.veldatra.TrackingContext
import app.veldatra.handleAction
import com.sollario.reader_sdk.component.action.Action
import javax.inject.Inject
import tracking.TrackingContextV2

/**
 * Today's paper analytics: while registered (the main shell registers it in onCreate and drops it
 * in onDestroy) it takes the reader's "newsstandManagerNotification" broadcasts and tracks the
 * action each one carries (page views, link clicks, downloads) with handleAction, keeping what
 * handleAction reports back for the next action: the last page tracked, the last edition
 * downloaded, the last link opened and whether the open edition was viewed.
 */
class RalreTorBroadcast @Inject constructor(
    private val trackingContextV2: TrackingContextV2
) : BroadcastReceiver() {

    private var lastSection: PageInfo? = null
    private var lastPage: EditionInfo? = null
    private var lastPressedLink: TrackingContext? = null
    private var storyViewed = false

    fun register(context: Context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(this, IntentFilter(ACTION))
    }

    fun unregister(context: Context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        @Suppress("DEPRECATION")
        val action = intent.getParcelableExtra<Parcelable>("action") as? Action ?: return
        handleAction(action, context.applicationContext, lastSection, lastPage, lastPressedLink, storyViewed,
            { lastSection = it },
            { lastPage = it },
            { link, _ -> lastPressedLink = link },
            { storyViewed = it },
            trackingContextV2)
    }

    private companion object {
        const val ACTION = "newsstandManagerNotification"
    }
}
