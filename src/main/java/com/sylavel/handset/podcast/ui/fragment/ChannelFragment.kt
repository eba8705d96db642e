/*
 * Shows one podcast channel as an episode list. The channel id comes from the arguments or the
 * activity-scoped session view model, and it keys a fragment-scoped ChannelStateViewModel whose
 * LiveData drives the whole screen. Each non-null emission records a page view (at most once),
 * creates the PlaybackController on first use, and renders or refreshes the adapter. Playback
 * callbacks go through refreshPlayingState, which marks the playing episode and tells the adapter
 * to redraw. FeatureFlags choose the adapter type, the style of the follow control and whether
 * scrolling animates the action bar colour. The observer needs contentLoadingHelper and binding,
 * so onViewCreated must run before the first emission.
 */
package com.sylavel.handset.podcast.ui.fragment

import adapter.ChannelAdapter
import adapter.DownloadsChannelAdapter
import audio.AnalyticsEventFactory
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.media3.exoplayer.offline.DownloadService
import com.sylavel.android_analytics.AnalyticsConstants.ContextDataKey as AnalyticsKey
import com.sylavel.android_analytics.AnalyticsManager as AnalyticsTracker
import com.sylavel.couriermail.R
import com.sylavel.handset.podcast.model.AnalyticsEventType
import com.sylavel.handset.podcast.model.ChannelInfo
import com.sylavel.handset.podcast.model.PodcastAnalyticsEvent
import com.sylavel.handset.podcast.model.PodcastEpisodeInfo
import com.sylavel.handset.podcast.model.PodcastPlayingItemDeleteEvent
import com.sylavel.handset.podcast.ui.service.PlaybackController
import com.sylavel.handset.podcast.ui.service.PodcastDownloadService
import databinding.ErrorLayoutBinding
import databinding.FragmentChannelBinding
import app.podcast2.ChannelEpisodeAdapter
import app.podcast.ChannelFollowManager
import audio.AudioAnalyticsTracker
import util.AudioUtils
import util.ContentLoadingHelper
import util.ErrorReporter
import util.FeatureFlags
import util.PlayerState
import viewmodel.ChannelSessionViewModel
import viewmodel.ChannelStateViewModel
import viewmodel.ChannelStateViewModelFactory

class ChannelFragment : PodcastBaseFragment() {

    companion object {
        /**
         * The id goes under the same key that onActivityCreated reads first; passing the literal
         * "DOWNLOADS_CHANNEL" makes isDownloadsChannel true and turns the page into the downloads
         * list.
         */
        fun newInstance(channelId: String): ChannelFragment {
            val channelFragment = ChannelFragment()
            val bundle = Bundle().apply {
                putString("ChannelFragment.KeyBundleChannel", channelId)
            }
            channelFragment.arguments = bundle
            return channelFragment
        }
    }

    /**
     * The !! throws a NullPointerException between onDestroyView, which clears bindingRef, and the
     * next onCreateView, so any callback that touches binding must only run while the view exists.
     */
    private val binding get() = bindingRef!!
    private var bindingRef: FragmentChannelBinding? = null
    private lateinit var errorLayoutBinding: ErrorLayoutBinding

    private lateinit var contentLoadingHelper: ContentLoadingHelper
    private var playbackService: PlaybackController? = null
    /**
     * Stops duplicate page views. It is set only at the end of trackPageView and is never reset in
     * this class, so both the observer and onResume check it.
     */
    private var pageViewTracked = false
    private var playbackListener: PlaybackListener? = null
    private var trackingListener: TrackingListener? = null
    private var channelState: ChannelStateViewModel? = null

    lateinit var audioAnalyticsTracker: AudioAnalyticsTracker
    private val viewModel by activityViewModels<ChannelSessionViewModel>()

