package com.sylavel.videos.util

import android.os.Handler
import android.os.Looper
import com.brightcove.player.event.EventType
import com.brightcove.player.view.BaseVideoView

/**
 * Watches a player's buffering: when it buffers for longer than [POOR_CONNECTION_MS] at a time
 * while started, the connection is taken as poor and [onPoorConnection] runs.
 */
class NetworkHealthMonitor(
    private val playbackView: BaseVideoView,
    private val onPoorConnection: () -> Unit
) {
    private val handler = Handler(Looper.getMainLooper())
    private val report = Runnable { onPoorConnection() }
    private val tokens = mutableListOf<Pair<String, Int>>()

    fun start() {
        if (tokens.isNotEmpty()) return
        tokens += EventType.BUFFERING_STARTED to playbackView.eventEmitter.on(EventType.BUFFERING_STARTED) {
            handler.postDelayed(report, POOR_CONNECTION_MS)
        }
        tokens += EventType.BUFFERING_COMPLETED to playbackView.eventEmitter.on(EventType.BUFFERING_COMPLETED) {
            handler.removeCallbacks(report)
        }
    }

    fun stop() {
        handler.removeCallbacks(report)
        tokens.forEach { (type, token) -> playbackView.eventEmitter.off(type, token) }
        tokens.clear()
    }

    private companion object {
        const val POOR_CONNECTION_MS = 5000L
    }
}
