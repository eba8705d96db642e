package connectivity

/** A screen told when the device goes on or off line. */
interface ConnectivityListener {
    fun onConnectivityChanged(isConnected: Boolean)
}
