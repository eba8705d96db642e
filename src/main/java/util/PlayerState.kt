package util

/** What the podcast player is doing, as its listeners are told. */
enum class PlayerState { IDLE, BUFFERING, PLAYING, PAUSED, ENDED, ERROR }
