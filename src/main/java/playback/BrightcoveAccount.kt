package playback

import android.view.View
import androidx.media3.ui.AspectRatioFrameLayout
import com.brightcove.player.view.BaseVideoView
import player.PlayerHelperFactory
import player.VideoPlaybackHelper
import preferences.VideoPreferenceManager
import tracking.VideoEventTracker

import com.brightcove.player.model.Video
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The video catalogue of the video account: looks a video up by id (playback API, with the
 * account's policy key) and gives its stream, name and the values it carries.
 */
class BrightcoveAccount(
    private val playbackBaseUrl: String,
    private val client: OkHttpClient
) {
    /** The video, or null when the catalogue does not know it or can't be reached. */
    suspend fun findVideo(accountId: String, policyKey: String, videoId: String): Video? = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url("${playbackBaseUrl}accounts/$accountId/videos/$videoId")
            .header("BCOV-Policy", policyKey)
            .build()
        runCatching {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@use null
                val json = JsonParser.parseString(response.body!!.string()).asJsonObject
                val source = json.getAsJsonArray("sources")?.firstOrNull()?.asJsonObject?.get("src")?.asString
                    ?: return@use null
                val properties = mutableMapOf<String, Any?>()
                json.get("poster")?.takeIf { !it.isJsonNull }?.let { properties["poster"] = it.asString }
                json.getAsJsonArray("text_tracks")?.takeIf { it.size() > 0 }?.let { properties["captions"] = it.toString() }
                Video(json.get("id").asString, json.get("name")?.takeIf { !it.isJsonNull }?.asString, source, properties)
            }
        }.getOrNull()
    }

    /** The inline player's helper over the video view, with this account's catalogue. */
    fun build(
        videoView: BaseVideoView,
        overlayView: View,
        videoPreferenceManager: VideoPreferenceManager,
        videoEventTracker: VideoEventTracker,
        aspectRatioFrameLayout: AspectRatioFrameLayout?
    ): VideoPlaybackHelper = PlayerHelperFactory.create(
        this, videoView, overlayView, null, null, videoPreferenceManager, videoEventTracker, aspectRatioFrameLayout
    )
}
