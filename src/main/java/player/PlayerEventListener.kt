package player

import playback.PlaybackState

/** A screen told of the app's player: its state, that it is ready, and the network's state. */
interface PlayerEventListener {
    fun onPlaybackStateChanged(state: PlaybackState)
    fun onPlayerReady()
    fun onConnectivityChanged(connected: Boolean)
}
