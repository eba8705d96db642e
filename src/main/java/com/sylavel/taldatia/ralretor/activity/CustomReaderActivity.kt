/*
 * Hosts the reader SDK's container and supplies its own views for Brightcove embeds through an
 * external embedding handler, registered in doPostOnCreate and cleared in onDestroy. Each embed is
 * built once per media tracking key and cached. Inline players are also kept in a second map, so a
 * page change can pause them all. A full-screen request moves a player's layout into the
 * fragmentBrightcoveTarget container, and onBackPressed puts it back into a view whose id is
 * derived from the media's geometry. playbackActive follows play and pause events, so the player
 * is restarted after each move if it was playing.
 */
package com.sylavel.taldatia.ralretor.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import util.TodaysPaperUtil
import com.brightcove.player.edge.OfflineCatalog
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventEmitterImpl
import com.brightcove.player.event.EventListener
import com.brightcove.player.event.EventType
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.sylavel.taldatia.ralretor.R
import com.sollario.reader_sdk.ReaderManagerInstance
import com.sollario.reader_sdk.activity.reader.PSReaderContainerActivity
import com.sollario.reader_sdk.component.action.Action
import com.sollario.reader_sdk.component.embedding.IExternalEmbeddingHandler
import com.sollario.reader_sdk.component.`object`.content.MediaObject
import logging.DebugLog
import java.io.Serializable
import javax.inject.Inject
import dagger.hilt.android.internal.managers.ActivityComponentManager
import injectors.ActivityComponent

class CustomReaderActivity : PSReaderContainerActivity() {

    /**
     * Cache keyed by media tracking value, holding inflated player layouts and lightbox thumbnail
     * images, returned again when the SDK re-requests the same embed.
     */
    private lateinit var mCustomViews: HashMap<String, View>
    /**
     * Holds only inline players, under the same keys, so PAGE_CHANGED can pause each one.
     */
    private lateinit var mCustomPlayerViews: HashMap<String, BrightcoveExoPlayerVideoView>
    /**
     * Parent the full-screen view was taken from; non-null is what onBackPressed treats as being
     * in full screen.
     */
    private var originalContainer: ViewGroup? = null
    private var fullscreenContainer: ViewGroup? = null
    private var fullscreenView: View? = null
    private var fullscreenPlayer: BrightcoveExoPlayerVideoView? = null
    /**
     * One flag for all players: the last DID_PLAY or DID_PAUSE from any embed decides it.
     */
    private var playbackActive: Boolean = false
    /**
     * Media currently shown full screen; the embed handler and the full-screen toggle both compare
     * against it.
     */
    private var fullscreenMedia: MediaObject? = null

    @Inject
    lateinit var ralreTorUtil: TodaysPaperUtil

