package playback

/** Where the app's player is: stopped, loading, playing or paused. */
enum class PlaybackState { IDLE, BUFFERING, PLAYING, PAUSED }
