/*
 * Shows one podcast episode's details with play, pause and download controls. onCreateView
 * inflates the layout and splits it into nested bindings, then onViewCreated resolves the episode
 * and channel keys and observes the channel info of a per-channel view model. Each non-null
 * channel emission binds the matching episode, creates the PlaybackController once, and records a
 * page view. Playback listener callbacks go through syncPlayback, which re-binds only when the
 * playing episode is this fragment's episode. The binding fields hold views only between
 * onCreateView and onDestroyView, and every require* accessor throws outside that window.
 */
package com.sylavel.handset.podcast.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.sylavel.android_analytics.AnalyticsConstants
import com.sylavel.android_analytics.AnalyticsManager
import com.sylavel.couriermail.R
import com.sylavel.handset.podcast.model.AnalyticsEventType
import com.sylavel.handset.podcast.model.ChannelInfo
import com.sylavel.handset.podcast.model.PodcastAnalyticsEvent
import com.sylavel.handset.podcast.model.PodcastEpisodeInfo
import com.sylavel.handset.podcast.ui.service.PlaybackController
import databinding.EpisodeContentBinding
import databinding.EpisodeControlsBinding
import databinding.ErrorLayoutBinding
import databinding.FragmentEpisodeBinding
import app.image.ImageViewExtensionsKt
import m90.o_2
import util.AudioUtils
import util.ContentLoadingHelper
import util.DownloadStatus
import util.ErrorReporter
import util.FeatureFlags
import util.PlayerState
import util.TextFormatter
import va0.c_2
import viewmodel.ChannelSessionViewModel
import viewmodel.ChannelStateViewModel
import viewmodel.ChannelStateViewModelFactory

class EpisodeFragment : Fragment() {

    private val logTag = EpisodeFragment::class.java.simpleName
    private var downloadStatusText: TextView? = null
    private var playbackController: PlaybackController? = null
    private var channelViewModel: ChannelStateViewModel? = null
    private var episodeId: String? = null
    private var blurredBackground: ImageView? = null
    private var channelTitle: TextView? = null
    /**
     * Assigned in onViewCreated before any other use, so loadEpisode and the observer must not run
     * before onViewCreated.
     */
    private lateinit var contentLoadingHelper: ContentLoadingHelper
    /**
     * Assigned only when the standalone flag is on, so reading it in other builds throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backText: TextView

    /**
     * Set to null in onDestroyView, after which the require* accessors throw
     * IllegalStateException.
     */
    private var binding: FragmentEpisodeBinding? = null
    private var contentBinding: EpisodeContentBinding? = null
    private var playerBinding: ErrorLayoutBinding? = null
    private var controlsBinding: EpisodeControlsBinding? = null
    /**
     * Null when the host activity does not implement TrackingListener, and then trackPageView
     * skips the episode callback.
     */
    private var channelCallbacks: ChannelFragment.TrackingListener? = null

    /**
     * Scoped to the activity, so it shares channel key and category state with other fragments of
     * the same activity.
     */
    private val sharedViewModel: ChannelSessionViewModel by activityViewModels()

    /**
     * Read from the arguments each time it is accessed.
     */
    private val sectionName
        get() = arguments?.let {
        // Null when the fragment has no arguments, which makes trackPageView fall back to the
        // shared category.
        TrackingContext.from(it).section
    }

    companion object

    /**
     * Exactly one of the two buttons is visible at a time: pause while playing, play otherwise.
     */
    private fun updatePlayPauseVisibility(isPlaying: Boolean) {
        requireControlsBinding().exoPlay.visibility = if (!isPlaying) View.VISIBLE else View.GONE
        requireControlsBinding().exoPause.visibility = if (isPlaying) View.VISIBLE else View.GONE
    }