    /**
     * Opens the standalone player only when param3 equals "LIGHTBOX", ignoring case; other media
     * are ignored. "arg_content" is the key BrightcovePlayerActivity reads.
     */
    private fun launchLightbox(media: MediaObject) {
        try {
            if ("LIGHTBOX".equals(media.param3, ignoreCase = true)) {
                val intent = Intent(this, BrightcovePlayerActivity::class.java)
                intent.putExtra("arg_content", media as Serializable)
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Records the media, view and player before reparenting, because onBackPressed and the embed
     * handler rely on these fields.
     */
    private fun moveToFullScreen(media: MediaObject, view: View,
                                 fullscreenPlayer: BrightcoveExoPlayerVideoView) {
        try {
            fullscreenMedia = media
            fullscreenContainer?.visibility = View.VISIBLE
            fullscreenView = view

            val parent = view.parent
            originalContainer = if (parent is ViewGroup) parent else null
            // A view can have only one parent, so it must leave its current container before being
            // added to the full-screen one.
            originalContainer?.removeView(fullscreenView)
            fullscreenContainer?.addView(fullscreenView)

            this.fullscreenPlayer = fullscreenPlayer
            // Reparenting is followed by a start only when the last play/pause event was a play.
            if (playbackActive) {
                fullscreenPlayer.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun doPostOnCreate(isRestoredActivity: Boolean) {
        super.doPostOnCreate(isRestoredActivity)
        // The reader SDK creates this activity, so its field is filled here from the app's graph.
        (ActivityComponentManager(this).generatedComponent() as ActivityComponent).inject(this)

        // The maps are created before the handler is registered, because the handler reads and
        // fills them.
        mCustomViews = HashMap()
        mCustomPlayerViews = HashMap()
        fullscreenContainer = findViewById(R.id.fragmentBrightcoveTarget)
        // The handler is set on the SDK singleton and captures this activity, which is why
        // onDestroy clears it.
        ReaderManagerInstance.getInstance().embeddingManager
                .setExternalHandler(object : IExternalEmbeddingHandler {
                    // Returns a cached view, a blank placeholder, a newly built inline player or a
                    // thumbnail image. It returns null when no image URL is found or an exception
                    // is caught.
                    override fun getBrightcoveEmbed(context: Context, media: MediaObject): View? {
                        val activity = this@CustomReaderActivity
                        try {
                            // A null tracking key makes the !! below throw, and the catch turns
                            // that into a null result.
                            val trackingKey = media.tracking
                            var view: View? = mCustomViews[trackingKey]
                            if (view != null) {
                                // The player currently shown full screen is replaced by an empty placeholder
                                if (fullscreenMedia?.tracking.equals(
                                                trackingKey,
                                                ignoreCase = true)) {
                                    // A fresh, uncached blank view is returned, because the real
                                    // player is attached to the full-screen container and cannot
                                    // take a second parent. The cache keeps the real player for
                                    // later requests.
                                    view = View(context)
                                    view!!.layoutParams =
                                            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.MATCH_PARENT)
                                }
                            } else if (!"LIGHTBOX".equals(media.param3,
                                            ignoreCase = true)) {
                                val inflated =
                                        LayoutInflater.from(context).inflate(
                                                R.layout.ps_view_brightcoveplayer,
                                                null)
                                view = inflated
                                val playerView = inflated.requireViewById<BrightcoveExoPlayerVideoView>(R.id.brightcovePlayer)
                                val listener = EventListener { event ->
                                    DebugLog.tag("BrightCove").log("Event: $event")
                                    // DID_ENTER_FULL_SCREEN is registered but has no branch, so it
                                    // is ignored here.
                                    when (event.type) {
                                        EventType.ENTER_FULL_SCREEN -> {
                                            // This acts as a toggle: a second full-screen request
                                            // from the media already full screen is handled as
                                            // Back, which returns it to the page.
                                            if (media != fullscreenMedia) {
                                                activity.moveToFullScreen(media,
                                                        inflated,
                                                        playerView)
                                            } else {
                                                activity.onBackPressed()
                                            }
                                        }
                                        EventType.DID_PLAY -> activity.playbackActive = true
                                        EventType.DID_PAUSE -> activity.playbackActive = false
                                    }
                                }
                                val eventEmitter: EventEmitter = EventEmitterImpl()
                                eventEmitter.on(EventType.DID_ENTER_FULL_SCREEN, listener)
                                eventEmitter.on(EventType.DID_PLAY, listener)
                                eventEmitter.on(EventType.DID_PAUSE, listener)
                                eventEmitter.on(EventType.ENTER_FULL_SCREEN, listener)
                                eventEmitter.enable()
                                playerView.eventEmitter = eventEmitter

                                var videoId = media.param1
                                if (TextUtils.isEmpty(videoId)) {
                                    videoId = media.target
                                }
                                // Built with the context the SDK passes in; the lookup result goes
                                // to EmbedVideoListener.
                                val offlineCatalog =
                                        OfflineCatalog(context, eventEmitter,
                                                ralreTorUtil.brightcoveAccountId(),
                                                ralreTorUtil.brightcovePolicyKey())
                                offlineCatalog.findVideoByID(videoId,
                                        EmbedVideoListener(playerView, media))

                                // The root layout is cached for reuse, while only the player view
                                // goes into the map that page changes pause.
                                mCustomViews[trackingKey!!] = inflated
                                mCustomPlayerViews[trackingKey] = playerView
                            } else {
                                // For lightbox media, param5 is used as the image URL, falling
                                // back to the SDK's media-file endpoint. If both are empty,
                                // nothing is cached, view stays null and a later call tries again.
                                var imageUrl = media.param5
                                if (TextUtils.isEmpty(imageUrl)) {
                                    val uri =
                                            ReaderManagerInstance.getInstance().endpointManager
                                                    .getMediaFileEndpoint(media, 0L)
                                    imageUrl = uri?.toString()
                                }
                                if (!TextUtils.isEmpty(imageUrl)) {
                                    val imageView = ImageView(context)
                                    imageView.setBackgroundColor(Color.TRANSPARENT)
                                    imageView.layoutParams =
                                            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.MATCH_PARENT)
                                    // The URL is kept on the view under tag_imageUrl alongside the
                                    // image load.
                                    imageView.setTag(R.id.tag_imageUrl, imageUrl)
                                    ReaderManagerInstance.getInstance().imageManager
                                            .loadImage(imageView,
                                                    imageUrl)
                                    // Cached so the same image view is returned next time; it is
                                    // not added to the player map, so page changes don't touch it.
                                    mCustomViews[trackingKey!!] = imageView
                                    view = imageView
                                }
                            }
                            return view
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        return null
                    }

                    override fun getVideoEmbed(context: Context,
                                               media: MediaObject): Void? {
                        // Returns null, so this handler supplies nothing for plain video embeds.
                        return null
                    }

                    override fun getLightboxVideoEmbed(context: Context,
                                                       media: MediaObject): Void? {
                        // Returns null, so this handler supplies nothing for lightbox video
                        // embeds.
                        return null
                    }
                })
    }

    /**
     * OPEN_VIDEO with a MediaObject param opens the lightbox player, and PAGE_CHANGED pauses every
     * inline player. The action is always passed on to super, whose result is returned, so the
     * SDK's own handling still runs.
     */
    override fun handleAction(action: Action): Boolean {
        try {
            when (action.name) {
                Action.ActionName.OPEN_VIDEO -> {
                    val media = action.getParam(Action.ActionParam.MEDIA_OBJECT)
                    if (media is MediaObject) {
                        launchLightbox(media)
                    }
                }
                Action.ActionName.PAGE_CHANGED -> for (playerView in mCustomPlayerViews.values) {
                    playerView.pause()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return super.handleAction(action)
    }

    override fun onDestroy() {
        // Cleared before super so the SDK singleton no longer holds or calls into this activity.
        ReaderManagerInstance.getInstance().embeddingManager.setExternalHandler(null)
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (originalContainer != null) {
            try {
                fullscreenContainer?.removeView(fullscreenView)

                // The embed's original container id is derived from the media object's geometry
                val fullscreenMedia = fullscreenMedia
                // Sums the four geometry values and converts to Int; for example x 10, y 20, width
                // 300, height 200 gives id 530. With no full-screen media, the id is 0.
                val viewId =
                        (fullscreenMedia?.let { it.x + it.y + it.width + it.height } ?: 0)
                        .toInt()

                val placeholder = findViewById<View>(viewId)
                // If no view has that id, or it is not a ViewGroup, the player is left detached,
                // yet the full-screen state below is still cleared.
                if (placeholder is ViewGroup) {
                    placeholder.addView(fullscreenView)
                    if (playbackActive) {
                        fullscreenPlayer?.start()
                    }
                }
                // Clearing these makes the next Back press use default handling and stops the
                // embed handler from returning placeholders for this tracking key.
                this.fullscreenMedia = null
                originalContainer = null
                fullscreenView = null
                fullscreenContainer?.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            super.onBackPressed()
        }
    }

    /**
     * Adds the found video to an embedded player and starts it only if the media is marked
     * autoplay; failures are printed, not rethrown.
     */
    internal class EmbedVideoListener(private val view: BrightcoveExoPlayerVideoView,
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
}
