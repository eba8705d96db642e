/*
 * Builds the top-stories screen: a route that takes its TopStoriesTabViewModel from Hilt, a
 * scaffold that picks the body from the view model's UI state, and a tab row over a horizontal
 * pager of section feeds. State flows down from uiState, and user actions flow back as
 * TopStoriesEvent values sent through setEvent. The selected tab index is the shared state: the
 * view model owns it, and both the pager and the tab row follow it and report changes to it.
 * Navigation callbacks pass down unchanged, apart from a few adapters, to each page's
 * SectionIndexScreen.
 */
package app.topstories.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import design.TabStyle
import t60.l_2
import t60.p_2
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.only
import androidx.compose.material3.Scaffold
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.sylavel.taldatia.topstories.R
import com.sylavel.taldatia.topstories.viewmodel.TopStoriesTabViewModel
import com.sylavel.taldatia.topstories.viewmodel.TopStoriesHomeViewModel
import app.feed.blocks.TopStoriesEvent
import com.news.weather.model.WeatherToday
import com.sylavel.api.config.model.Utility
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.dttv.model.VideoItem
import com.sylavel.taldatia.repo.model.config.Section
import designsystem.TopicsConfigData
import teams.TeamCarousalItem
import selritia.topstories.ErrorScreenKt
import app.video.toVideoItem
import fetch.FetchMode
import topstories.home.screens.SectionIndexScreen

/**
 * Entry composable that resolves the view model from Hilt unless one is passed in. It forwards
 * every argument to TopStoriesScreen without change, so any new callback has to be added to both
 * parameter lists.
 */
@Composable
fun TopStoriesRoute(
    windowSizeClass: WindowSizeClass,
    model: TopStoriesTabViewModel = hiltViewModel(),
    navigateToSearchScreen: () -> Unit,
    navigateToArticleDetails: (story: NewsStory, title: String, pageSource: String, storyPosition: String) -> Unit,
    onTopStoryLongPressed: (story: NewsStory, selectedRoute: String) -> Unit,
    navigateToWeatherScreen: (today: WeatherToday) -> Unit,
    navigateToUtilityScreen: (utility: Utility) -> Unit,
    onSectionClick: (section: Section) -> Unit,
    onDTTVNewsItemClick: (link: String) -> Unit,
    onBannerWidgetClick: (url: String, openThroughWebView: String) -> Unit,
    onVideoShortsItemClick: (link: String) -> Unit,
    onRecipeHeaderTitleClicked: (sectionName: String?, sectionId: String?) -> Unit,
    onTrendingRecipeCarouselItemClicked: (recipeId: String) -> Unit,
    onRecipeSeeMoreClicked: (sectionName: String?, sectionId: String?) -> Unit,
    onSeeMoreClicked: (titleShort: String, titleNews: String, videoItems: List<VideoItem>) -> Unit,
    onTeamsCarousalItemClick: (item: TeamCarousalItem) -> Unit,
    onScoreCardClick: (fixtureId: Int?, sport: String) -> Unit,
    onCricketScoreCardClick: (fixtureId: Int?, sport: String) -> Unit,
    onTopicsItemClick: (topics: TopicsConfigData?) -> Unit,
    onTabSelected : ((String) -> Unit)? = null
) {
TopStoriesScreen(
    windowSizeClass = windowSizeClass,
    topStoriesTabViewModel = model,
    navigateToSearchScreen = navigateToSearchScreen,
    navigateToArticleDetails = navigateToArticleDetails,
    onTopStoryLongPressed = onTopStoryLongPressed,
    navigateToWeatherScreen = navigateToWeatherScreen,
    navigateToUtilityScreen = navigateToUtilityScreen,
    onSectionClick = onSectionClick,
    onDTTVNewsItemClick = onDTTVNewsItemClick,
    onBannerWidgetClick = onBannerWidgetClick,
    onVideoShortsItemClick = onVideoShortsItemClick,
    onRecipeHeaderTitleClicked = onRecipeHeaderTitleClicked,
    onTrendingRecipeCarouselItemClicked = onTrendingRecipeCarouselItemClicked,
    onRecipeSeeMoreClicked = onRecipeSeeMoreClicked,
    onSeeMoreClicked = onSeeMoreClicked,
    onTeamsCarousalItemClick = onTeamsCarousalItemClick,
    onScoreCardClick = onScoreCardClick,
    onCricketScoreCardClick = onCricketScoreCardClick,
    onTopicsItemClick = onTopicsItemClick,
    onTabSelected = onTabSelected
)
}

