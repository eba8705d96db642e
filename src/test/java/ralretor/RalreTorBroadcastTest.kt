package ralretor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import tracking.TrackingContextV2

@RunWith(RobolectricTestRunner::class)
class RalreTorBroadcastTest {

    @Test
    fun tracksTheReadersActionsOnlyWhileRegistered() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val trackingContext = TrackingContextV2()
        val receiver = RalreTorBroadcast(trackingContext)
        val action = Bundle().apply { putString("name", "pageView") }
        val broadcast = Intent("newsstandManagerNotification").putExtra("action", action)

        receiver.register(context)
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast)
        ShadowLooper.idleMainLooper()
        receiver.unregister(context)
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast)
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(TrackingContextV2.Sent("event", action)), trackingContext.sent.toList())
    }
}
