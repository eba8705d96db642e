package player

import android.view.View
import androidx.media3.ui.AspectRatioFrameLayout
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import media.MediaContent
import media.MediaParams
import playback.BrightcoveAccount
import preferences.VideoPreferenceManager
import tracking.VideoEventTracker

/**
 * Stands in for the video SDK's inline playback helper (the Brightcove SDK is not served here):
 * it looks the video up in the account's catalogue (or takes its own address), puts it in the
 * video view, which plays it through the served Media3 ExoPlayer, and keeps the video's details
 * and the details the holder gives it.
 */
class VideoPlaybackHelper(
    private val brightcove: BrightcoveAccount,
    val player: BaseVideoView,
    private val overlayView: View,
    private val videoPreferenceManager: VideoPreferenceManager,
    private val videoEventTracker: VideoEventTracker,
    private val aspectRatioFrameLayout: AspectRatioFrameLayout?
) {
    /** The details of the video in the view: title, description, poster, id, share link... */
    var details: Map<String, Any?> = emptyMap()
        private set
    var isPlayingInline = false
        private set

    fun getPlayerView(): BaseVideoView = player

    fun setMediaMetadata(
        title: String, description: String, url: String, feed: String, videoSettings: String, isVerticalVideo: Boolean,
        shareUrl: String, source: String, isCommentAllowed: Boolean, isCommentShown: Boolean, accessType: String
    ) {
        details = mapOf(
            "title" to title, "description" to description, "url" to url, "feed" to feed, "settings" to videoSettings,
            "vertical" to isVerticalVideo, "shareUrl" to shareUrl, "source" to source,
            "commentAllowed" to isCommentAllowed, "commentShown" to isCommentShown, "accessType" to accessType
        )
    }

    fun updateMediaDetails(
        title: String, description: String, posterUrl: String, id: String, publisherId: String, isValidPoster: Boolean,
        shareLink: String, aspectRatio: String, isCommentAllowed: Boolean, isCommentShown: Boolean, capiId: String
    ) {
        details = mapOf(
            "title" to title, "description" to description, "poster" to posterUrl.takeIf { isValidPoster }, "id" to id,
            "publisherId" to publisherId, "shareUrl" to shareLink, "aspectRatio" to aspectRatio,
            "commentAllowed" to isCommentAllowed, "commentShown" to isCommentShown, "capiId" to capiId
        )
        if (aspectRatio == "9:16") aspectRatioFrameLayout?.setAspectRatio(9f / 16f)
    }

    /** The video the params name: its own address, or the catalogue's entry for its id; null when neither gives one. */
    suspend fun fetchMedia(mediaParams: MediaParams): MediaContent? {
        val url = mediaParams.videoUrl ?: mediaParams.url
        val id = mediaParams.videoId ?: mediaParams.id
        val video = if (!url.isNullOrBlank()) {
            Video(id ?: url, mediaParams.title, url)
        } else if (!id.isNullOrBlank()) {
            brightcove.findVideo(mediaParams.accountId ?: mediaParams.publisherId.orEmpty(), mediaParams.policyKey.orEmpty(), id)
        } else null
        return video?.let { MediaContent(it) }
    }

    suspend fun fetchMediaResult(mediaParams: MediaParams): MediaContent? = fetchMedia(mediaParams)

    /** Puts the video in the view and starts it. */
    fun setMediaResult(mediaResult: MediaContent) {
        player.add(mediaResult.video)
        player.start()
        onPlay()
    }

    fun onPlay() {
        isPlayingInline = true
        overlayView.visibility = View.GONE
    }

    fun onPause() {
        isPlayingInline = false
        overlayView.visibility = View.VISIBLE
    }

    fun release() {
        isPlayingInline = false
        player.clear()
    }
}
