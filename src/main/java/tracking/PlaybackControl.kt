package tracking

/** What a player helper asks of the page that holds the player. */
interface PlaybackControl {
    fun playVideoState()
    fun visibleControlsInRotate()
}

/** Picture-in-picture playback of a player page. */
interface PipControl {
    fun pausePipVideo()
    fun playPipVideo()
}

/** Told when a video can't be loaded or played. */
interface VideoLoadListener {
    fun onVideoLoadFailed()
}
