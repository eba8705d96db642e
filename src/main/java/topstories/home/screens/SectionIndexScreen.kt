package topstories.home.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sylavel.api.config.model.Utility
import com.sylavel.api.content.model.NewsStory
import com.news.weather.model.WeatherToday
import com.sylavel.taldatia.repo.model.config.Section
import com.sylavel.taldatia.topstories.viewmodel.TopStoriesHomeViewModel
import fetch.FetchMode
import homeui.TopStoriesHomeEvent
import teams.TeamCarousalItem

/**
 * Shows one section's content from the shared TopStoriesHomeViewModel state, looked up by route.
 * Several callbacks are wrapped so the view model can track the click or build navigation
 * arguments first. In the wrapped ones, a null callback is skipped through ?.invoke, but the
 * tracking still runs.
 */
@Composable
fun SectionIndexScreen(
    fetchMode: FetchMode,
    route: String,
    authorId: String? = null,
    viewModel: TopStoriesHomeViewModel = viewModel(),
    onNewsClick: ((NewsStory) -> Unit)? = null,
    onStoryClick: ((NewsStory) -> Unit)? = null,
    onForwardNewsClick: ((NewsStory) -> Unit)? = null,
    onSectionArticleClick: ((NewsStory, Section) -> Unit)? = null,
    onBannerClick: ((NewsStory) -> Unit)? = null,
    onLinkClick: ((NewsStory) -> Unit)? = null,
    onAdClick: ((NewsStory) -> Unit)? = null,
    onDTTVNewsItemClick: (String) -> Unit,
    onTeamClick: ((NewsStory) -> Unit)? = null,
    onMatchClick: ((NewsStory) -> Unit)? = null,
    onHeroClick: ((NewsStory, List<NewsStory>) -> Unit)? = null,
    onRetry: (() -> Unit)? = null,
    onRecipeHeaderTitleClicked: (String?, String?) -> Unit,
    onRecipeSeeMoreClicked: (String?, String?) -> Unit,
    onVideoShortItemClick: (String) -> Unit,
    onVideoCarouselClick: ((String, String, NewsStory) -> Unit)? = null,
    onDefaultClick: ((NewsStory) -> Unit)? = null,
    onSeeMoreClicked: (id: String, title: String, videoItems: List<NewsStory>) -> Unit,
    onTeamsCarousalItemClick: (TeamCarousalItem) -> Unit,
    onScoreCardClick: (fixtureId: Int?, sport: String) -> Unit,
    onUtilityClick: ((Utility) -> Unit)? = null,
    onSectionClick: ((Section) -> Unit)? = null,
    onWidgetClick: ((url: String, openIn: String) -> Unit)? = null,
    onTrendingRecipeItemClick: ((recipeId: String, recipeTitle: String?, position: Int) -> Unit)? = null,
    onWeatherClick: ((WeatherToday) -> Unit)? = null
) {
    val state by viewModel.uiState.collectAsState()
    // This stays null until the view model has stored blocks for this route. Until then the screen
    // draws nothing, since no loading or error view is shown here.
    val sectionContentUiModel = state.sectionUiBlocks[route]

    // The effect is keyed only on route, so a new route restarts it and requests that section. A
    // change to fetchMode or authorId alone does not reload.
    LaunchedEffect(route) {
        viewModel.setEvent(
            TopStoriesHomeEvent.FetchHomeData(
                route = route,
                authorId = authorId,
                fetchMode = fetchMode
            )
        )
    }

    // Fallback retry action used when no onRetry is supplied
    val reloadContent = remember(route, authorId, fetchMode) {
        {
            viewModel.setEvent(
                TopStoriesHomeEvent.FetchHomeData(
                    route = route,
                    authorId = authorId,
                    fetchMode = fetchMode
                ))
        }
    }

    if (sectionContentUiModel != null) {
        // No home model: only the section's content is shown. The callbacks go in the Java
        // screen's order (story, featured story, long press, carousel item, utility, carousel
        // interaction, section, DTTV, author, weather, widget, retry, recipe featured/item, recipe
        // trending, video shorts, recipe trending item, banner primary/secondary, explore topics,
        // video shorts carousel, video hero, video hero more, teams, score card, cricket score card);
        // null where neither caller has such a callback; defaults 2 gives the banner flow its
        // default. Both score card actions go to onScoreCardClick. The banner's "View now" tracks
        // the click, then calls onRecipeSeeMoreClicked, then closes the recipe banner.
        TopStoriesHomeScreenKt.TopStoriesHomeScreen(
            sectionContentUiModel,
            null,
            { story: Any? ->
                val newsStory = story as NewsStory
                onNewsClick?.invoke(newsStory)
                viewModel.trackArticleClickedEvent(newsStory, null, null, route)
            },
            { story: Any? -> onStoryClick?.invoke(story as NewsStory) },
            { story: Any? -> onForwardNewsClick?.invoke(story as NewsStory) },
            { story: Any?, section: Any? ->
                val newsStory = story as NewsStory
                viewModel.trackArticleClickedEvent(newsStory, (section as Section).slug, null, route)
                onSectionArticleClick?.invoke(newsStory, section)
            },
            { utility: Any? -> (utility as? Utility)?.let { onUtilityClick?.invoke(it) } },
            null,
            { section: Any? -> (section as? Section)?.let { onSectionClick?.invoke(it) } },
            { selectedNews: Any? -> viewModel.sendDTTVEncodedArgs(selectedNews as NewsStory, onDTTVNewsItemClick) },
            null,
            { today: Any? -> onWeatherClick?.invoke(today as WeatherToday) },
            { url: Any?, openIn: Any? -> onWidgetClick?.invoke(url as String, openIn as String) },
            onRetry ?: reloadContent,
            { viewModel.trackRecipeHeaderClickAndSendArgs(onRecipeHeaderTitleClicked) },
            { sectionType: Any?, sectionValue: Any?, id: Any?, sectionName: Any?, position: Any? ->
                viewModel.trackClickAndFetchFeaturedGalleryCarousels(sectionType as String, sectionValue as String, id as String, sectionName as String?, position as Int)
            },
            { viewModel.trackRecipeSeeMoreClickAndSendArgs(onRecipeSeeMoreClicked) },
            { selectedNews: Any?, allNews: Any? ->
                @Suppress("UNCHECKED_CAST")
                viewModel.sendVideoShortsEncodedArgs(selectedNews as NewsStory, allNews as List<NewsStory>, onVideoShortItemClick)
            },
            { recipeId: Any?, recipeTitle: Any?, position: Any? ->
                onTrendingRecipeItemClick?.invoke(recipeId as String, recipeTitle as String?, position as Int)
            },
            {
                viewModel.trackViewMoreRecipeFeatureClick()
                onRecipeSeeMoreClicked(null, null)
                viewModel.closeRecipeSnackBar()
            },
            { viewModel.closeRecipeSnackBar() },
            null,
            { videoItems: Any? ->
                @Suppress("UNCHECKED_CAST")
                onSeeMoreClicked(route, viewModel.getVideoCarouselTitle(route), videoItems as List<NewsStory>)
            },
            { story: Any? ->
                val newsStory = story as NewsStory
                viewModel.trackVideoHeroClick(newsStory, null, route)
                onNewsClick?.invoke(newsStory)
            },
            { story: Any? -> onForwardNewsClick?.invoke(story as NewsStory) },
            { item: Any? -> onTeamsCarousalItemClick(item as TeamCarousalItem) },
            { fixtureId: Any?, sport: Any? -> onScoreCardClick(fixtureId as Int?, sport as String) },
            { fixtureId: Any?, sport: Any? -> onScoreCardClick(fixtureId as Int?, sport as String) },
            currentComposer, 0, 0, 0, 2
        )
    }
}