    /**
     * Fills the title, description, date, image, explicit badge and download button from the
     * episode. It also derives the play or pause state by comparing the controller's playing media
     * id with this episode's id.
     */
    private fun bindEpisode(episodeInfo: PodcastEpisodeInfo) {

        val timeAgo = AudioUtils.formatPublishDate(context, episodeInfo.publishDate)
        val timeDuration = AudioUtils.formatDuration(context, episodeInfo.duration)

        requireContentBinding().episodeInfoPublishDate.text = timeAgo
        // With either flag on, the duration and the relative date are joined by a middle dot, as
        // in "D · T", and otherwise only the duration is shown.
        requireContentBinding().episodeControls.episodeDuration.text =
            if (FeatureFlags.isAdobeAnalyticsEnabled() || FeatureFlags.isStandaloneApp())
                "$timeDuration \u00B7 $timeAgo"
            else timeDuration
        // Link movement lets links inside the formatted description respond to taps.
        requireContentBinding().episodeInfoDescription.movementMethod = LinkMovementMethod.getInstance()
        requireContentBinding().episodeInfoDescription.text =
            o_2.e1(TextFormatter.formatDescription(episodeInfo.description ?: ""))
        requireContentBinding().episodeInfoTitle.text =
            o_2.e1(TextFormatter.formatTitle(episodeInfo.title ?: ""))

        // The channel title comes from the view model's current channel value, and the view exists
        // only if the layout has that id.
        if (channelTitle != null) {
            channelTitle!!.text = TextFormatter.formatTitle(channelViewModel?.getChannelInfo()?.value?.title)
        }
        context?.let {

            // Outside standalone builds the image loader gets 0 instead of a placeholder resource.
            val placeholder = if (FeatureFlags.isStandaloneApp()) R.drawable.channel_image_placeholder else 0
            AudioUtils.loadImage(
                context as Context,
                episodeInfo.imageUrl,
                requireContentBinding().episodeInfoImage,
                placeholder
            )
            blurredBackground?.let { ImageViewExtensionsKt.loadBitmap(it, episodeInfo.imageUrl) }
        }

        requireContentBinding().viewEpisodeInfoIsExplicit.visibility =
            if (episodeInfo.isExplicit == true) View.VISIBLE else View.GONE
        requireControlsBinding().downloadButton.setEpisodeToDownload(episodeInfo)
        // When no controller exists yet, the left side is null, so the play button shows unless
        // the episode's media id is also null.
        updatePlayPauseVisibility(
            playbackController?.getPlayingMediaId() == episodeInfo.mediaId
        )
        // Refresh the player controls layout
        val playerView = activity?.findViewById<View>(R.id.exo_controller_placeholder)
        playerView?.requestLayout()
        playerView?.invalidate()
    }

    private fun requireBinding(): FragmentEpisodeBinding {
        return checkNotNull(binding)
    }

    private fun requirePlayerBinding(): ErrorLayoutBinding {
        return checkNotNull(playerBinding)
    }

    private fun requireContentBinding(): EpisodeContentBinding {
        return checkNotNull(contentBinding)
    }

    private fun requireControlsBinding(): EpisodeControlsBinding {
        return checkNotNull(controlsBinding)
    }

    /**
     * Re-binds only when the playing episode id equals this fragment's episodeId and its channel
     * matches the episode's showId or the channel is a live stream. Nothing runs while the current
     * channel value or its showId is null.
     */
    private fun syncPlayback() {
        val playbackKey = playbackController?.getPlayingEpisodeKey()
        val episodeChannel = channelViewModel?.getChannelInfo()?.value?.findEpisodeByEpisodeId(
            playbackKey?.episodeId,
        )

        channelViewModel?.getChannelInfo()?.value?.showId?.let { currentChannelId ->

            if (playbackKey?.episodeId == episodeId &&
                (
                        playbackKey?.channelId == episodeChannel?.showId ||
                                AudioUtils.isLiveStreamChannel(channelViewModel?.getChannelInfo()?.value)
                        )
            ) {
                // The playing media id is stored in the view model before re-binding, so both hold
                // the same playing state.
                channelViewModel?.setPlayingMediaId(playbackController?.getPlayingMediaId())
                showChannelEpisode(channelViewModel?.getChannelInfo()?.value)
            }
        }
    }

