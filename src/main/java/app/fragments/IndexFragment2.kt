/*
 * Hosts a section index screen built with Compose and routes every tap on it to another screen: an
 * article pager, a recipe, game, match or web view, a video list, or an external link. The section
 * route arrives as a serializable holder in the fragment arguments. It is read back into args,
 * sent to the view model as a load event, and mapped to a fetch mode that both the screen and
 * later article opens reuse. Video lists open only for logged-in users; otherwise a roadblock
 * screen runs first and its result decides. Screen-view analytics are sent on every resume.
 */
package app.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import analytics.AnalyticsMapper
import com.app.singlewebview.ui.WebViewActivity
import com.google.gson.Gson
import com.sylavel.android_analytics.AnalyticsManager
import com.sylavel.api.config.model.Section
import com.sylavel.api.config.model.Utility
import com.sylavel.api.content.model.NewsStory
import com.sylavel.couriermail.R
import com.sylavel.handset.MatchCenterActivity
import com.sylavel.handset.RoadblockActivity
import com.sylavel.handset.SectionActivity
import com.sylavel.handset.ui.states.IndexView
import com.sylavel.handset.utils.AccessHolder
import com.sylavel.handset.utils.AnalyticsHelper
import com.sylavel.handset.utils.AuthorSectionFinder
import com.sylavel.handset.utils.NielsenHelper
import com.sylavel.handset.utils.PageNameUtils
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.handset.v2.GamesActivityV2
import com.sylavel.handset.videohub.navigation.VideoHubSubIndexArgs
import com.sylavel.handset.videohub.ui.activity.VideoSubIndexActivity
import com.sylavel.taldatia.topstories.viewmodel.TopStoriesHomeViewModel
import com.sylavel.handset.viewmodel.IndexViewModel
import com.sylavel.taldatia.common.data.ArticleArgs
import com.sylavel.torvitec.RecipeIndexActivity
import com.sylavel.torvitec.RecipesActivity
import com.sylavel.videos.ui.VideosListActivity
import composables.CarouselItem
import dagger.hilt.android.AndroidEntryPoint
import app.ui.article.ArticleActionDialog
import tracking.EventType
import tracking.PageViewType
import app.feed.AppConfigHelper
import mappers.toApiSection
import app.video.toVideoItem
import fetch.FetchMode
import javax.inject.Inject
import links.ExternalLinkHelper
import model.AccessStateUtils
import model.SectionRoute
import designsystem.TopicsConfigData
import topstories.home.screens.SectionIndexScreen
import taldatia.theme.TaldaTiaTheme
import tracking.TrackingContextV2
import twitter.TwitterHelper

/**
 * Hilt injects trackingContextV2 before onCreate, so it is ready for the analytics and the article
 * action dialog.
 */
@AndroidEntryPoint
class IndexFragment2 : BaseFragment() {

    @Inject
    lateinit var trackingContextV2: TrackingContextV2
    /**
     * The selected video payload is parked here while the roadblock runs, because the view model
     * outlives configuration changes and the fragment instance may not.
     */
    private val viewModel: IndexViewModel by viewModels()
    /**
     * Assigned only inside triggerLoadContentEvent; reading it before that, or when arguments are
     * null, throws an uninitialized-property exception.
     */
    private lateinit var args: SectionRouteHolder

    /**
     * Set in onCreateView, so openArticleDetails may only run after the view exists, which holds
     * for clicks coming from the screen.
     */
    private lateinit var fetchMode: FetchMode

    companion object Factory {
        /**
         * Stores the holder under "nav_args", the same key triggerLoadContentEvent reads, so the
         * holder type must stay Serializable.
         */
        fun newInstance(argument: SectionRouteHolder): IndexFragment2 =
            IndexFragment2().apply { arguments = Bundle().apply { putSerializable("nav_args", argument) } }

        private const val ROADBLOCK_TYPE = 8
    }

