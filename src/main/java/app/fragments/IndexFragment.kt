/*
 * Shows one section's index as a Compose screen and turns each tap, long press and scroll from
 * IndexScreen into navigation, a dialog or shared scroll state. The route arrives as a serialized
 * SectionRouteHolder under "nav_args". loadArguments reads it into args and asks IndexViewModel to
 * load that route's content, and nearly every handler reads args afterwards. Scroll offsets go to
 * SharedHomeContentViewModel, which is scoped to the host activity. Video cards go through a login
 * check: logged-in users open the list directly, and others are sent to RoadblockActivity first
 * while the pending list URL waits in the view model. onResume reports a page view each time the
 * screen returns.
 */
package app.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Surface
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.sylavel.android_analytics.AnalyticsManager
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.NewsStory
import com.sylavel.couriermail.R
import com.sylavel.handset.ArticleMainActivity
import com.sylavel.handset.MyLocalEditActivity
import com.sylavel.handset.RoadblockActivity
import com.sylavel.handset.SectionActivity
import com.sylavel.handset.ui.states.IndexView
import com.sylavel.handset.utils.AccessHolder
import com.sylavel.handset.utils.AnalyticsHelper
import com.sylavel.handset.utils.NielsenHelper
import com.sylavel.handset.utils.PageNameUtils
import com.sylavel.handset.videohub.navigation.VideoHubSubIndexArgs
import com.sylavel.handset.videohub.ui.activity.VideoSubIndexActivity
import com.sylavel.handset.viewmodel.HomeViewModel
import com.sylavel.handset.viewmodel.IndexViewModel
import com.sylavel.videos.ui.VideosListActivity
import twitter.TwitterHelper
import app.video.toVideoItem
import app.ui.ComposableSurface
import teams.TeamCarousalItem
import designsystem.TopicsConfigData
import tracking.EventType
import tracking.PageViewType
import app.viewmodel.ScrollDirection
import app.viewmodel.SharedHomeContentViewModel
import logging.DebugLog
import model.AccessStateUtils
import model.SectionRoute
import indexscreen.IndexScreen
import analytics.AnalyticsMapper
import calvinex.CalviNexDesignToken
import calvinex.LocalCalviNexDesignToken
import app.ui.article.ArticleActionDialog
import tracking.TrackingContextV2
import javax.inject.Inject

