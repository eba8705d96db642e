package app.topstories.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.only
import androidx.compose.material3.Scaffold
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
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
import app.feed.blocks.TopStoriesEvent
import selritia.topstories.ErrorScreen

/**
 * Entry point that gets the view model from Hilt by default and passes every callback to
 * TopStoriesScreen unchanged.
 */
@Composable
fun TopStoriesRoute(
    windowSizeClass: WindowSizeClass,
    model: TopStoriesTabViewModel = hiltViewModel(),
    navigateToSearchScreen: () -> Unit,
    navigateToArticleDetails: (publicationId: String, id: String, source: String, bodyTemplate: String) -> Unit,
    onTopStoryLongPressed: (id : String, position: Int) -> Unit,
    navigateToWeatherScreen: (id: String) -> Unit,
    navigateToUtilityScreen: (id: String) -> Unit,
    onSectionClick: (id: String) -> Unit,
    onDTTVNewsItemClick: (id: String) -> Unit,
    onBannerWidgetClick: (id: String, index: Int) -> Unit,
    onVideoShortsItemClick: (id: String) -> Unit,
    onRecipeHeaderTitleClicked: (id:String, url: Int) -> Unit,
    onTrendingRecipeCarouselItemClicked: (id: String) -> Unit,
    onRecipeSeeMoreClicked: (id: String, title: String) -> Unit,
    onSeeMoreClicked: (parentId: String, id: String, desc: String) -> Unit,
    onTeamsCarousalItemClick: (id: String) -> Unit,
    onScoreCardClick: (id: String, position: Int) -> Unit,
    onCricketScoreCardClick: (id: String, position: Int) -> Unit,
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
    onTabSelected = onTabSelected
)
}

/**
 * Shows a top bar over a loading, error or tabbed body, chosen from the view model's uiState.
 */
@Composable
fun TopStoriesScreen(
    windowSizeClass: WindowSizeClass,
    topStoriesTabViewModel: TopStoriesTabViewModel,
    navigateToSearchScreen: () -> Unit,
    navigateToArticleDetails: (publicationId: String, id: String, source: String, bodyTemplate: String) -> Unit,
    onTopStoryLongPressed: (id : String, position: Int) -> Unit,
    navigateToWeatherScreen: (id: String) -> Unit,
    navigateToUtilityScreen: (id: String) -> Unit,
    onSectionClick: (id: String) -> Unit,
    onDTTVNewsItemClick: (id: String) -> Unit,
    onBannerWidgetClick: (id: String, index: Int) -> Unit,
    onVideoShortsItemClick: (id: String) -> Unit,
    onRecipeHeaderTitleClicked: (id: String, url: Int) -> Unit,
    onTrendingRecipeCarouselItemClicked: (id: String) -> Unit,
    onRecipeSeeMoreClicked: (id: String, title: String) -> Unit,
    onSeeMoreClicked: (parentId : String, id: String, desc: String) -> Unit,
    onTeamsCarousalItemClick: (id: String) -> Unit,
    onScoreCardClick: (id: String, position: Int) -> Unit,
    onCricketScoreCardClick: (id: String, position: Int) -> Unit,
    onTabSelected : ((String) -> Unit)? = null
) {
    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background show up on return.
    val uiState by topStoriesTabViewModel.uiState.collectAsStateWithLifecycle()
    // The MutableState itself goes to TopBar, not its value. Reads and writes through it recompose
    // the screen.
    val isTopBarVisible = remember { mutableStateOf(true) }
    // Tab scroll positions keyed by String. They are kept across recompositions only, because
    // remember does not survive a configuration change.
    val scrollPositions = remember { mutableStateMapOf<String, Int>() }

    val isDarkTheme = isSystemInDarkTheme()
    // Keyed on the theme, so this runs on first composition and again whenever dark mode toggles.
    // The logo then follows the theme.
    LaunchedEffect(key1 = isDarkTheme) {
        topStoriesTabViewModel.updateMastheadLogo(isDarkTheme)
    }

    // The Unit key runs this once per entry into composition, not on recomposition. Retry sends
    // the same event.
    LaunchedEffect(Unit) {
        topStoriesTabViewModel.setEvent(TopStoriesEvent.ScreenLaunch)
    }
    val systemUiController = rememberSystemUiController()
    // Runs on every recomposition in light theme. In dark theme the call is skipped and the status
    // bar is left unchanged.
    if (!isSystemInDarkTheme()) systemUiController.setStatusBarColor(Color.h, darkIcons = true)

    Scaffold(
        topBar = {
            TopBar(
                windowSizeClass = windowSizeClass,
                navigateToSearchScreen = navigateToSearchScreen,
                isTopBarVisible = isTopBarVisible,
                uiState = uiState
            )
        },
        contentWindowInsets = WindowInsets.c.only(WindowInsetsSides.g + WindowInsetsSides.f),
    ) { paddingValues ->

        when {
            // The loading branch draws no body, but the top bar is still shown.
            uiState.isLoading -> {
            }

            // Checked after isLoading, so loading wins when both flags are set. Null resource ids
            // fall back to the general error strings.
            uiState.isError -> {
                ErrorScreen(
                    title = stringResource(uiState.titleRes ?: R.string.section_error_title_general),
                    message = stringResource(
                        uiState.msgRes ?: R.string.section_error_msg_general
                    ),
                    onRetry = { topStoriesTabViewModel.setEvent(TopStoriesEvent.ScreenLaunch) }
                )
            }

            else -> {
                // The Scaffold padding is passed on so the tabbed content is not drawn under the
                // top bar.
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
                    onTabSelected = onTabSelected
                )
            }
        }
    }
}
