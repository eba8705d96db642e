package state

/** The video player model's state; the players themselves are published as their own flows. */
class VideoPlayerState
