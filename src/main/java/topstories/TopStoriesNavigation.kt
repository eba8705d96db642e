/*
 * JvmName makes Java see these functions on a class named TopStoriesNavigation. The file registers
 * the top-stories destination in a Navigation Compose graph and gives a NavController extension to
 * reach it by the shared route string. topStoriesScreen does no work of its own: it passes the
 * window size class and every callback unchanged to TopStoriesRoute. All navigation that follows a
 * tap is therefore decided by the graph's caller.
 */
@file:JvmName("TopStoriesNavigation")

package topstories

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.topstories.ui.TopStoriesRoute
import com.news.weather.model.WeatherToday
import com.sylavel.api.config.model.Utility
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.dttv.model.VideoItem
import com.sylavel.taldatia.repo.model.config.Section
import designsystem.TopicsConfigData
import teams.TeamCarousalItem

/** The top-stories tab's route in the main graph, as TaldaTiaAppState names it. */
const val TOP_STORIES_ROUTE = "top_stories_route"

/**
 * The route must match the one topStoriesScreen registers, so both read TOP_STORIES_ROUTE. With
 * null navOptions each call pushes a new entry onto the back stack, unless options such as
 * launchSingleTop say otherwise.
 */
fun NavController.navigateToTopStories(navOptions: NavOptions? = null) = navigate(TOP_STORIES_ROUTE, navOptions)

/** The top-stories tab: the section tabs and their feeds, each callback handed to the screen. */
fun NavGraphBuilder.topStoriesScreen(
    windowSizeClass: WindowSizeClass,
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
) {
    // The destination takes no arguments: the route is the bare string, and the back stack entry
    // handed to the lambda goes unused.
    composable(TOP_STORIES_ROUTE) {
        // Named arguments keep each callback on its own parameter. Several share a type, such as
        // onScoreCardClick and onCricketScoreCardClick, or the (String) -> Unit handlers, so a
        // positional swap would still compile.
        TopStoriesRoute(
            windowSizeClass = windowSizeClass,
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
        )
    }
}