/**
 * Draws the top bar in every state. The body shows nothing while isLoading, an error screen when
 * isError, and the tabs and pager otherwise. isLoading is checked first, so a state with both
 * flags set shows the empty body.
 */
@Composable
fun TopStoriesScreen(
    windowSizeClass: WindowSizeClass,
    topStoriesTabViewModel: TopStoriesTabViewModel,
    navigateToSearchScreen: () -> Unit,
    navigateToArticleDetails: (story: NewsStory, title: String, pageSource: String, storyPosition: String) -> Unit,
    onTopStoryLongPressed: (story: NewsStory, selectedRoute: String) -> Unit,
    navigateToWeatherScreen: (today: WeatherToday) -> Unit,
    navigateToUtilityScreen: (utility: Utility) -> Unit,
    onSectionClick: (section: Section) -> Unit,
    onDTTVNewsItemClick: (link: String) -> Unit,
    onBannerWidgetClick: (url: String, openThroughWebView: String) -> Unit,
    onVideoShortsItemClick: (link: String) -> Unit,
    onRecipeHeaderTitleClicked: (sectionName: String?, sectionId: String?) -> Unit,
    onTrendingRecipeCarouselItemClicked: (recipeId: String) -> Unit,
    onRecipeSeeMoreClicked: (sectionName: String?, sectionId: String?) -> Unit,
    onSeeMoreClicked: (titleShort: String, titleNews: String, videoItems: List<VideoItem>) -> Unit,
    onTeamsCarousalItemClick: (item: TeamCarousalItem) -> Unit,
    onScoreCardClick: (fixtureId: Int?, sport: String) -> Unit,
    onCricketScoreCardClick: (fixtureId: Int?, sport: String) -> Unit,
    onTopicsItemClick: (topics: TopicsConfigData?) -> Unit,
    onTabSelected : ((String) -> Unit)? = null
) {
    // Collects only while the lifecycle is at least STARTED, so updates are not drawn while the
    // screen is in the background.
    val uiState by topStoriesTabViewModel.uiState.collectAsStateWithLifecycle()
    // Starts true and is handed to the top bar; nothing in this file sets it to false.
    val isTopBarVisible = remember { mutableStateOf(true) }
    // Remembered across recompositions and handed to TabsAndPagerContent, so it lives as long as
    // this screen stays in composition.
    val scrollPositions = remember { mutableStateMapOf<String, Int>() }

    val isDarkTheme = isSystemInDarkTheme()
    // Keyed on the theme, so the masthead logo is updated on first composition and again each time
    // the system switches between light and dark.
    LaunchedEffect(key1 = isDarkTheme) {
        topStoriesTabViewModel.updateMastheadLogo(isDarkTheme)
    }

    // The Unit key makes this run once each time the screen enters composition; leaving and coming
    // back sends ScreenLaunch again.
    LaunchedEffect(Unit) {
        topStoriesTabViewModel.setEvent(TopStoriesEvent.ScreenLaunch)
    }
    val systemUiController = rememberSystemUiController()
    // In light theme this runs on every recomposition and sets a white bar with dark icons. In
    // dark theme nothing is set here, so the bar keeps whatever colour was last applied.
    if (!isSystemInDarkTheme()) systemUiController.setStatusBarColor(Color.White, darkIcons = true)

    // Only the horizontal and top system-bar insets go into paddingValues, so the body is not
    // padded for the bottom system bar.
    Scaffold(
        topBar = {
            TaldaTiaTopBar.TopBar(windowSizeClass, navigateToSearchScreen, isTopBarVisible, uiState, currentComposer, 0)
        },
        contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top),
    ) { paddingValues ->

        when {
            // The loading state has an empty body; only the top bar is drawn.
            uiState.isLoading -> {
            }

            uiState.isError -> {
                // A null titleRes or msgRes falls back to the general error strings. Retry sends
                // ScreenLaunch, the same event as the first launch, so it repeats the initial load
                // path.
                ErrorScreenKt.ErrorScreen(
                    stringResource(uiState.titleRes ?: R.string.section_error_title_general),
                    stringResource(
                        uiState.msgRes ?: R.string.section_error_msg_general
                    ),
                    { topStoriesTabViewModel.setEvent(TopStoriesEvent.ScreenLaunch) },
                    currentComposer, 0, 0
                )
            }

            else -> {
                // The scaffold's paddingValues arrive here as innerPadding and are applied around
                // the tabs and pager.
                TabsAndPagerContent(
                    model = topStoriesTabViewModel,
                    scrollPositions = scrollPositions,
                    innerPadding = paddingValues,
                    navigateToArticleDetails = navigateToArticleDetails,
                    onTopStoryLongPressed = onTopStoryLongPressed,
                    navigateToWeatherScreen = navigateToWeatherScreen,
                    navigateToUtilityScreen = navigateToUtilityScreen,
                    onSectionClick = onSectionClick,
                    onDTTVNewsItemClick = onDTTVNewsItemClick,
                    onBannerWidgetClick = onBannerWidgetClick,
                    onVideoShortsItemClick = onVideoShortsItemClick,
                    onRecipeHeaderTitleClicked = onRecipeHeaderTitleClicked,
                    onTrendingRecipeCarouselItemClicked = onTrendingRecipeCarouselItemClicked,
                    onRecipeSeeMoreClicked = onRecipeSeeMoreClicked,
                    onSeeMoreClicked = onSeeMoreClicked,
                    onTeamsCarousalItemClick = onTeamsCarousalItemClick,
                    onScoreCardClick = onScoreCardClick,
                    onCricketScoreCardClick = onCricketScoreCardClick,
                    onTopicsItemClick = onTopicsItemClick,
                    onTabSelected = onTabSelected
                )
            }
        }
    }
}

