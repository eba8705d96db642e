package util

/** Hears the podcast player's state changes. */
interface PlayerStateListener {
    fun onPlayerStateChanged(playerState: PlayerState)
}
