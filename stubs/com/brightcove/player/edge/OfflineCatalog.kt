package com.brightcove.player.edge

import android.content.Context
import com.brightcove.player.event.EventEmitter
import com.sylavel.couriermail.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import playback.BrightcoveAccount

/**
 * Stands in for the Brightcove player SDK's catalogue (the SDK is not served here): looks a video
 * up by id in the account's catalogue (the playback API at R.string.brightcove_playback_url, with
 * the policy key) and tells the listener on the main thread.
 */
class OfflineCatalog(
    context: Context,
    private val eventEmitter: EventEmitter,
    private val accountId: String,
    private val policyKey: String,
) {
    private val account = BrightcoveAccount(context.getString(R.string.brightcove_playback_url), OkHttpClient())

    fun findVideoByID(videoId: String?, listener: VideoListener) {
        CoroutineScope(Dispatchers.Main).launch {
            val video = videoId?.let { account.findVideo(accountId, policyKey, it) }
            if (video != null) listener.onVideo(video) else listener.onError("video $videoId not found")
        }
    }
}