    // Opens the pending video list once the roadblock has been passed
    private val roadblockLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Cancelled or failed roadblocks are ignored, and nothing stays open.
        if (it.resultCode == Activity.RESULT_OK) {
            // Login is checked again, so a roadblock that returns OK without a login still opens
            // nothing.
            val loggedIn = AccessStateUtils.isLoggedIn(AccessHolder.accessState.value)
            when (loggedIn) {
                // Reads the payload that handleVideoClick stored before launching; if it is null,
                // nothing happens.
                true -> viewModel.selectedSuburb?.let { suburb -> openVideosList(suburb) }
                false -> {}
            }
        }
    }

    /**
     * The returned ComposeView holds the whole screen, and each screen callback is routed to one
     * of the handlers below.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView  = ComposeView(requireContext()).apply {
        // Must come before resolveFetchMode, because it is what assigns args from the arguments
        // bundle.
        triggerLoadContentEvent()
        fetchMode = resolveFetchMode()
        setContent {
            TaldaTiaTheme {
                // A null slug becomes an empty route string, while a null authorId is passed
                // through as is.
                SectionIndexScreen(
                    fetchMode = fetchMode,
                    route = args.route().data().slug.orEmpty(),
                    authorId = args.route().data().authorId,
                    onNewsClick = ::openArticleDetails,
                    onStoryClick = ::openArticleDetails,
                    onForwardNewsClick = { openArticleActionDialog(it) },
                    onSectionArticleClick = { newsStory, section -> onFirebaseCarousalNewsStoryClicked(newsStory, section) },
                    onDTTVNewsItemClick = { onDTTVNewsItemClick(it) },
                    onRetry = { triggerLoadContentEvent() },
                    onRecipeHeaderTitleClicked = { sectionTypes, sectionValues -> onRecipeHeaderTitleClicked(sectionTypes.orEmpty(), sectionValues.orEmpty()) },
                    onRecipeSeeMoreClicked = { sectionType, sectionValue -> onRecipeSeeMoreClicked(sectionType, sectionValue) },
                    onVideoShortItemClick = { handleVideoClick(it) },
                    onSeeMoreClicked = { route, carouselTitle, videoItems -> onSeeMoreClicked(route, carouselTitle, videoItems) },
                    onTeamsCarousalItemClick = { onTeamsCarousalItemClick(it) },
                    onScoreCardClick = { fixtureId, sportsType -> onScoreCardClick(fixtureId, sportsType) },
                    onUtilityClick = { onUtilityCarousalItemClick(it) },
                    onSectionClick = { onSectionClick(it) },
                    onWidgetClick = { actionUrl, openIn -> openInBrowserOrWebView(actionUrl, openIn) },
                    onTrendingRecipeItemClick = { recipeId, recipeTitle, position -> onTrendingRecipeCarouselItemClicked(recipeId, recipeTitle, position) }
                )
            }
        }
    }

    /**
     * Sends the load event as early as possible; each later call re-reads args and sends the route
     * again, and onRetry uses this for a reload.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        triggerLoadContentEvent()
    }

    /**
     * The when has no else branch, so a new SectionRoute subtype breaks compilation until it is
     * mapped here.
     */
    fun resolveFetchMode(): FetchMode = when (args.route()) {
        is SectionRoute.GetContentByRoute -> FetchMode.BY_ROUTE
        is SectionRoute.GetContentByRouteAndDomain -> FetchMode.BY_ROUTE_AND_DOMAIN
        is SectionRoute.GetContentByLocale -> FetchMode.BY_LOCALE

        is SectionRoute.GetContentByAuthorIdAndDomain -> FetchMode.BY_AUTHOR_ID_AND_DOMAIN
    }

    /**
     * Uses the same login gating as video shorts, so the encoded string reaches VideosListActivity
     * as its metadata.
     */
    fun onDTTVNewsItemClick(encodedArgs: String) {
        handleVideoClick(encodedArgs)
    }

    fun onFirebaseCarousalNewsStoryClicked(
        newsStory: NewsStory,
        section: com.sylavel.taldatia.repo.model.config.Section
    ) {
        openArticleDetails(newsStory)
    }

    /**
     * Only "games" and "internalBrowser" section types start a screen; any other value, including
     * null, does nothing.
     */
    fun onUtilityCarousalItemClick(utility: Utility) {
        requireContext().run {
            when (utility.sectionType) {
                "games" -> startActivity(
                    Intent(
                        this,
                        GamesActivityV2::class.java
                    ).apply {
                        putExtra("games_page_title", utility.title)
                    })

                "internalBrowser" -> startActivity(
                    Intent(
                        this,
                        com.sylavel.handset.WebViewActivity::class.java
                    ).apply {
                        // The whole utility object also travels as an extra, so its type must be
                        // something an Intent extra can carry.
                        putExtra("extra_title", utility.title)
                        putExtra("extra_url", utility.url)
                        putExtra("extra_section", utility)
                    })
            }
        }
    }

    /**
     * Both extras are always present here, because the screen callback turns nulls into empty
     * strings before calling.
     */
    fun onRecipeHeaderTitleClicked(sectionTypes: String, sectionValues: String) {
        requireContext().run {
            startActivity(Intent(this, RecipeIndexActivity::class.java).apply {
                putExtra("section_type_key", sectionTypes)
                putExtra("section_value_key", sectionValues)
            })
        }
    }

    /**
     * Unlike the header click, a null type or value is left out of the Intent instead of being
     * sent as an empty string.
     */
    fun onRecipeSeeMoreClicked(sectionType: String?, sectionValue: String?) {
        requireContext().run {
            startActivity(Intent(this, RecipeIndexActivity::class.java).apply {
                sectionType?.let { putExtra("section_type_key", it) }
                sectionValue?.let { putExtra("section_value_key", it) }
            })
        }
    }

    fun onTrendingRecipeCarouselItemClicked(
        recipeId: String,
        recipeTitle: String?,
        position: Int
    ) {
        requireContext().run {
            startActivity(Intent(this, RecipesActivity::class.java).apply {
                // Only the recipe id is passed on, so RecipesActivity has to load everything else
                // by that id.
                putExtra("recipe_id_key", recipeId)
            })
        }
    }

    private fun onTopicsCarouselItemClick(topic: TopicsConfigData?) {
        topic?.let {
            val section = Section(it.slug, it.title, false)
            startActivity(SectionActivity.createIntent(section, requireContext()))
        }
    }

    /**
     * Kotlin turns a null fixtureId into the text "null", so the match screen gets that string
     * instead of a missing extra.
     */
    fun onScoreCardClick(fixtureId: Int?, sportsType: String) {
        requireContext().run {
            startActivity(Intent(this, MatchCenterActivity::class.java).apply {
                putExtra("extra_fixture_id", fixtureId.toString())
                putExtra("extra_sport", sportsType)
            })
        }
    }

    fun onSeeMoreClicked(
        route: String,
        carouselTitle: String,
        videoItems: List<NewsStory>
    ) {
        // Stories become video items and are serialized with Gson, then URI-encoded so the whole
        // list travels as one string. For example, a space in a title becomes %20.
        val items = videoItems.map { it.toVideoItem() }
        val args = VideoHubSubIndexArgs(items, carouselTitle, route)
        val encoded = Uri.encode(Gson().toJson(args))
        Bundle().apply {
            putString("subIndexArg", encoded)
        }
        startActivity(VideoSubIndexActivity.createIntent(encoded, requireContext()))
    }

    fun onTeamsCarousalItemClick(team: CarouselItem) {
        // The carousel route becomes the section slug and the title is carried over, then it is
        // converted to the API section type that SectionActivity expects.
        val section = com.sylavel.taldatia.repo.model.config.Section(slug = team.route, title = team.title)
        startActivity(SectionActivity.createIntent(section.toApiSection(), requireActivity()))
    }

    fun onSectionClick(section: com.sylavel.taldatia.repo.model.config.Section) {
        startActivity(SectionActivity.createIntent(section.toApiSection(), requireActivity()))
    }

    /**
     * Tracking runs on every resume, not just the first, so coming back from an article or a video
     * counts as a new screen view.
     */
    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    fun authorTwitterIdClick(twitterId: String) {
        TwitterHelper.openProfile(twitterId,requireActivity())
    }

    private fun trackScreenView() {
        // This page name is used only in the non-author branch.
        val prefix = requireActivity().getString(R.string.analytics_page_name_prefix)
        val section = AnalyticsMapper.getAnalyticsSection(args.route().data().slug)
        val pageName: String = PageNameUtils.buildPageName(
            prefix, PageNameUtils.sectionName(
                section
            )
        )
        // Author routes skip the section-view calls and send at most one custom page view.
        if (args.route() is SectionRoute.GetContentByAuthorIdAndDomain) {
            // Author pages are tracked under the path of the author's section
            val context = requireContext()
            val authorId = (args.route() as SectionRoute.GetContentByAuthorIdAndDomain).data().authorId
            // No author page view is sent when the id is blank, when the config has no authors, or
            // when no author matches the id.
            if (!authorId.isNullOrBlank()) {
                AppConfigHelper.getAuthors(context)?.let {authers ->
                    AuthorSectionFinder.find(authers, authorId)?.let{ auther ->
                        AnalyticsHelper.trackPageView(
                            trackingContextV2,
                            context.getString(R.string.analytics_page_name_prefix),
                            "index",
                            auther.path.orEmpty().replace('-', ' '),
                            PageViewType.MOBILE_PAGE_VIEW.value,
                            EventType.CUSTOM_PAGE_VIEW.value,
                            null,
                        )

                    }
                }
            }
        } else {
            // The route slug is sent as given, while the page name comes from the mapped analytics
            // section.
            AnalyticsHelper.trackSectionView(
                trackingContextV2, pageName, pageName, "index", args.route().data().slug,
                PageViewType.MOBILE_PAGE_VIEW.value, EventType.CUSTOM_PAGE_VIEW.value
            )
            val analytics = AnalyticsManager.getInstance()
            // This page view is always reported under the home section, whatever this index's own
            // route is.
            analytics.sendPageView(
                requireContext(),
                requireContext().getString(R.string.analytics_brand_name),
                requireContext().getString(R.string.analytics_site_name),
                requireContext().getString(R.string.analytics_page_name_prefix),
                AnalyticsMapper.toAnalyticsSection(TopStoriesHomeViewModel.HOME_SECTION),
                null
            )
        }

        // Runs for both branches and always reports the home section slug and title.
        val nielsen = NielsenHelper.getInstance(requireContext())
        nielsen.trackSection(
            TopStoriesHomeViewModel.HOME_SECTION.slug,
            getString(com.sollario.readerui.R.string.app_name),
            TopStoriesHomeViewModel.HOME_SECTION.title
        )
    }

    private fun openArticleActionDialog(newsStory: NewsStory) {
        ArticleActionDialog(requireActivity(), newsStory, "home", trackingContextV2).show()
    }

    /**
     * The article pager gets the same fetch mode and route data as this index, plus the story id
     * it should open at.
     */
    private fun openArticleDetails(newsStory: NewsStory) {
        val articleArgs: ArticleArgs = ArticleArgs(
            fetchMode = fetchMode,
            id = newsStory.id, authorId = args.route().data().authorId,
            route = args.route().data().slug,
            mainSection = args.route().data().title,
        )
        startActivity(ArticlePagerActivityV2.createIntent(requireContext(), articleArgs))
    }

    private fun triggerLoadContentEvent() {
       arguments?.let {
           // The cast throws if the stored value is not a SectionRouteHolder; if arguments are
           // null, args is never assigned.
           args = it.getSerializable("nav_args") as SectionRouteHolder
           viewModel.sendEvent(IndexView.UIEvent.LoadContentContent(args.route()))
       }
    }

    /**
     * Login state is read once from the shared access holder at tap time.
     */
    fun handleVideoClick(encodedArgs: String) {
        when (AccessStateUtils.isLoggedIn(AccessHolder.accessState.value)) {
            true -> openVideosList(encodedArgs)
            false -> {
                // Must be stored before launching, because the result callback reads it back after
                // the roadblock returns.
                viewModel.selectedSuburb = encodedArgs
                roadblockLauncher.launch(
                    Intent(
                        activity,
                        RoadblockActivity::class.java
                    )
                        .putExtra("extra_roadblock_type", ROADBLOCK_TYPE)
                )
            }
        }
    }

    private fun openVideosList(encodedSuburb: String) {
        requireActivity().startActivity(Intent(requireContext(), VideosListActivity::class.java)
            .putExtra("videoListMetadata", encodedSuburb))
    }

    fun openInBrowserOrWebView(actionUrl: String, openIn: String) {
        val appContext = requireContext()
        // Any openIn other than exactly "webview", such as "WebView" or an empty string, goes to
        // the external link helper.
        if (openIn != "webview") {
            val urlEncoded = Uri.parse(actionUrl)
            ExternalLinkHelper.open(appContext, urlEncoded)
        } else {
            // This is the single-webview WebViewActivity, not the handset one used for
            // internal-browser utilities.
            val intent = Intent(appContext, WebViewActivity::class.java)
            intent.putExtra("extra_url", actionUrl)
            appContext.startActivity(intent)
        }
    }
}