    /**
     * Builds a pipe-separated page name of prefix, "audio", section, channel name and episode
     * title, skipping any part that is null. For example, section "news", channel "Daily" and
     * title "Ep1" give "<prefix>|audio|news|Daily|Ep1".
     */
    private fun trackPageView(episode: PodcastEpisodeInfo) {

        val sectionName = this.sectionName
        val params: MutableMap<String, String> = mutableMapOf()
        val pageName = StringBuffer()

        params[AnalyticsConstants.ContextDataKey.SECTION.toString()] = "audio"

        pageName.append(getString(R.string.analytics_page_name_prefix))
        pageName.append("|")
        pageName.append("audio")

        if (sectionName != null) {
            params[AnalyticsConstants.ContextDataKey.SECTION_LEVEL_2.toString()] = sectionName
            pageName.append("|")
            pageName.append(sectionName)
        } else sharedViewModel.getCategory()?.let { section ->
            params[AnalyticsConstants.ContextDataKey.SECTION_LEVEL_2.toString()] = section
            pageName.append("|")
            pageName.append(section)
        }

        // Channel name
        sharedViewModel.getChannelAndCategory()?.first?.let { name ->
            params["audio.channel"] = name
            pageName.append("|")
            pageName.append(name)
        }

        sharedViewModel.getChannelAndCategory()?.second?.let { categoty ->
            params["audio.category"] = categoty
        }

        // Store Episode details
        params["audio.ep.id"] = episode.showId
        episode.title?.let { name ->
            params["audio.ep.name"] = name
            pageName.append("|")
            pageName.append(name)
        }

        // Gets the same section fallback as the page name, then the category and the channel name
        // in that order.
        channelCallbacks?.onEpisodeTracked(
            sectionName ?: sharedViewModel.getCategory(),
            sharedViewModel.getChannelAndCategory()?.second,
            sharedViewModel.getChannelAndCategory()?.first,
            episode
        )

        // The two flags are checked independently, so both trackers can receive the same page name
        // and params.
        if (FeatureFlags.isAdobeAnalyticsEnabled())
            AnalyticsManager.getInstance().trackPage(pageName.toString(), params)

        if (FeatureFlags.isStandaloneApp())
            c_2.c().m(
                PodcastAnalyticsEvent(
                    AnalyticsEventType.PAGE_VIEW, pageName.toString(), params
                )
            )
    }

    /**
     * Does nothing for a null channel.
     */
    private fun showChannelEpisode(channel: ChannelInfo?) {
        channel?.let {
            loadEpisode(it, episodeId)
        }
    }

