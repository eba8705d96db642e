/*
 * Plays a vertical list of videos in a ViewPager2, one video per page. The view model takes the
 * launch extra and publishes a state holding the list and a start index; the activity collects
 * that state, submits each list to VerticalVideoAdapter and moves the pager to the start page
 * once. Every page selection tells the view model, asks the adapter to play that page, and sends a
 * fetch request near the end of the list. Pause, resume, picture in picture and destroy drive
 * playback through the adapter and the current page's view holder.
 */
package com.sylavel.videos.ui

import android.app.PictureInPictureParams
import android.content.res.Configuration
import android.os.Bundle
import android.util.Rational
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewpager2.widget.ViewPager2
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.sylavel.handset.AppComponent
import com.sylavel.videos.R
import com.sylavel.videos.ui.adapter.VerticalVideoAdapter
import com.sylavel.videos.ui.dialog.SettingsBottomSheetFragment
import com.sylavel.videos.ui.models.VerticalVideosActivityUIState
import com.sylavel.videos.ui.viewholders.VerticalViewHolder
import com.sylavel.videos.util.FromScreen
import com.sylavel.videos.util.StringEncoderDecoder
import com.sylavel.videos.util.VideoListEvent
import com.sylavel.videos.viewmodels.VideoListActivityViewModel
import content.ContentRepository
import contentapi.ContentFetcher
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import datasource.StoryMapper
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import playback.BrightcoveAccount
import playback.BrightcoveConfig
import preferences.VideoPreferenceManager
import tracking.VideoCommentsHelper
import tracking.VideoEventTracker

/**
 * The vertical video list: the videos it is opened with (extra "videoListMetadata", the encoded
 * JSON of VideoArguments), one per page, swiped up and down, opening at the chosen one. The page
 * in view plays; near the end of a list that allows it, more videos are fetched. The player's settings control opens
 * the video's settings sheet (SettingsBottomSheetFragment, a Hilt fragment: this activity holds its component).
 */
class VideosListActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    /**
     * Lazy, so no Hilt component exists until something first asks for one.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Lazy, because resources and application are only usable once the activity is attached; all
     * three are first read from onCreate.
     */
    private val apiKey by lazy { getString(R.string.content_api_key) }
    /**
     * The view model's StoryMapper and commentsHelper share this one repository.
     */
    private val contentRepository by lazy {
        ContentRepository(ContentFetcher.api(ContentFetcher.contentDomain(application)))
    }
    /**
     * The view model and every view holder's like and unlike callbacks use this same helper.
     */
    private val commentsHelper by lazy { VideoCommentsHelper(application, contentRepository, apiKey) }

    /**
     * viewModels runs this factory only when no view model is stored for this activity yet. After
     * a configuration change the existing instance is reused and these arguments are not built
     * again.
     */
    private val viewModel: VideoListActivityViewModel by viewModels {
        viewModelFactory {
            initializer {
                VideoListActivityViewModel(
                    createSavedStateHandle(),
                    StringEncoderDecoder(),
                    StoryMapper(contentRepository, getString(R.string.more_videos_route), apiKey),
                    commentsHelper,
                    VideoPreferenceManager(application)
                )
            }
        }
    }

    private lateinit var pager: ViewPager2
    private lateinit var adapter: VerticalVideoAdapter
    /**
     * Starts false on every creation of the activity, including recreation after a configuration
     * change.
     */
    private var positioned = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_videos_list)
        // The launch arguments go to the view model only on first creation; after recreation they
        // are not sent again.
        if (savedInstanceState == null) {
            viewModel.handleEvent(VideoListEvent.ArgumentsReceived(intent.getStringExtra(EXTRA_VIDEO_LIST_METADATA)))
        }
        // Sent on every creation, after ArgumentsReceived when that is sent too.
        viewModel.handleEvent(VideoListEvent.ArgumentsApplied)

        // The config, account, preferences and tracker below are built once per creation and
        // shared by every view holder the adapter creates.
        val config = BrightcoveConfig(getString(R.string.brightcove_account_id), getString(R.string.brightcove_policy_key))
        val account = BrightcoveAccount(getString(R.string.brightcove_playback_url), OkHttpClient())
        val preferences = VideoPreferenceManager(application)
        // These casts throw ClassCastException unless the application is a Hilt holder whose
        // component is an AppComponent.
        val tracker = VideoEventTracker(((application as GeneratedComponentManagerHolder).generatedComponent() as AppComponent).trackingContextV2())
        // The adapter calls this lambda once for each new view holder, passing the parent view.
        // Holders launch their coroutines in lifecycleScope, which is cancelled when the activity
        // is destroyed. A like or unlike with a null video does nothing, and the CTA link does
        // nothing.
        adapter = VerticalVideoAdapter(config) { parent ->
            VerticalViewHolder(
                view = VerticalVideoAdapter.inflate(parent),
                defaultBrightcoveConfig = config,
                brightcove = account,
                coroutineScope = lifecycleScope,
                videoPreferenceManager = preferences,
                videoEventTracker = tracker,
                onCloseClick = { finish() },
                onSettingClicked = { video, _ -> showSettings(video) },
                onCtaLinkClick = { },
                isDTTVVideo = true,
                fromScreen = FromScreen.VIDEO_LIST,
                videoCommentsHelper = commentsHelper,
                onUserLikedVideoClick = { video -> video?.let { commentsHelper.setLiked(VIEWER, it.videoId, true) } },
                onUserUnlikeVideoClick = { video -> video?.let { commentsHelper.setLiked(VIEWER, it.videoId, false) } },
                onUserLikedVideoIds = null,
                onFetchCommentsCount = null
            )
        }
        pager = requireViewById(R.id.videos_pager)
        pager.adapter = adapter
        // This callback fires on a swipe and on a setCurrentItem that changes the page. It is how
        // a newly shown page starts playing.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = onVideoSelected(position)
        })

        // Collection runs only while the activity is at least started, is cancelled when it stops,
        // and starts again on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { show(it) }
            }
        }
    }

    private fun show(state: VerticalVideosActivityUIState) {
        adapter.submit(state.videoList)
        // The list opens once at the chosen video; later updates (more videos) keep the page.
        if (!positioned && state.videoList.isNotEmpty()) {
            positioned = true
            // Checking for a non-empty list first matters, because coerceIn(0, -1) throws. With 5
            // videos, a videoIndex of 7 gives 4, a null index gives 0, and -1 gives 0.
            val start = (state.videoIndex ?: 0).coerceIn(0, state.videoList.lastIndex)
            // setCurrentItem to the page already shown fires no page-selected callback, so that
            // page is selected by hand here.
            if (pager.currentItem == start) onVideoSelected(start) else pager.setCurrentItem(start, false)
        }
    }

    /** The settings sheet of the video in view; its captions switch only for a video that has captions. */
    private fun showSettings(video: Video) {
        // If the current page has no media parameters, no sheet opens.
        val params = adapter.mediaParamsAt(pager.currentItem) ?: return
        val hasCaption = BaseVideoView.ClosedCaptioningController().checkIfCaptionsExist(video)
        SettingsBottomSheetFragment(params, false, hasCaption).show(supportFragmentManager, SettingsBottomSheetFragment.TAG)
    }

    private fun onVideoSelected(position: Int) {
        viewModel.emitVideoSelected(position)
        adapter.play(position)
        // With itemCount 10, selecting page 8 or 9 sends FetchMore.
        if (position >= adapter.itemCount - 2) viewModel.handleEvent(VideoListEvent.FetchMore(position))
    }

    override fun onPause() {
        super.onPause()
        // In picture in picture the activity is paused but its video keeps playing.
        if (isInPictureInPictureMode) return
        // Setting this flag lets onResume restart playback only after a pause that stopped it. A
        // pause in picture in picture never sets it.
        viewModel.setPaused(true)
        adapter.play(RECYCLED)
    }

    /** Leaving the app from the list keeps its video playing in a small window. */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Picture in picture starts only when a holder is bound to the page in view.
        if (adapter.holderAt(pager.currentItem) != null) {
            // Rational(9, 16) is width to height, which gives a portrait window.
            enterPictureInPictureMode(PictureInPictureParams.Builder().setAspectRatio(Rational(9, 16)).build())
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Without a bound holder for the page in view, the mode change is ignored.
        val holder = adapter.holderAt(pager.currentItem) ?: return
        when {
            isInPictureInPictureMode -> holder.playPipVideo()
            // Back to full screen: the video plays on with its controls.
            lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) -> holder.playVideoState()
            // The small window was closed.
            else -> holder.pausePipVideo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resuming from picture in picture does not restart the page here, because onPause left
        // the flag unset.
        if (viewModel.isPaused()) {
            viewModel.setPaused(false)
            adapter.play(pager.currentItem)
        }
    }

    override fun onDestroy() {
        // The adapter's players are released before the superclass destroys the activity.
        adapter.release()
        super.onDestroy()
    }

    companion object {
        /**
         * Callers put the encoded list under this key; it is read on first creation only.
         */
        const val EXTRA_VIDEO_LIST_METADATA = "videoListMetadata"

        /** Likes are kept for the viewer of this device. */
        private const val VIEWER = "viewer"
        /**
         * onPause passes this to adapter.play in place of a page position.
         */
        private const val RECYCLED = -1
    }
}
