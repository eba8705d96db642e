/*
 * Plays one Brightcove video passed in the launching intent under "arg_content" as a MediaObject.
 * onCreate connects an event emitter to the player view. It then asks an OfflineCatalog, built
 * with the injected account id and policy key, for the video. AutoplayVideoListener adds the
 * result to the view and starts it when the media requests autoplay. A matching full-screen event
 * closes the activity, and the first size event sets the player view visible.
 */
package com.sylavel.taldatia.ralretor.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import util.TodaysPaperUtil
import com.brightcove.player.edge.OfflineCatalog
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventEmitterImpl
import com.brightcove.player.event.EventListener
import com.brightcove.player.event.EventType
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.sylavel.taldatia.ralretor.R
import com.sollario.reader_sdk.component.`object`.content.MediaObject
import javax.inject.Inject

class BrightcovePlayerActivity : InjectableActivity() {
    @Inject
    lateinit var ralreTorUtil: TodaysPaperUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brightcove_player)

        // Any exception during setup is printed and swallowed, leaving the activity open with no
        // video loaded.
        try {
            supportActionBar?.title = getString(R.string.brightcove_title)

            val extras = intent.extras
            // If extras are absent, the key is missing or the value is not a MediaObject, nothing
            // is loaded and the layout stays as inflated.
            if (extras != null && extras.containsKey("arg_content")) {
                val content =
                    extras.getSerializable("arg_content") as? MediaObject
                if (content != null) {
                    val view: BrightcoveExoPlayerVideoView = requireViewById(R.id.brightcovePlayer)
                    val eventEmitter: EventEmitter = EventEmitterImpl()

                    // Handle full screen events
                    val listener = EventListener { event ->
                        handleFullScreenEvent(this, event)
                    }
                    eventEmitter.apply {
                        on(EventType.DID_ENTER_FULL_SCREEN, listener)
                        on(EventType.ENTER_FULL_SCREEN, listener)
                        // Registered with once, so only the first size event reaches
                        // showWhenVideoSizeKnown.
                        once(EventType.VIDEO_SIZE_KNOWN) { event -> showWhenVideoSizeKnown(view, event) }
                        // Enabled only after every listener is registered on it.
                        enable()
                    }
                    // The view and the catalog below share this emitter, so player and catalog
                    // events reach the same listeners.
                    view.eventEmitter = eventEmitter

                    // param1 wins when it has text; TextUtils.isEmpty is true for both null and
                    // "", so either case falls back to target.
                    var videoId = content.param1
                    if (TextUtils.isEmpty(videoId)) {
                        videoId = content.target
                    }
                    val offlineCatalog =
                        OfflineCatalog(this, eventEmitter, ralreTorUtil.brightcoveAccountId(),
                                ralreTorUtil.brightcovePolicyKey())
                    // The video arrives through the listener callback, not as a return value.
                    offlineCatalog.findVideoByID(videoId, AutoplayVideoListener(view, content))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds the found video to the player and starts it only if the media is marked autoplay;
     * failures are printed, not rethrown.
     */
    internal class AutoplayVideoListener(private val view: BrightcoveExoPlayerVideoView,
                                         private val media: MediaObject) : VideoListener() {
        override fun onVideo(video: Video) {
            try {
                view.add(video)
                if (media.isAutoplay) {
                    view.start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    companion object {
        private fun handleFullScreenEvent(activity: BrightcovePlayerActivity, event: Event) {
            // Both full-screen event types reach here, but only a type equal to this literal,
            // ignoring case, finishes the activity and returns to the caller.
            if ("enterFullScreen".equals(event.type, ignoreCase = true)) {
                activity.finish()
            }
        }

        private fun showWhenVideoSizeKnown(view: BrightcoveExoPlayerVideoView, event: Event) {
            // Guards on the event type, so only a size event changes visibility.
            if (event.type.equals(EventType.VIDEO_SIZE_KNOWN, ignoreCase = true)) {
                view.visibility = View.VISIBLE
            }
        }
    }
}