    /**
     * Callers pass this fragment's episodeId as datasource, and it is forwarded to play. When the
     * episode is missing from a live-stream channel, the view model's current episode is re-bound
     * as not downloaded. Any other miss shows the error layout.
     */
    private fun loadEpisode(channel: ChannelInfo, datasource: String?) {

        var episodeLoaded = false
        val searchEpisode = channel.findEpisodeByEpisodeId(episodeId)

        if (searchEpisode != null) {
            channelViewModel?.setCurrentEpisode(searchEpisode)
            bindEpisode(searchEpisode)
            // The listeners are replaced on every load, so play always uses the channel from the
            // latest emission.
            requireControlsBinding().exoPause.setOnClickListener {
                playbackController?.pause()
            }
            requireControlsBinding().exoPlay.setOnClickListener {
                playbackController?.play(channel, datasource)
            }
            episodeLoaded = true
        }
        if (!episodeLoaded) {
            if (AudioUtils.isLiveStreamChannel(channel)) {
                if (channelViewModel?.getCurrentEpisode() != null) {
                    channelViewModel?.getCurrentEpisode()?.downloadStatus =
                        DownloadStatus.NOT_DOWNLOADED
                    bindEpisode(channelViewModel?.getCurrentEpisode()!!)
                    return
                }
            }
            contentLoadingHelper.showError()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host without the interface leaves the callbacks null.
        channelCallbacks = context as? ChannelFragment.TrackingListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onViewCreated resolves this value again with more fallbacks and overwrites it.
        episodeId = arguments?.let {
            TrackingContext.from(it).episodeId
        }
        // The parent is not attached here because the fragment manager adds the returned root view
        // itself.
        binding = FragmentEpisodeBinding.inflate(inflater, container, false)
        contentBinding = requireBinding().episodeInfo
        controlsBinding = requireContentBinding().episodeControls
        playerBinding = requireBinding().errorLayout
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        playerBinding = null
        contentBinding = null
        controlsBinding = null
    }

    override fun onDetach() {
        super.onDetach()
        // The controller outlives view destruction and is dropped only on detach, after which
        // initPlayer can create a new one.
        playbackController?.let { lifecycle.removeObserver(it) }
        playbackController = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The helper switches between the episode content and the error layout, and it starts in
        // the loading state.
        contentLoadingHelper = ContentLoadingHelper(
            listOf(requireContentBinding().episodeInfoContent), requirePlayerBinding()
        )
        contentLoadingHelper.showLoading()

        downloadStatusText = view.findViewById(R.id.download_status_text)
        blurredBackground = view.findViewById(R.id.blurred_bg)
        channelTitle = view.findViewById(R.id.channel_title)
        // Lookup order is fragment arguments, then the activity intent extras through
        // TrackingContext, then a raw string extra on the intent.
        episodeId =
            (arguments?.let { TrackingContext.from(it).episodeId })
                ?: (activity?.intent?.extras?.let { TrackingContext.from(it).episodeId })
        if (episodeId == null) {
            episodeId = activity?.intent?.getStringExtra("EpisodeFragment.KeyBundleEpisodeId")
        }
        var channelKey =
            arguments?.let { TrackingContext.from(it).channelKey }
                ?: activity?.intent?.extras?.let { TrackingContext.from(it).channelKey }
        if (channelKey == null) {
            channelKey = activity?.intent?.getStringExtra("EpisodeFragment.KeyBundleChannel")
        }

        // Empty strings end setup with an error, while null keys continue. A null channelKey is
        // then caught by channelObserved.
        val hasEmptyKey = (episodeId != null && episodeId!!.isEmpty()) ||
                (channelKey != null && channelKey!!.isEmpty())

        if (hasEmptyKey) {
            contentLoadingHelper.showError()
            return
        }

        // Stays false when there is no channel key, no activity or no channel LiveData, and each
        // of these cases shows the error layout.
        var channelObserved = false
        if (channelKey != null) {
            sharedViewModel.setChannelKey(channelKey)
            activity?.let {
                val factory =
                    ChannelStateViewModelFactory(it.application, channelKey)
                // Scoped to this fragment, so the factory builds the model only once per fragment
                // store and later calls reuse that instance.
                channelViewModel = ViewModelProvider(this, factory)
                    .get(ChannelStateViewModel::class.java)
                channelViewModel?.getChannelInfo()?.let { channelInfo ->
                    channelInfo.observe(viewLifecycleOwner) { channel ->
                        if (channel != null) {
                            // Binding happens before initPlayer, so the first bind sees no
                            // controller, and later playback callbacks correct the play state
                            // through syncPlayback.
                            showChannelEpisode(channel)
                            initPlayer()
                            channel.jsonCategory = sharedViewModel.getCategory()
                            // A page view is tracked on every non-null emission in which the
                            // episode is found.
                            channel.findEpisodeByEpisodeId(episodeId)?.let { episode ->
                                trackPageView(episode)
                            }
                            // Runs after showChannelEpisode, so the final state set for a non-null
                            // emission is content.
                            contentLoadingHelper.showContent()
                        } else {
                            contentLoadingHelper.showError()
                        }
                    }
                    channelObserved = true
                }
            }
        }
        if (!channelObserved) {
            contentLoadingHelper.showError()
        }

        downloadStatusText?.setOnClickListener {
            // Tapping the status text works the same as tapping the download button.
            requireControlsBinding().downloadButton.performClick()
        }

        // The listener maps status code 3 to the downloaded label, 2 to the downloading label, and
        // any other value to the download label.
        requireControlsBinding().downloadButton.setDownloadButtonStatusUpdateListener { i ->
            when (i) {
                3 ->
                    downloadStatusText?.text = resources.getString(R.string.downloaded)
                2 ->
                    downloadStatusText?.text = resources.getString(R.string.downloading)
                else -> downloadStatusText?.text = resources.getString(R.string.download)
            }
        }

        if (FeatureFlags.isStandaloneApp()) {
            // requireViewById throws if the layout lacks this id, so the standalone layout must
            // contain it.
            backText = view.requireViewById(R.id.back_button)

            backText.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Creates the controller only once per attach and registers it as an observer of the fragment
     * lifecycle. All three callbacks end in syncPlayback, and the error state first shows a
     * playback error.
     */
    private fun initPlayer() {

        if (playbackController == null) {
            playbackController = PlaybackController(activity, object : PlaybackController.PlaybackListener {
                override fun onPlayerStateChanged(playerState: PlayerState) {
                    if (playerState === PlayerState.ERROR) {
                        ErrorReporter.showPlaybackError(activity)
                    }
                    syncPlayback()
                }

                override fun onPlaybackRefreshed() {
                    syncPlayback()
                }

                override fun onPlaybackChanged(value: Int?, index: Int) {
                    syncPlayback()
                }
            })

            lifecycle.addObserver(playbackController!!)
        }
    }
}
