package topstories.home.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.repo.model.config.Section
import com.sylavel.taldatia.topstories.viewmodel.TopStoriesHomeViewModel
import fetch.FetchMode
import uistate.TopStoriesHomeEvent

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
    onDTTVNewsItemClick: (DarkHorseResponse) -> Unit,
    onTeamClick: ((NewsStory) -> Unit)? = null,
    onMatchClick: ((NewsStory) -> Unit)? = null,
    onHeroClick: ((NewsStory, List<NewsStory>) -> Unit)? = null,
    onRetry: (() -> Unit)? = null,
    onRecipeHeaderTitleClicked: (CarousalArgs, String?) -> Unit,
    onRecipeSeeMoreClicked: (CarousalArgs?, String?) -> Unit,
    onVideoShortItemClick: (VideoShortsEncodedArgs) -> Unit,
    onVideoCarouselClick: ((String, String, NewsStory) -> Unit)? = null,
    onDefaultClick: ((NewsStory) -> Unit)? = null,
    onSeeMoreClicked: (id: String, title: String, videoItems: List<NewsStory>) -> Unit,
    onTeamsCarousalItemClick: (ScoreCardMatches.MatchResponse?) -> Unit,
    onScoreCardClick: (String?, String?) -> Unit
) {
    val state by viewModel.uiState.collectAsState()
    // This stays null until the view model has stored blocks for this route. Until then the screen
    // draws nothing, since no loading or error view is shown here.
    val sectionContentUiModel = state.sectionUiBlocks[route]

    // The effect is keyed only on route, so a new route restarts it and requests that section. A
    // change to fetchMode or authorId alone does not reload. authorId is sent as the author slug.
    LaunchedEffect(route) {
        viewModel.setEvent(
            TopStoriesHomeEvent.LoadContent(
                fetchMode = fetchMode,
                sectionRoute = route,
                authorSlug = authorId
            )
        )
    }

    // Fallback retry action used when no onRetry is supplied
    val reloadContent = remember {
        {
            viewModel.setEvent(
                TopStoriesHomeEvent.LoadContent(
                    fetchMode = fetchMode,
                    sectionRoute = route,
                    authorSlug = authorId
                ))
        }
    }

    if (sectionContentUiModel != null) {
        // homeModel is null because only section content is shown. Both score card actions, recall
        // and expand, go to onScoreCardClick. "View recipes" tracks the click, then calls
        // onRecipeSeeMoreClicked with null arguments, then closes the recipe snackbar.
        TopStoriesHomeScreen(
            model = sectionContentUiModel,
            homeModel = null,
            onNewsClick = {
                onNewsClick?.invoke(it)
                viewModel.trackArticleClickedEvent(it, route = route)
            },
            onStoryClick = onStoryClick,
            onForwardNewsClick = onForwardNewsClick,
            onSectionArticleClick = { newsStory, section ->
                viewModel.trackArticleClickedEvent(newsStory, section.slug, route = route)
                onSectionArticleClick?.invoke(newsStory, section)
            },
            onBannerClick = onBannerClick,
            onLinkClick = onLinkClick,
            onAdClick = onAdClick,
            onDTTVNewsItemClick = { selectedNews ->
                viewModel.sendDTTVEncodedArgs(selectedNews, onDTTVNewsItemClick)
            },
            onTeamClick = onTeamClick,
            onMatchClick = onMatchClick,
            onHeroClick = onHeroClick,
            onRetry = onRetry ?: reloadContent,
            onRecipeHeaderTitleClicked = {
                viewModel.trackRecipeHeaderClickAndSendArgs(onRecipeHeaderTitleClicked)
            },
            onRecipeFeatureCarouselClicked = { sectionType, sectionValue, id, sectionNAme, position ->
                viewModel.trackClickAndFetchFeaturedGalleryCarousels(sectionType, sectionValue, id, sectionNAme, position)
            },
            onRecipeSeeMoreClicked = {
                viewModel.trackRecipeSeeMoreClickAndSendArgs(onRecipeSeeMoreClicked)
            },
            onVideoShortItemClick = { selectedNews, allNews ->
                viewModel.sendVideoShortsEncodedArgs(
                    selectedNews,
                    allNews,
                    onVideoShortItemClick
                )
            },
            onVideoCarouselClick = onVideoCarouselClick,
            onBookmarked = { viewModel.closeRecipeSnackBar() },
            onViewRecipesClicked = {
                viewModel.trackViewMoreRecipeFeatureClick()
                onRecipeSeeMoreClicked(null, null)
                viewModel.closeRecipeSnackBar()
            },
            onDefaultClick = onDefaultClick,
            onSeeMoreVideoClick = { videoItems: List<NewsStory> ->
                onSeeMoreClicked(route, viewModel.getVideoCarouselTitle(route), videoItems)
            },
            onVideoHeroClick = { newsStory ->
                viewModel.trackVideoHeroClick(newsStory, route = route)
                onNewsClick?.invoke(newsStory)
            },
            onVideoHeroMoreClick = { newsStory ->
                onForwardNewsClick?.invoke(newsStory)
            },
            onTeamsCarousalItemClick = onTeamsCarousalItemClick,
            onRecallApiCalled = onScoreCardClick,
            onExpandClicked = onScoreCardClick
        )
    }
}
