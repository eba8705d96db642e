package com.sylavel.videos.util

import com.brightcove.player.view.BaseVideoView

/** Sets a video view up as the video pages use it: their own controls, screen kept on. */
object PlayerUtils {
    fun setUpVideoView(videoView: BaseVideoView) = configure(videoView)

    fun configure(videoView: BaseVideoView) {
        videoView.playerView.useController = false
        videoView.keepScreenOn = true
    }
}
