/*
 * Hosts the tablet home screen as a Compose view and turns each interaction reported by
 * HomeScaffold into navigation to articles, sections, web views, weather, games, recipes or video
 * lists. HomeViewModel supplies the UI state, story indices and navigation arguments, and it also
 * holds whatever item was chosen before a roadblock screen is shown. Gated items first check an
 * access state. When access is not granted, the fragment stores the selection, launches
 * RoadblockActivity through one of three result launchers, and on return checks access again
 * before opening the stored item. Page-view analytics are sent on every resume.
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
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import analytics.AnalyticsMapper
import app.palette.LocalDesignToken
import app.palette.TorviTecDesignToken
import links.ExternalLinkHelper
import com.google.gson.Gson
import com.sylavel.android_analytics.AnalyticsManager
import com.sylavel.api.config.model.Section
import com.sylavel.api.config.model.Utility
import com.sylavel.api.content.model.NewsStory
import com.sylavel.couriermail.R
import com.sylavel.handset.ArticleMainActivity
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.v2.GamesActivityV2
import com.sylavel.handset.RoadblockActivity
import com.sylavel.handset.SectionActivity
import com.sylavel.handset.WebViewActivity
import com.sylavel.handset.ui.states.HomeView.UIEvent
import com.sylavel.handset.utils.AccessHolder
import com.sylavel.handset.utils.NielsenHelper
import com.sylavel.handset.videohub.navigation.VideoHubSubIndexArgs
import com.sylavel.handset.videohub.ui.activity.VideoSubIndexActivity
import com.sylavel.handset.viewmodel.HomeViewModel
import com.sylavel.handset.weather.WeatherActivity
import com.sylavel.torvitec.RecipeIndexActivity
import com.sylavel.torvitec.RecipesActivity
import com.sylavel.videos.ui.VideosListActivity
import app.ui.article.ArticleActionDialog
import home.FeaturedCarousel
import home.SectionLink
import model.AccessStateUtils.isLoggedIn as isGranted
import homeui.HomeScaffold
import calvinex.CalviNexDesignToken
import calvinex.LocalCalviNexDesignToken
import analytics.PageNameBuilder
import app.ui.ComposableSurface
import app.video.toVideoItem
import designsystem.TopicsConfigData
import tracking.TrackingContextV2
import trackingdata.InteractionData
import trackingevents.InteractionEvent

class TabletHomeContentFragment : BaseFragment() {

    /**
     * Must be assigned before showStoryMenu or trackRecipeLaunchNotification runs; reading it
     * unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var trackingContextV2: TrackingContextV2

    /**
     * Scoped to this fragment, so the story, section argument or utility stored before a roadblock
     * launch is still available when the launcher callback runs.
     */
    private val homeViewModel: HomeViewModel by viewModels()

    /**
     * Both tokens are read inside setContent, so they must be assigned before the view is first
     * composed.
     */
    lateinit var calviNexLargeValsaRaDesignToken: CalviNexDesignToken
    lateinit var torviTecDesignToken: TorviTecDesignToken

    // Each launcher resumes the gated content once the roadblock screen returns
    private val storyRoadblockLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleVideoListResult(result)
        }

    /**
     * All three launchers are field initializers, so they register before the fragment is created,
     * as the Activity Result API requires.
     */
    private val videoShortsRoadblockLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleVideoShortsResult(result)
        }

    /**
     * Unlike the two video launchers, its handler ignores the result code and relies only on the
     * subscription status.
     */
    private val utilityRoadblockLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleUtilityRoadblockResult(result)
        }

    /**
     * The view is a ComposeView. Collecting uiState with collectAsState recomposes HomeScaffold on
     * each new state the view model emits.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            // Provides both design tokens to every composable below, including HomeScaffold.
            CompositionLocalProvider(
                LocalCalviNexDesignToken provides calviNexLargeValsaRaDesignToken,
                LocalDesignToken provides torviTecDesignToken,
            ) {
                ComposableSurface {
                    Surface {
                        // Every callback is a function reference, so each handler's parameter list
                        // must match the matching HomeScaffold parameter. Breaking news and
                        // front-page deep links share openInBrowserOrWebView.
                        HomeScaffold(
                            uiState = homeViewModel.uiState.collectAsState().value,
                            recipeNewBannerStatus = homeViewModel.getRecipeNewBannerStatus(),
                            onTopNewsStoryClick = ::onTopNewsStoryClicked,
                            onFeaturedStoryClick = ::onFeatureStoryItemClicked,
                            onTopNewsMenuClick = ::onTopStoryLongPressed,
                            onHomeCarouselNewsItemClick = ::onFirebaseCarousalNewsStoryClicked,
                            onUtilityClick = ::onUtilityCarousalItemClick,
                            onSectionNavigate = ::onSectionItemClicked,
                            onBreakingNewsStoryClick = ::onDTTVNewsItemClick,
                            onWeatherToday = ::onWeatherClick,
                            onShowBreakingNews = ::openInBrowserOrWebView,
                            onFrontPageDeepLinkUsed = ::openInBrowserOrWebView,
                            onRetry = ::onRetry,
                            onLearnMoreAboutCookingClick = ::onRecipeHeaderTitleClicked,
                            onRecipeLozengeClick = ::onFeaturedGalleryCarouselItemClicked,
                            onSeeAllRecipesClick = ::onSeeMoreRecipeClicked,
                            onShortsVideoClick = ::onVideoShortsItemClick,
                            onRecipeClick = ::onTrendingRecipeCarouselItemClicked,
                            onCloseRecipeBanner = ::closeRecipeSnackBar,
                            onDiscoverRecipe = ::viewNowRecipe,
                            onTopicClick = ::onTopicsItemClicked,
                            onShortsSeeAllClick = ::onSeeMoreClick,
                            onOpenVideoHeroStory = ::onVideoHeroPlayerClicked,
                            onVideoHeroOpenContent = ::onVideoHeroInfoClicked,
                            onVideoHeroOpenMenu = ::onVideoHeroLongClicked
                        )
                    }
                }
            }
        }
    }

    /**
     * Reads the subscription status from BaseApplication, not AccessHolder. It opens the stored
     * utility only if access is now granted and a utility was stored; otherwise the return does
     * nothing.
     */
    private fun handleUtilityRoadblockResult(result: ActivityResult) {
        if (isGranted(
                (requireActivity().application as BaseApplication)
                    .subscriptionStatus.value
            )
        ) {
            homeViewModel.getSelectedUtility()?.let {
                openUtilityInWebView(it)
            }
        }
    }

    /**
     * Stores the utility before launching so that handleUtilityRoadblockResult can find it
     * afterwards. This roadblock is type 4 and carries the utility title for the action bar.
     */
    private fun launchUtilityRoadblock(utility: Utility) {
        homeViewModel.setSelectedUtility(utility)

        Intent(context, RoadblockActivity::class.java).apply {
            putExtra("extra_actionbar_title", utility.title)
            putExtra("extra_roadblock_type", 4)

            utilityRoadblockLauncher.launch(this)
        }
    }

    /**
     * Only two section types react: "games" opens the games screen with the utility title, and
     * "internalBrowser" is gated by subscription status. Any other sectionType does nothing.
     */
    private fun onUtilityCarousalItemClick(utility: Utility) {
        when (utility.sectionType) {
            "games" -> {
                val i = Intent(requireContext(), GamesActivityV2::class.java)
                i.putExtra("com.sylavel.GAMES_PAGE_TITLE", utility.title)
                startActivity(i)
            }

            "internalBrowser" -> {
                val isGranted = isGranted(
                    (requireActivity().application as BaseApplication)
                        .subscriptionStatus.value
                )
                if (isGranted) {
                    openUtilityInWebView(utility)
                } else {
                    launchUtilityRoadblock(utility)
                }
            }
        }
    }

    private fun openUtilityInWebView(utility: Utility) {
        val i = Intent(context, WebViewActivity::class.java).apply {
            putExtra("extra_title", utility.title)
            putExtra("extra_url", utility.url)
            // Passes the whole Utility as an extra next to its title and URL.
            putExtra("extra_section", utility)
        }
        startActivity(i)
    }

    private fun onSectionItemClicked(section: Section) {
        if (section is SectionLink) {
            activity
        } else {
            // Sections other than SectionLink open SectionActivity through its factory intent.
            val i = SectionActivity.createIntent(section, requireContext())
            startActivity(i)
        }
    }

    /**
     * Builds the video-list argument from the story through the view model, then starts the list
     * from the host activity.
     */
    private fun openVideoListForStory(story: NewsStory) {
        val i = Intent(requireContext(), VideosListActivity::class.java)
        val navArguments = homeViewModel.getVerticalVideoNavigationArgument(story)
        i.putExtra(
            "videoListMetadata",
            navArguments
        )
        requireActivity().startActivity(i)
    }

    /**
     * Takes an argument string that was already built. The shorts path and the shorts roadblock
     * return both use it.
     */
    private fun openVideoList(navArguments: String) {
        val i = Intent(requireContext(), VideosListActivity::class.java)
        i.putExtra(
            "videoListMetadata",
            navArguments
        )
        requireActivity().startActivity(i)
    }

    /**
     * Opens the story stored by onDTTVNewsItemClick only if the roadblock returned RESULT_OK and
     * access is granted by then. If nothing is stored, nothing opens.
     */
    private fun handleVideoListResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK &&
            isGranted(AccessHolder.accessState.value)
        ) {
            homeViewModel.getSelectedStory()?.let {
                openVideoListForStory(it)
            }
        }
    }

    /**
     * The "selected section id" slot holds the navigation argument string stored by
     * onVideoShortsItemClick. The `!!` on the next use relies on the null check made here.
     */
    private fun handleVideoShortsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK &&
            isGranted(AccessHolder.accessState.value) &&
            homeViewModel.getSelectedSectionId() != null
        ) {
            openVideoList(homeViewModel.getSelectedSectionId()!!)
        }
    }

    /**
     * Granted users go straight to the video list. Otherwise the story is stored and a type 8
     * roadblock is launched, and handleVideoListResult resumes the flow.
     */
    private fun onDTTVNewsItemClick(story: NewsStory) {
        if (isGranted(AccessHolder.accessState.value)) {
            openVideoListForStory(story)
        } else {
            homeViewModel.setSelectedStory(story)
            val i = Intent(activity, RoadblockActivity::class.java).apply {
                putExtra("extra_roadblock_type", 8)
            }
            storyRoadblockLauncher.launch(i)
        }
    }

    /**
     * With no weather data in the view model, the click is ignored.
     */
    private fun onWeatherClick() {
        val weatherToday = homeViewModel.getWeatherToday()
        if (weatherToday != null) {
            val i = Intent(requireContext(), WeatherActivity::class.java)
            i.putExtra("KEY_WEATHER_TODAY", weatherToday)
            startActivity(i)
        }
    }

    /**
     * Only the exact string "webview" opens the in-app WebViewActivity. Any other openType goes to
     * ExternalLinkHelper, and if the fragment has no context the click is ignored.
     */
    private fun openInBrowserOrWebView(url: String, openType: String) {
        if (openType == "webview") {
            val i = Intent(requireContext(), WebViewActivity::class.java)
            i.putExtra("extra_url", url)
            startActivity(i)
        } else {
            context?.let {
                ExternalLinkHelper.open(it, Uri.parse(url))
            }
        }
    }

    private fun onTopNewsStoryClicked(story: NewsStory) {
        // A null story id becomes an empty string. The index is looked up together with the
        // collection id and used as the start position within HOME_SECTION.
        val index = homeViewModel.indexOfStory(story.id.orEmpty(), story.collectionId)
        val i = ArticleMainActivity.createIntent(
            requireContext(),
            HomeViewModel.HOME_SECTION,
            index,
            false,
            false
        )
        startActivity(i)
    }

    private fun onFeatureStoryItemClicked(story: NewsStory) {
        // The index is looked up by id among the featured stories. A value of -1 means not found,
        // and then no article opens.
        val index = homeViewModel.getFeaturedStoryIndex(story.id.orEmpty())
        // Requires the first carousel entry to be a FeaturedCarousel. Its config route becomes the
        // section the article screen opens in.
        val featuredCarousel = (homeViewModel.getFeatureCarouselList()[0] as FeaturedCarousel)
        val section = Section(
            featuredCarousel.config?.route
        )

        if (index > -1) {
            startActivity(
                ArticleMainActivity.createIntent(
                    requireContext(), section, index, false, false
                )
            )
        }
    }

    /**
     * A null topic is ignored. Otherwise a Section is built from the topic's slug and title.
     */
    private fun onTopicsItemClicked(topic: TopicsConfigData?) {
        topic?.let {
            val section = Section(it.slug, it.title, false)
            val i = SectionActivity.createIntent(section, requireContext())
            startActivity(i)
        }
    }

    private fun onTopStoryLongPressed(story: NewsStory) {
        showStoryMenu(story)
    }

    /**
     * Shows the article action dialog for the story with "home" as its source and the shared
     * tracking context.
     */
    private fun showStoryMenu(story: NewsStory) {
        val dialog = ArticleActionDialog(
            requireActivity(),
            story,
            "home",
            trackingContextV2
        )
        dialog.show()
    }

    /**
     * Opens the article at its HOME_SECTION index, the same way as a top-news click.
     */
    private fun openArticleStory(story: NewsStory) {
        val index = homeViewModel.indexOfStory(story.id.orEmpty(), story.collectionId)
        val i = ArticleMainActivity.createIntent(
            requireContext(),
            HomeViewModel.HOME_SECTION,
            index,
            false,
            false
        )
        startActivity(i)
    }

    /**
     * The navigation argument is built before the access check, so the same string is either used
     * at once or stored for handleVideoShortsResult.
     */
    private fun onVideoShortsItemClick(story: NewsStory, allStoriesEligibleForAutoPlay: List<NewsStory>) {
        val isContentAccessible = isGranted(AccessHolder.accessState.value)
        val navArguments = homeViewModel.getNewsNavigationArgument(
            story,
            allStoriesEligibleForAutoPlay
        )

        if (isContentAccessible) {
            openVideoList(navArguments)
        } else {
            homeViewModel.setSelectedSectionId(navArguments)
            Intent(activity, RoadblockActivity::class.java).apply {
                putExtra("extra_roadblock_type", 8)
            }.let {
                videoShortsRoadblockLauncher.launch(it)
            }
        }
    }

    /**
     * The play and info taps on the video hero both open the story as an article.
     */
    private fun onVideoHeroPlayerClicked(story: NewsStory) {
        openArticleStory(story)
    }

    private fun onVideoHeroInfoClicked(story: NewsStory) {
        openArticleStory(story)
    }

    private fun onVideoHeroLongClicked(story: NewsStory) {
        showStoryMenu(story)
    }

    /**
     * Converts the stories to video items, serializes the arguments with Gson and URI-encodes the
     * JSON, then hands the encoded string to VideoSubIndexActivity.
     */
    private fun onSeeMoreClick(stories: List<NewsStory>) {
        val videoHubSubIndexArgs = VideoHubSubIndexArgs(
            stories.map { it.toVideoItem() },
            "Home Shorts",
            ""
        )

        Uri.encode(Gson().toJson(videoHubSubIndexArgs)).let { s ->
            Bundle().putString("subIndexArg", s)
            VideoSubIndexActivity.createIntent(s, requireContext()).let {
                startActivity(it)
            }
        }
    }

    /**
     * Reports the home page view to AnalyticsManager and the home section to Nielsen, using
     * HOME_SECTION for both.
     */
    private fun trackScreenView() {
        AnalyticsManager.getInstance().trackPageView(
            requireContext(),
            requireContext().getString(R.string.analytics_brand_name),
            requireContext().getString(R.string.analytics_site_name),
            requireContext().getString(R.string.analytics_page_name_prefix),
            AnalyticsMapper.toAnalyticsSection(HomeViewModel.HOME_SECTION),
            null
        )
        NielsenHelper.getInstance(requireContext()).trackSection(
            HomeViewModel.HOME_SECTION.slug,
            getString(com.sollario.readerui.R.string.app_name),
            HomeViewModel.HOME_SECTION.title
        )
    }

    /**
     * Asks the view model to reload the home content, for example after a failed load.
     */
    private fun onRetry() {
        homeViewModel.sendEvent(UIEvent.ReloadContent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from any screen launched here counts as another
        // page view.
        trackScreenView()
    }

    private fun onRecipeHeaderTitleClicked() {
        // Records the header tap as carousel position 1.
        homeViewModel.trackRecipeCarouselClickEvent(
            1, "recipes by delicious",
            "recipe index", "delicious", "home", "home"
        )
        val i =
            Intent(requireActivity(), RecipeIndexActivity::class.java)
        // Passes the section type and value last set by a lozenge click, or an empty string if
        // none has been set.
        i.putExtra(
            "section_type_key",
            homeViewModel.getSectionTypes() ?: ""
        )
        i.putExtra(
            "section_value_key",
            homeViewModel.getSectionValues() ?: ""
        )
        startActivity(i)
    }

    private fun onFeaturedGalleryCarouselItemClicked(
        type: String,
        value: String,
        collection: String,
        lozengeTitle: String?,
        position: Int
    ) {
        // Stores the lozenge's value and type so that later recipe-index launches from the header
        // or "see all" pass them along.
        homeViewModel.setSectionValue(value)
        homeViewModel.setSectionType(type)
        // The page name is "recipe index" at position 0 and the lozenge title otherwise. For
        // example, position 2 titled "Soups" tracks "Soups" as the page name. A null title becomes
        // an empty string throughout.
        homeViewModel.trackRecipeHomeLozengeClickEvent(
            position, lozengeTitle ?: "",
            if (position == 0) {
                "recipe index"
            } else {
                lozengeTitle ?: ""
            },
            "recipe lozenges", "home", "index",
            collection, lozengeTitle ?: ""
        )
        // Position 0 loads trending recipe ids for the collection; any other position loads that
        // recipe collection.
        if (position == 0) homeViewModel.getTrendingRecipesIds(collection)
        else
            homeViewModel.loadRecipeCollection(collection)
    }

    private fun onFirebaseCarousalNewsStoryClicked(story: NewsStory, section: Section) {
        // The index is resolved within the given carousel section. A null index means the story
        // was not found and nothing opens; otherwise the article opens in that section, not
        // HOME_SECTION.
        val index = homeViewModel.getFirebaseCarousalNewsIndex(section, story.id.orEmpty(), story.collectionId)

        index?.let { position ->
            startActivity(
                ArticleMainActivity.createIntent(
                    requireContext(),
                    section,
                    position,
                    false,
                    false
                )
            )
        }
    }

    private fun onSeeMoreRecipeClicked() {
        // Records the end-of-carousel "see all" tap as position 6, then opens the recipe index
        // with the stored section type and value.
        homeViewModel.trackRecipeCarouselClickEvent(
            6,
            "carousel end", "recipe index",
            "recipe carousel", "home", "index"
        )
        val i =
            Intent(requireActivity(), RecipeIndexActivity::class.java)
        i.putExtra(
            "section_type_key",
            homeViewModel.getSectionTypes() ?: ""
        )
        i.putExtra(
            "section_value_key",
            homeViewModel.getSectionValues() ?: ""
        )
        startActivity(i)
    }

    /**
     * Tracks the tap at the carousel index, using the label as both label and page name (empty
     * string when null), then opens the single recipe by id.
     */
    private fun onTrendingRecipeCarouselItemClicked(recipeId: String, label: String?, index: Int) {
        homeViewModel.trackRecipeCarouselClickEvent(
            position = index,
            label = label ?: "",
            pageName = label ?: "",
            container = "recipe carousel",
            section = "home",
            contentType = "index"
        )
        val i = Intent(requireActivity(), RecipesActivity::class.java)
        i.putExtra("recipe_id_key", recipeId)
        startActivity(i)
    }

    /**
     * Tracks the notification, opens the recipe index without section extras, then marks the
     * new-recipe banner as dismissed.
     */
    private fun viewNowRecipe() {
        trackRecipeLaunchNotification()
        val i = Intent(requireActivity(), RecipeIndexActivity::class.java)
        startActivity(i)
        homeViewModel.setDiscoverNewRecipeBannerStatus(false)
    }

    private fun trackRecipeLaunchNotification() {
        val label = getString(R.string.analytics_brand_name)
        // A pipe-delimited path with the brand name first; for a brand string "B" it starts
        // "B|home|recipe launch notification|1".
        val labelPath = "$label|home|recipe launch notification|1|recipe notification|index|home"
        val screenViewName = getString(R.string.analytics_page_name_prefix)
        val pageName = PageNameBuilder.buildPageName(screenViewName, "home", "index")

        trackingContextV2.track(
            InteractionEvent(
                InteractionData.create(pageName, labelPath, "home", "index")
            )
        )
    }

    /**
     * Only marks the banner as dismissed, with no tracking event.
     */
    private fun closeRecipeSnackBar() {
        homeViewModel.setDiscoverNewRecipeBannerStatus(false)
    }
}