    /**
     * Holds a colour resource id, not an ARGB value. updateActionBarColor compares it with the
     * target id to decide whether to animate.
     */
    private var currentColor = android.R.color.transparent
    /**
     * These three views are assigned only when the redesign flag is on, so reading them with the
     * flag off throws UninitializedPropertyAccessException.
     */
    lateinit var favouriteText: TextView
    lateinit var toolbar: View
    lateinit var backText: TextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host activity that implements PlaybackListener receives the adapter callbacks itself.
        // Otherwise the fallback passes play and download-state requests to playbackService with
        // the current channel, and the ?. call drops them until initPlayerService has created the
        // controller.
        playbackListener = if (context is PlaybackListener) {
            context
        } else {
            object : PlaybackListener {
                override fun onPlayRequested() {
                    playbackService?.play(channelState?.channel?.value)
                }

                /**
                 * The fallback ignores progress updates.
                 */
                override fun onProgressChanged(episodeId: String, progress: Int) = Unit

                override fun onDownloadStateChanged(state: Int?) {
                    playbackService?.updateDownloadState(channelState?.channel?.value, state)
                }
            }
        }
        // Null when the host does not implement TrackingListener; trackPageView then skips
        // onSectionChanged.
        trackingListener = context as? TrackingListener
    }

    override fun onDetach() {
        super.onDetach()
        playbackListener = null
        // Undoes the lifecycle registration made in initPlayerService.
        playbackService?.let {
            lifecycle.removeObserver(it)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The id is resolved in order: the key written by newInstance, then ChannelArgs from the
        // same bundle, then the id already stored on the activity-scoped view model.
        arguments?.let { bundle ->
            val channelId =
                bundle.getString("ChannelFragment.KeyBundleChannel")
                    ?: ChannelArgs.fromBundle(bundle).channelId ?: viewModel.channelId

            channelId?.let {
                // An empty id skips all setup, so no observer is registered and the list is never
                // filled.
                if (it.isNotEmpty()) {
                    // Storing the id on the activity-scoped model lets the fallback above reuse it
                    // when a later instance has no id in its arguments.
                    viewModel.channelId = it
                    activity?.let { activity ->
                        val viewModelFactory = ChannelStateViewModelFactory(
                            activity.application, it
                        )
                        // Scoped to this fragment. The factory, and with it the id, is used only
                        // when the ViewModel is first created; after that the provider returns the
                        // existing instance.
                        channelState = ViewModelProvider(
                            this, viewModelFactory
                        ).get(ChannelStateViewModel::class.java)
                        // viewLifecycleOwner stops delivery after onDestroyView, which keeps
                        // binding non-null inside this callback.
                        channelState?.channel?.observe(viewLifecycleOwner) { channel ->
                            if (channel != null) {
                                if (!pageViewTracked) trackPageView(channelState?.channel?.value)
                                // Only the first non-null emission creates the controller; after
                                // that the null check in initPlayerService makes the call do
                                // nothing.
                                initPlayerService()

                                // Copies the category held on the session model onto the channel
                                // object, so it is set before rendering.
                                channel.jsonCategory = viewModel.jsonCategory

                                // Stores a (title, category) pair on the activity-scoped model.
                                viewModel.section = channel.title to channel.category
                                refreshPlayingState()
                                // Makes onPrepareOptionsMenu run again, so the follow item appears
                                // and reflects isFavourite now that a channel value exists.
                                this.activity?.invalidateOptionsMenu()
                                renderChannel()
                            } else {
                                contentLoadingHelper.showError()
                                binding.swipeRefresh.isRefreshing = false
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingRef = FragmentChannelBinding.inflate(inflater, container, false)
        val root = binding.root
        errorLayoutBinding = binding.errorLayout
        // requireViewById throws if an id is missing from the inflated layout, so the redesigned
        // layout must contain all three views.
        if (FeatureFlags.isRedesignEnabled()) {
            favouriteText = root.requireViewById(R.id.add_to_favorite)
            toolbar = root.requireViewById(R.id.toolbar)
            backText = root.requireViewById(R.id.back_button)
            // Checks the raw argument, because no channel model exists yet at this point.
            if (isDownloadsChannel()) {
                toolbar.visibility = View.GONE
            }
            backText.setOnClickListener { requireActivity().onBackPressed() }
        }
        // Without this the options-menu callbacks below are never called.
        setHasOptionsMenu(true)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here, before the observer in onActivityCreated can call showError or showContent
        // on it.
        contentLoadingHelper =
            ContentLoadingHelper(listOf(binding.recyclerView), errorLayoutBinding)
                .apply { attach() }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
        }
        // A refresh leads to a new emission; renderChannel or the error branch then clears
        // isRefreshing.
        binding.swipeRefresh.setOnRefreshListener { channelState?.refresh() }
        if (FeatureFlags.isRedesignEnabled() || FeatureFlags.isLegacyEnabled()) {
            addScrollListener()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingRef = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Hides the whole menu for the downloads channel.
        if (shouldShowMenu()) {
            inflater.inflate(R.menu.channel_page_menu, menu)
            // In legacy mode the follow item shows a custom action view, so clicks on it are
            // handled here rather than in onOptionsItemSelected.
            if (FeatureFlags.isLegacyEnabled()) {
                val followItem = menu.findItem(R.id.channel_page_menu_follow)
                followItem.actionView?.setOnClickListener {
                    channelState?.channel?.value?.let {
                        toggleFollow(followItem, it)
                    }
                }
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        if (shouldShowMenu()) {
            val followItem = menu.findItem(R.id.channel_page_menu_follow)
            // The item is made visible only once a channel value exists; until then it keeps
            // whatever visibility the menu resource gives it.
            channelState?.channel?.value?.let {
                followItem.isVisible = true
                updateFollowItem(followItem, followed = it.isFavourite)
            }
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.channel_page_menu_follow -> {
                channelState?.channel?.value?.let {
                    toggleFollow(item, it)
                }
                // Returning true marks the click as handled.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onResume() {
        super.onResume()
        if (!pageViewTracked) {
            channelState?.channel?.value?.let {
                trackPageView(it)
            }
        }
        // post runs after layout, so canScrollVertically sees the restored scroll position.
        binding.recyclerView.post {
            if (FeatureFlags.isRedesignEnabled() || FeatureFlags.isLegacyEnabled()) {
                if (binding.recyclerView.canScrollVertically(-1)) {
                    // Setting the colour to transparent first makes the ids differ, so
                    // updateActionBarColor reapplies the dark colour with an animation.
                    currentColor = android.R.color.transparent
                    updateActionBarColor(R.color.color_solid_dark)
                }
            }
        }
    }

    private fun initPlayerService() {
        // Creates at most one controller per fragment instance and registers it for this
        // fragment's lifecycle events.
        if (playbackService == null) {
            playbackService = PlaybackController(
                activity,
                object : PlaybackController.PlaybackListener {
                    override fun onPlayerStateChanged(playerState: PlayerState) {
                        // An error is reported, and the list is still refreshed afterwards, as it
                        // is for every other state.
                        if (playerState === PlayerState.ERROR) {
                            ErrorReporter.report(activity)
                        }
                        refreshPlayingState()
                    }

                    override fun onDownloadProgress(downloadState: Int?, progressPct: Int) {
                        refreshPlayingState()
                    }

                    override fun onPlaybackChanged() {
                        refreshPlayingState()
                    }
                }
            )
            lifecycle.addObserver(playbackService!!)
        }
    }

// Adapter

    private fun createAdapter(channel: ChannelInfo, playbackListener: PlaybackListener?) = when {
        // The adapter type chosen here must match the casts in updateAdapter. Under either flag,
        // downloads gets DownloadsChannelAdapter with the remove callback and other channels get
        // ChannelAdapter without it; with neither flag, ChannelEpisodeAdapter also gets the
        // callback.
        FeatureFlags.isRedesignEnabled() || FeatureFlags.isLegacyEnabled() -> {
            when {
                isDownloadsChannel() -> DownloadsChannelAdapter(
                    requireContext(),
                    channel,
                    playbackListener,
                    ::onRemoveClick
                )
                else -> ChannelAdapter(
                    requireContext(),
                    channel,
                    playbackListener
                )
            }
        }
        else -> {
            ChannelEpisodeAdapter(
                requireContext(), channel, playbackListener, ::onRemoveClick
            )
        }
    }

    /**
     * Compares the argument string rather than the loaded model, so it works before the channel
     * arrives; shouldShowMenu and trackPageView use AudioUtils.isDownloadsChannel on the model
     * instead.
     */
    private fun isDownloadsChannel(): Boolean =
        arguments?.getString("ChannelFragment.KeyBundleChannel") == "DOWNLOADS_CHANNEL"

    private fun onRemoveClick(episodeId: String) {
        // The episode that is playing cannot be deleted: a toast is shown and nothing is removed.
        if (playbackService?.playingEpisodeId == episodeId) {
            Toast.makeText(
                activity, getString(R.string.warning_delete),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // Asks the media3 DownloadService to remove the download whose id equals episodeId;
            // the false argument means the service is not started in the foreground.
            DownloadService.sendRemoveDownload(
                requireContext(),
                PodcastDownloadService::class.java, episodeId,
                false
            )
            va0.c_2.c().m(PodcastPlayingItemDeleteEvent)
        }
    }

    /**
     * Builds a pipe-separated page name. With prefix P: the downloads channel gives
     * "P|audio|downloads", and category "news" with title "Daily" gives "P|audio|news|Daily". The
     * same values go into the analytics map under SECTION_LEVEL_2, audio.channel and
     * audio.category.
     */
    private fun trackPageView(channel: ChannelInfo?) {
        val slug: String?
        val pageName = StringBuffer()
        pageName.apply {
            append(getString(R.string.analytics_page_name_prefix))
            append("|")
            append("audio")
        }

        val analyticsData = mutableMapOf(
            AnalyticsKey.SECTION.toString() to
                "audio"
        )

        when {
            AudioUtils.isDownloadsChannel(channel) -> {
                slug = "downloads"
                analyticsData[AnalyticsKey.SECTION_LEVEL_2.toString()] = slug
                pageName.apply {
                    append("|")
                    append(slug)
                }
            }
            else -> {
                // The level-2 section comes from the session model's category, not from the
                // channel's own category field.
                viewModel.jsonCategory?.let {
                    analyticsData[AnalyticsKey.SECTION_LEVEL_2.toString()] = it
                    pageName.apply {
                        append("|")
                        append(it)
                    }
                }
                channel?.title?.let {
                    analyticsData["audio.channel"] = it
                    pageName.apply {
                        append("|")
                        append(it)
                    }
                }
                channel?.category?.let {
                    analyticsData["audio.category"] = it
                }
            }
        }
        channel?.let {
            // A null category is sent as an empty string.
            trackingListener?.onSectionChanged(it, viewModel.jsonCategory ?: "")
        }
        // The legacy and redesign paths each send the page view, so both fire when both flags are
        // on.
        if (FeatureFlags.isLegacyEnabled()) {
            AnalyticsTracker.getInstance().trackPage(pageName.toString(), analyticsData)
        }
        if (FeatureFlags.isRedesignEnabled()) {
            va0.c_2.c()
                .m(
                    PodcastAnalyticsEvent(
                        AnalyticsEventType.PAGE_VIEW,
                        pageName.toString(),
                        analyticsData
                    )
                )
        }
        pageViewTracked = true
    }

    private fun shouldShowMenu(): Boolean {
        val channel = channelState?.channel?.value
        return !AudioUtils.isDownloadsChannel(channel)
    }

    private fun updateFollowItem(followItem: MenuItem, followed: Boolean) {
        // isChecked holds the follow state; toggleFollow reads it back to decide the new value.
        followItem.isChecked = followed
        // Legacy mode updates the text and selected state of the action view; otherwise only the
        // icon changes between filled and empty.
        if (FeatureFlags.isLegacyEnabled()) {
            val text = followItem.actionView?.findViewById<TextView>(R.id.add_to_favorite)
            text?.setText(if (followed) R.string.remove_from_favorite else R.string.add_to_favorite)
            text?.isSelected = followed
        } else {
            val icon = if (followed) R.drawable.ic_followed_filled else R.drawable.ic_followed_empty
            followItem.icon = ContextCompat.getDrawable(requireContext(), icon)
        }
    }

    private fun toggleFollow(followItem: MenuItem, channel: ChannelInfo) {
        // Flips the state first, then stores the new value. For example, isChecked false becomes
        // true, updateFollow(channel, true) runs and the audiosave events fire; unfollowing stores
        // false and sends no event.
        updateFollowItem(followItem = followItem, followed = !followItem.isChecked)
        ChannelFollowManager(requireContext()).updateFollow(channel, followItem.isChecked)
        if (followItem.isChecked) {
            AudioUtils.trackAction("audiosave", channel)
            // audioAnalyticsTracker is a lateinit that is not assigned in this class, so it must
            // be set before the first follow or this line throws.
            audioAnalyticsTracker.trackEvent(
                "audiosave",
                AnalyticsEventFactory.createChannelProperties(channel, 0)
            )
        }
    }

    private fun renderChannel() {
        // The first render creates the adapter; later emissions only push the new channel into the
        // existing adapter through updateAdapter.
        val adapter = binding.recyclerView.adapter
        when {
            adapter != null -> updateAdapter()
            else -> {
                val channel = channelState?.channel?.value
                when {
                    channel != null -> {
                        with(binding) {
                            recyclerView.adapter = createAdapter(channel, playbackListener)
                            if (FeatureFlags.isRedesignEnabled()) {
                                bindFavouriteButton()
                            }
                            contentLoadingHelper.showContent()
                        }
                    }
                    else -> contentLoadingHelper.showError()
                }
            }
        }
        binding.swipeRefresh.isRefreshing = false
    }

    private fun refreshPlayingState() {
        with(channelState?.channel) {
            val channel = this?.value
            val playbackChannel = playbackService?.currentChannel
            // The list is updated only when the loaded channel matches the controller's current
            // show id, or on the downloads page.
            if (channel?.isSameChannelId(playbackChannel?.showId) == true ||
                AudioUtils.isDownloadsChannel(channel)
            ) {
                channel?.updateCurrentlyPlayingEpisodeById(playbackService?.playingEpisodeId)
                updateAdapter()
            }
        }
    }

    /**
     * Sets up the redesign favourite button from isFavourite. The click handler then treats
     * isSelected as the current state, and unlike toggleFollow it sends no analytics.
     */
    private fun bindFavouriteButton() {
        val channelInfo = channelState?.channel?.value
        channelInfo?.let { channel ->
            favouriteText.visibility = View.VISIBLE
            if (channel.isFavourite) {
                favouriteText.isSelected = true
                favouriteText.text = getString(R.string.remove_from_favorite)
                favouriteText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            } else {
                favouriteText.isSelected = false
                favouriteText.text = getString(R.string.add_to_favorite)
                favouriteText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.dark_blue
                    )
                )
            }
        }
        favouriteText.setOnClickListener {
            val currentChannel = channelState?.channel?.value
            currentChannel?.let { channel ->
                if (favouriteText.isSelected) {
                    ChannelFollowManager(requireContext()).updateFollow(
                        channel,
                        false
                    )
                    favouriteText.isSelected = false
                    favouriteText.text = getString(R.string.add_to_favorite)
                    favouriteText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.dark_blue
                        )
                    )
                } else {
                    ChannelFollowManager(requireContext()).updateFollow(
                        channel,
                        true
                    )
                    favouriteText.isSelected = true
                    favouriteText.text = getString(R.string.remove_from_favorite)
                    favouriteText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                }
            }
        }
    }

    private fun addScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(-1) is true when the list is not at the top, which selects
                // the dark bar; at the top the bar becomes transparent.
                val targetColor = if (binding.recyclerView.canScrollVertically(-1)) {
                    R.color.color_solid_dark
                } else {
                    android.R.color.transparent
                }
                updateActionBarColor(targetColor)
            }
        })
    }

    private fun updateActionBarColor(@ColorRes targetColor: Int) {
        val activity = requireActivity()
        val supportActionBar = (activity as? AppCompatActivity)?.supportActionBar
        val current = currentColor
        // Equal ids skip the animation, so scroll events that do not cross the top edge do not
        // restart it.
        if (current != targetColor) {
            supportActionBar?.animateActionBarColor(
                fromColor = current,
                toColor = targetColor
            )
            currentColor = targetColor
        }
    }

    /**
     * Declared inside the fragment so it can call requireContext. It resolves both resource ids to
     * ARGB, interpolates between them with ArgbEvaluator (250 ms by default) and sets a new
     * ColorDrawable on each frame.
     */
    fun ActionBar.animateActionBarColor(
        @ColorRes fromColor: Int,
        @ColorRes toColor: Int,
        durationMills: Long = 250
    ) {
        val startColor = ContextCompat.getColor(requireContext(), fromColor)
        val endColor = ContextCompat.getColor(requireContext(), toColor)
        ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).run {
            duration = durationMills
            addUpdateListener {
                val color = it.animatedValue
                val colorDrawable = ColorDrawable(color as Int)
                setBackgroundDrawable(colorDrawable)
            }
            start()
        }
    }

    private fun updateAdapter() {
        val channel = channelState?.channel?.value
        binding.recyclerView.adapter?.apply {
            when {
                FeatureFlags.isRedesignEnabled() || FeatureFlags.isLegacyEnabled() -> {
                    when {
                        // as? returns null when the adapter type does not match, so setChannelInfo
                        // is skipped but notifyDataSetChanged still runs.
                        isDownloadsChannel() ->
                            (this as? DownloadsChannelAdapter)?.setChannelInfo(channel)
                        else -> (this as? ChannelAdapter)?.setChannelInfo(channel)
                    }
                }
                else -> (this as? ChannelEpisodeAdapter)?.setChannelInfo(channel)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Passed to the adapters, which use it to request play and to report progress and
     * download-state changes.
     */
    interface PlaybackListener {
        fun onPlayRequested()
        fun onProgressChanged(episodeId: String, progress: Int)
        fun onDownloadStateChanged(state: Int?)
    }

    /**
     * Implemented by the host; this class calls only onSectionChanged.
     */
    interface TrackingListener {
        fun onSectionChanged(channel: ChannelInfo?, category: String)
        fun onEpisodeTracked(
            section: String?,
            category: String?,
            channelTitle: String?,
            episode: PodcastEpisodeInfo?
        )
    }
}