/**
 * The section tabs, with the chosen tab's submenu, over a pager of the sections. A tab tap selects
 * that section in the view model and the pager follows; a swipe that settles on another page
 * selects its tab. Each page is the feed of the route its tab shows.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabsAndPagerContent(
    model: TopStoriesTabViewModel,
    scrollPositions: MutableMap<String, Int>,
    innerPadding: PaddingValues,
    navigateToArticleDetails: (story: NewsStory, title: String, pageSource: String, storyPosition: String) -> Unit,
    onTopStoryLongPressed: (story: NewsStory, selectedRoute: String) -> Unit,
    navigateToWeatherScreen: (today: WeatherToday) -> Unit,
    navigateToUtilityScreen: (utility: Utility) -> Unit,
    onSectionClick: (section: Section) -> Unit,
    onDTTVNewsItemClick: (link: String) -> Unit,
    onBannerWidgetClick: (url: String, openThroughWebView: String) -> Unit,
    onVideoShortsItemClick: (link: String) -> Unit,
    onRecipeHeaderTitleClicked: (sectionName: String?, sectionId: String?) -> Unit,
    onTrendingRecipeCarouselItemClicked: (recipeId: String) -> Unit,
    onRecipeSeeMoreClicked: (sectionName: String?, sectionId: String?) -> Unit,
    onSeeMoreClicked: (titleShort: String, titleNews: String, videoItems: List<VideoItem>) -> Unit,
    onTeamsCarousalItemClick: (item: TeamCarousalItem) -> Unit,
    onScoreCardClick: (fixtureId: Int?, sport: String) -> Unit,
    onCricketScoreCardClick: (fixtureId: Int?, sport: String) -> Unit,
    onTopicsItemClick: (topics: TopicsConfigData?) -> Unit,
    onTabSelected: ((String) -> Unit)? = null
) {
    // Reads the same uiState flow as TopStoriesScreen, so the tabs, submenu and pager stay in step
    // with the view model.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // initialPage is used only on first composition; later changes to selectedTabIndex reach the
    // pager through the effect below.
    val pagerState = rememberPagerState(initialPage = uiState.selectedTabIndex)

    // The pager follows the tab the view model holds as selected.
    LaunchedEffect(uiState.selectedTabIndex) {
        // The guard skips the animation when the pager is already on the index. This happens after
        // a swipe, where the view model selects the page the user has just reached.
        if (pagerState.currentPage != uiState.selectedTabIndex) {
            // If selectedTabIndex changes again during the animation, the effect is cancelled and
            // restarts towards the newer index.
            pagerState.animateScrollToPage(uiState.selectedTabIndex)
        }
    }
    // A swipe that settles on a page selects its tab; the view model ignores the tab it already has.
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        // Keying on isScrollInProgress re-runs this when scrolling stops. For a swipe from page 0
        // to 1, currentPage can change mid-drag, but TabSelected(1) is sent only once the scroll
        // ends. On first composition no scroll is running, so the initial page is also sent.
        if (!pagerState.isScrollInProgress) model.setEvent(TopStoriesEvent.TabSelected(pagerState.currentPage))
    }

    // getOrNull returns null instead of throwing when the index lies outside tabTitles, for
    // example index 3 with only two titles.
    val selectedTitle = uiState.tabTitles.getOrNull(uiState.selectedTabIndex)
    Column(Modifier.padding(innerPadding)) {
        // A tab tap sends TabSelected and then calls onTabSelected with the tab's title. A submenu
        // tap sends SubMenuSelected. The highlighted submenu is the one stored for the selected
        // title, or SUB_MENU_ALL if none is stored.
        ScrollTabRowKt.ScrollTab(
            Modifier, Modifier, uiState.tabTitles, uiState.subMenus, pagerState, 0f, 0L, TabStyle(),
            uiState.selectedTabIndex,
            uiState.selectedSubMenu[selectedTitle] ?: TopStoriesTabViewModel.SUB_MENU_ALL,
            p_2<Int, String, Unit> { index, title ->
                model.setEvent(TopStoriesEvent.TabSelected(index))
                // Only taps reach onTabSelected; a swipe selects its tab through the effect above
                // without calling it.
                onTabSelected?.invoke(title)
            },
            l_2<String, Unit> { subMenu -> model.setEvent(TopStoriesEvent.SubMenuSelected(subMenu)) },
            0f, 0f, 0L, 0L, null,
            SUB_MENU_BORDER.value.toLong(), SUB_MENU_BACKGROUND.value.toLong(), 0f, 48f, false,
            currentComposer, 0, 0, 0,
            // Defaults: edge padding, indicator colour, height and padding, card and selected
            // colours, the submenu's list state and the phone layout.
            0x20 or 0x40 or 0x1000 or 0x2000 or 0x4000 or 0x8000 or 0x10000 or 0x200000
        )
        // One page per tab title, so the page count changes whenever the view model's tabTitles
        // list changes.
        HorizontalPager(count = uiState.tabTitles.size, state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            val route = model.getTabRouteByIndex(page)?.ifEmpty { TopStoriesHomeViewModel.HOME_ROUTE } ?: return@HorizontalPager
            // A page with no matching title gets an empty string, which is passed on as the
            // article screen's title.
            val title = uiState.tabTitles.getOrNull(page).orEmpty()
            // Shared by the news, story and section-article clicks. Each passes the tab title, the
            // route as the third argument and "0" as the story position.
            val openStory = { story: NewsStory -> navigateToArticleDetails(story, title, route, "0") }
            // The long-press and see-more callbacks are adapted here. A long press also carries
            // this page's route, see-more converts each story with toVideoItem, and the
            // trending-recipe click passes on only the recipe id.
            SectionIndexScreen(
                fetchMode = FetchMode.BY_ROUTE,
                route = route,
                viewModel = hiltViewModel(),
                onNewsClick = openStory,
                onStoryClick = openStory,
                onForwardNewsClick = { onTopStoryLongPressed(it, route) },
                onSectionArticleClick = { story, _ -> openStory(story) },
                onDTTVNewsItemClick = onDTTVNewsItemClick,
                onRecipeHeaderTitleClicked = onRecipeHeaderTitleClicked,
                onRecipeSeeMoreClicked = onRecipeSeeMoreClicked,
                onVideoShortItemClick = onVideoShortsItemClick,
                onSeeMoreClicked = { id, carouselTitle, stories -> onSeeMoreClicked(id, carouselTitle, stories.map { it.toVideoItem() }) },
                onTeamsCarousalItemClick = onTeamsCarousalItemClick,
                onScoreCardClick = onScoreCardClick,
                onUtilityClick = navigateToUtilityScreen,
                onSectionClick = onSectionClick,
                onWidgetClick = onBannerWidgetClick,
                onTrendingRecipeItemClick = { recipeId, _, _ -> onTrendingRecipeCarouselItemClicked(recipeId) },
                onWeatherClick = navigateToWeatherScreen
            )
        }
    }
}

/**
 * Submenu border colour, passed to ScrollTab as its packed value through value.toLong().
 */
private val SUB_MENU_BORDER = Color(0xFF1A1A1A)
/**
 * Submenu background colour, passed to ScrollTab the same way as the border colour.
 */
private val SUB_MENU_BACKGROUND = Color(0xFFF2F2F2)
