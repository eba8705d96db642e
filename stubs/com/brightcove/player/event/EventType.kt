package com.brightcove.player.event

/**
 * Stands in for the Brightcove player SDK's event types (the SDK is not served here): the names of
 * the events a video view sends its listeners.
 */
object EventType {
    const val PLAY = "play"
    const val DID_PLAY = "didPlay"
    const val PAUSE = "pause"
    const val DID_PAUSE = "didPause"
    const val COMPLETED = "completed"
    const val WILL_CHANGE_VIDEO = "willChangeVideo"
    const val DID_SET_VIDEO = "didSetVideo"
    const val BUFFERING_STARTED = "bufferingStarted"
    const val BUFFERING_COMPLETED = "bufferingCompleted"
    const val BUFFERED_UPDATE = "bufferedUpdate"
    const val AD_STARTED = "adStarted"
    const val AD_COMPLETED = "adCompleted"
    const val ERROR = "error"
    const val ENTER_FULL_SCREEN = "enterFullScreen"
    const val DID_ENTER_FULL_SCREEN = "didEnterFullScreen"
    const val VIDEO_SIZE_KNOWN = "videoSizeKnown"
}
