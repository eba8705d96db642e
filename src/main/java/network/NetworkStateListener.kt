package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Follows the device's default network while active (the main shell turns it on in onResume and
 * off in onPause): [isConnected] holds whether the device can reach the internet.
 */
object NetworkStateListener {

    private val connected = MutableStateFlow(true)
    val isConnected: StateFlow<Boolean> = connected.asStateFlow()

    private var callback: ConnectivityManager.NetworkCallback? = null

    fun setActive(context: Context, isActive: Boolean) {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return
        if (isActive && callback == null) {
            connected.value = NetworkUtils.isConnected(context)
            callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    connected.value = true
                }

                override fun onLost(network: Network) {
                    connected.value = false
                }
            }.also(manager::registerDefaultNetworkCallback)
        } else if (!isActive) {
            callback?.let(manager::unregisterNetworkCallback)
            callback = null
        }
    }
}
