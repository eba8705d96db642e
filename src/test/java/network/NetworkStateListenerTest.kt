/*
 * Checks that NetworkStateListener registers one network callback while active, even when it is
 * activated twice, and that it unregisters the callback when it is deactivated. The test drives
 * the registered callback through the shadow ConnectivityManager and checks that isConnected
 * follows onLost and onAvailable.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class NetworkStateListenerTest {

    @Test
    fun followsTheNetworkOnlyWhileActive() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        // It starts off, as in a new process: a screen of a test before may have left it on.
        NetworkStateListener.setActive(context, false)

        NetworkStateListener.setActive(context, true)
        // Activating again must not register a second callback.
        NetworkStateListener.setActive(context, true)
        assertEquals(1, manager.networkCallbacks.size)
        // A shadow network with id 1, passed to the callback's methods.
        val network: Network = ShadowNetwork.newInstance(1)
        manager.networkCallbacks.single().onLost(network)
        assertFalse(NetworkStateListener.isConnected.value)
        manager.networkCallbacks.single().onAvailable(network)
        assertTrue(NetworkStateListener.isConnected.value)

        NetworkStateListener.setActive(context, false)
        // Deactivating unregisters the callback, leaving none registered.
        assertTrue(manager.networkCallbacks.isEmpty())
    }
}