class IndexFragment : BaseFragment() {
    companion object {
        /**
         * Sent as the "extra_roadblock_type" extra each time openVideoOrRoadblock launches
         * RoadblockActivity.
         */
        private const val roadblockType = 8
        /**
         * The holder is stored as a Serializable under "nav_args", the same key loadArguments
         * reads back, so the two keys must stay identical.
         */
        fun newInstance( argument : SectionRouteHolder) : IndexFragment{
            val fragment = IndexFragment()
            val args = Bundle()
            args.putSerializable("nav_args", argument)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set only by loadArguments when the fragment has arguments. Handlers, openArticle and
     * trackPageView read it without a check, so the fragment has to be built through newInstance.
     */
    private lateinit var args : SectionRouteHolder
    @Inject
    lateinit var trackingContextV2: TrackingContextV2
    @Inject
    lateinit var calviNexLargeValsaRaDesignToken: CalviNexDesignToken

    /**
     * Fragment-scoped, so it survives configuration changes. This is what lets selectedSuburb
     * outlive the roadblock round trip.
     */
    private val indexViewModel by viewModels<IndexViewModel>()

    /**
     * Activity-scoped, so every fragment in the same activity sees the same scroll direction and
     * contentVisibility.
     */
    private val feedViewModel by activityViewModels<SharedHomeContentViewModel>()

    /**
     * Launches [RoadblockActivity]; on success the selected video list is opened.
     * */
    private val roadblockLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        onVideosActivityResult(result)
    }

    /**
     * Any non-NewsStory item is ignored. The story is located by id in the featured list, and the
     * article pager opens on the first carousel entry's route.
     */
    private fun onFeatureCarouselStoryClick(o: Any?) {
        (o as? NewsStory)?.let { s ->
            val index = indexViewModel.getFeaturedStoryIndex(s.id.orEmpty())
            // Only the first carousel entry supplies the route. A null list or config leaves the
            // route null.
            val route = indexViewModel.featureCarouselList?.get(0)?.config?.route
            val section = Section(
                route
            )
            // An index of -1 means the story was not found, and the tap does nothing. For example,
            // index 2 with slug "news" opens the pager at position 2.
            if (index > -1 && section.slug != null) {
                startActivity(
                    ArticleMainActivity.INTENT_FACTORY.createIntent(
                        requireContext(),
                        section,
                        index,
                        false,
                        (args.route() is SectionRoute.GetContentByLocale)
                    )
                )
            }
        }
    }

    /**
     * Unlike the feature carousel, the story is searched for within the tapped item's own section
     * slug. An empty id or slug is passed as "".
     */
    private fun onGenericCarousalItemClick(story: NewsStory, section: Section) {
        val index = indexViewModel.findNewsIndexInRoute(story.id.orEmpty(), section.slug.orEmpty())
        // Both a found index and a non-null slug are required before the pager opens.
        if (index > -1 && section.slug != null) {
            startActivity(
                ArticleMainActivity.INTENT_FACTORY.createIntent(
                    requireContext(),
                    section, index,
                    false,
                    (args.route() is SectionRoute.GetContentByLocale)
                )
            )
        }
    }

    private fun onSectionItemClicked(section: Section) {
        if (section.slug == HomeViewModel.HOME_SECTION.slug) {
            // The home section opens no new screen
            activity
        } else {
            // Every section except home opens its own SectionActivity.
            startActivity(
                SectionActivity.FACTORY.createIntent(
                    section,
                    requireContext()
                )
            )
        }
    }

    /**
     * s fills two fields of VideoHubSubIndexArgs. The stories are converted to video items before
     * serialization.
     */
    private fun onSeeMoreClick(list: List<NewsStory>, s: String) {
        val videoHubSubIndexArgs = VideoHubSubIndexArgs(list.map { it.toVideoItem() }, s, s)
        // The string handed to VideoSubIndexActivity is percent-escaped JSON rather than raw JSON.
        val encodeJson = Uri.encode(Gson().toJson(videoHubSubIndexArgs))
        val bundle = Bundle()
        bundle.putString("subIndexArg", encodeJson)
        startActivity(VideoSubIndexActivity.createIntent(encodeJson, requireContext()))
    }

    /**
     * The team's route and title become a Section, with the third argument false.
     */
    private fun onTeamsCarousalItemClick(it: TeamCarousalItem) {
        val section = Section(
            it.route,
            it.title,
            false
        )
        startActivity(
            SectionActivity.FACTORY.createIntent(section, requireContext())
        )
    }

    /**
     * A null topic is ignored. The topic's slug is passed where the team handler passes a route.
     */
    private fun onTopicsCarouselItemClick(topic: TopicsConfigData?) {
        topic?.let {
            val section = Section(it.slug, it.title, false)
            startActivity(
                SectionActivity.FACTORY.createIntent(section, requireContext())
            )
        }
    }

    /**
     * Primary story taps and both video hero taps (info and player) go through openArticle. Long
     * presses on either go to showShareDialog.
     */
    private fun onNewsStoryClick(story: NewsStory) {
        openArticle(story)
    }

    private fun onNewsStoryLongPressed(story: NewsStory) {
        showShareDialog(story)
    }

    private fun onVideoHeroInfoClicked(story: NewsStory) {
        openArticle(story)
    }

    private fun onVideoHeroLongClicked(story: NewsStory) {
        showShareDialog(story)
    }

    private fun onVideoHeroPlayerClicked(story: NewsStory) {
        openArticle(story)
    }

    /**
     * The login state is read from AccessHolder at tap time. That decides between opening the list
     * now and going through the roadblock first.
     */
    private fun openVideoOrRoadblock(story: NewsStory, list: List<NewsStory>) {
        val accessGranted = AccessStateUtils.isLoggedIn(AccessHolder.accessState.value)
        // The URL is built before the branch so that both paths use the same value.
        val selectedSuburb = indexViewModel.buildStoryUrl(story, list)
        if (accessGranted) {
            openVideosList(selectedSuburb)
        } else {
            // The URL is parked in the view model because the roadblock result comes back later,
            // through roadblockLauncher's callback, into onVideosActivityResult.
            indexViewModel.selectedSuburb = selectedSuburb
            val roadblockIntent = Intent(activity, RoadblockActivity::class.java)
            roadblockIntent.putExtra("extra_roadblock_type", roadblockType)
            roadblockLauncher.launch(roadblockIntent)
        }
    }

    /**
     * The dialog always gets the label "home", whatever section this fragment shows.
     */
    private fun showShareDialog(story: NewsStory) {
        val activity = requireActivity()
        ArticleActionDialog(
            activity, story, "home", trackingContextV2
        ).show()
    }

    /**
     * Locale routes get their section from the view model, and other routes use the section inside
     * the route. If the section is null, nothing opens.
     */
    private  fun openArticle(story: NewsStory) {
        val index = indexViewModel.indexOfStory(story.id.orEmpty())
        val section = if (args.route() is SectionRoute.GetContentByLocale) {
            indexViewModel.buildCurrentSection()
        } else {
            args.route().section
        }
        section?.let {
            startActivity(
                ArticleMainActivity.INTENT_FACTORY.createIntent(
                    requireContext(),
                    section,
                    index,
                    false,
                    (args.route() is SectionRoute.GetContentByLocale)
                )
            )
        }
    }

    /**
     * Three trackers are fed here. AnalyticsHelper gets this route's slug, while AnalyticsManager
     * and Nielsen always get HOME_SECTION, whatever the route.
     */
    private fun trackPageView() {
        val pageNamePrefix = requireActivity().getString(R.string.analytics_page_name_prefix)
        // The slug is mapped to an analytics section before it becomes part of the page name.
        val section = AnalyticsMapper.getAnalyticsSection(this.args.route().section.slug)
        val pageName = PageNameUtils.buildPageName(pageNamePrefix, PageNameUtils.sectionName(section))
        AnalyticsHelper.trackPageView(
            this.trackingContextV2,
            pageName,
            "index",
            this.args.route().section.slug.orEmpty(),
            PageViewType.MOBILE_PAGE_VIEW.value,
            EventType.CUSTOM_PAGE_VIEW.value,
            null
        )
        AnalyticsManager.getInstance().sendPageView(
            requireContext(),
            requireContext().getString(R.string.analytics_brand_name),
            requireContext().getString(R.string.analytics_site_name),
            requireContext().getString(R.string.analytics_page_name_prefix),
            AnalyticsMapper.toAnalyticsSection(HomeViewModel.HOME_SECTION),
            null
        )
        // The app name comes from the resources of the com.sollario.readerui module, not this
        // app's R.
        NielsenHelper.getInstance(requireContext()).trackSection(HomeViewModel.HOME_SECTION.slug, getString(com.sollario.readerui.R.string.app_name), HomeViewModel.HOME_SECTION.title)
    }

    /**
     * This runs from onCreate, from onCreateView and from the Try Again callback. Each run
     * re-reads args and sends another LoadContentContent, so creating the view asks for the
     * content at least twice.
     */
    private fun loadArguments() {
        arguments?.let {
            args = it.getSerializable("nav_args") as SectionRouteHolder
            indexViewModel.sendEvent(
                IndexView.UIEvent.LoadContentContent(args.route())
            )
        }
    }

    /**
     * The list opens only if the roadblock reported RESULT_OK and the user is now logged in. A
     * null selectedSuburb means nothing opens.
     */
    private fun onVideosActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && AccessStateUtils.isLoggedIn(
                AccessHolder.accessState.value
            )
        ) {
            indexViewModel.selectedSuburb
                ?.let { openVideosList(it) }
        }
    }

    /**
     * The metadata string may be null, because the extra is set as given. The activity is started
     * from the host activity rather than from the fragment.
     */
    private fun openVideosList(it: String?) {
        val intent = Intent(requireContext(), VideosListActivity::class.java)
        intent.putExtra("videoListMetadata", it)
        requireActivity().startActivity(intent)
    }

    /**
     * Receives the value from onShareMyLocal and opens that profile through TwitterHelper.
     */
    private fun onAuthorTwitterHandleClick(it: String) {
        TwitterHelper.openProfile(it, requireActivity())
    }

    private fun onChangeMyLocationClick() {
        startActivity(
            Intent(
                context,
                MyLocalEditActivity::class.java
            )
        )
    }

    /**
     * loadArguments runs inside apply before setContent, so args is set before the first
     * composition can call any handler.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = ComposeView(requireContext()).apply {
        loadArguments()
        setContent {
            // The injected design token is provided to the whole screen, so IndexScreen and its
            // children can read LocalCalviNexDesignToken.
            CompositionLocalProvider(
                LocalCalviNexDesignToken provides calviNexLargeValsaRaDesignToken
            ) {
                ComposableSurface(true) {
                    Surface {
                        // collectAsState recomposes IndexScreen on every uiState emission.
                        val indexState by indexViewModel.uiState.collectAsState()

                        IndexScreen(
                            uiState = indexState,
                            onScroll = { offset ->
                                feedViewModel.contentVisibility.value = offset
                                when {
                                    // A positive offset means DOWN and a negative one means UP.
                                    // For example, 12 gives DOWN and -5 gives UP. An offset of 0
                                    // leaves the direction unchanged but still updates
                                    // contentVisibility.
                                    offset > 0 -> feedViewModel.setScrollDirection(
                                        ScrollDirection.DOWN
                                    )

                                    offset < 0 -> feedViewModel.setScrollDirection(
                                        ScrollDirection.UP
                                    )
                                }
                            },
                            onScrollToTop = { canScrollUp ->
                                DebugLog.instance.log("Scrolling up: $canScrollUp")
                                feedViewModel.setScrollDirection(if (canScrollUp) ScrollDirection.UP else ScrollDirection.DOWN)
                            },
                            onPrimaryStoryClicked = {
                                onNewsStoryClick(story = it)
                            },
                            onPrimaryStoryLongClicked = {
                                onNewsStoryLongPressed(it)
                            },
                            onRegionSelectClicked = {
                                onChangeMyLocationClick()
                            },
                            onShareMyLocal = { it1 -> onAuthorTwitterHandleClick(it1) },
                            onTryAgain = { loadArguments() },
                            onTeamLogoClicked = { it1 -> onTeamsCarousalItemClick(it1) },
                            onFeatureCardClicked = { it ->
                                onFeatureCarouselStoryClick(it)
                            },
                            onSecondaryStoryClick = { story, it ->
                                onGenericCarousalItemClick(story, it)
                            },
                            onVideoCardClicked = { selectedStory, allNewsStoriesInTheCarousal ->
                                openVideoOrRoadblock(selectedStory, allNewsStoriesInTheCarousal)
                            },
                            onSeeAllClicked = { section ->
                                onSectionItemClicked(section)
                            },
                            onTopicClick = { topics ->
                                onTopicsCarouselItemClick(topics)
                            },
                            onSubIndexScreenClick = { item, title ->
                                onSeeMoreClick(item, title)
                            },
                            onVideoHeroPlayClick = {
                                onVideoHeroPlayerClicked(it)
                            },
                            onVideoHeroInfoClick = {
                                onVideoHeroInfoClicked(it)
                            },
                            onVideoHeroLongPressed = {
                                onVideoHeroLongClicked(it)
                            })
                    }
                }
            }
        }
    }


    /**
     * Runs on each return to the foreground, so every resume records a new page view.
     */
    override fun onResume() {
        super.onResume()
        trackPageView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In the lifecycle order onCreate, onCreateView, onResume, this call sets args before
        // trackPageView needs it.
        loadArguments()
    }
}
