/*
 * Draws the tablet home from a HomeView.UIState. HomeScaffold picks one of three screens: the
 * spinner, the error panel or the block list. HomeBlock then draws each UiBlock by its kind, and
 * it calls itself for compartment and coloured blocks. The caller's many callbacks are packed once
 * into a BlockTaps, so the recursion passes a single object down. StoryText, Heading and Chip are
 * the small clickable text pieces from which the blocks are built. The only state read here is the
 * banner flow, which is collected while the list is shown.
 */
package homeui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sylavel.api.config.model.Section
import com.sylavel.api.config.model.Utility
import com.sylavel.api.content.model.NewsStory
import com.sylavel.commonapi.model.route
import com.sylavel.couriermail.R
import com.sylavel.handset.ui.states.HomeView
import com.sylavel.handset.ui.states.HomeView.UiBlock
import designsystem.TopicsConfigData
import kotlinx.coroutines.flow.StateFlow

/**
 * The older home on a tablet (TabletHomeContentFragment): the blocks of [uiState] as one list, the
 * spinner while they load, or the error with "Retry"; the new-recipes banner while
 * [recipeNewBannerStatus] is on. Each tap goes to the callback of what was tapped.
 */
@Composable
fun HomeScaffold(
    uiState: HomeView.UIState,
    recipeNewBannerStatus: StateFlow<Boolean>,
    onTopNewsStoryClick: (NewsStory) -> Unit,
    onFeaturedStoryClick: (NewsStory) -> Unit,
    onTopNewsMenuClick: (NewsStory) -> Unit,
    onHomeCarouselNewsItemClick: (NewsStory, Section) -> Unit,
    onUtilityClick: (Utility) -> Unit,
    onSectionNavigate: (Section) -> Unit,
    onBreakingNewsStoryClick: (NewsStory) -> Unit,
    onWeatherToday: () -> Unit,
    onShowBreakingNews: (String, String) -> Unit,
    onFrontPageDeepLinkUsed: (String, String) -> Unit,
    onRetry: () -> Unit,
    onLearnMoreAboutCookingClick: () -> Unit,
    onRecipeLozengeClick: (String, String, String, String?, Int) -> Unit,
    onSeeAllRecipesClick: () -> Unit,
    onShortsVideoClick: (NewsStory, List<NewsStory>) -> Unit,
    onRecipeClick: (String, String?, Int) -> Unit,
    onCloseRecipeBanner: () -> Unit,
    onDiscoverRecipe: () -> Unit,
    onTopicClick: (TopicsConfigData?) -> Unit,
    onShortsSeeAllClick: (List<NewsStory>) -> Unit,
    onOpenVideoHeroStory: (NewsStory) -> Unit,
    onVideoHeroOpenContent: (NewsStory) -> Unit,
    onVideoHeroOpenMenu: (NewsStory) -> Unit,
) {
    // The arguments are positional, so their order must match BlockTaps's constructor. Swapping
    // two callbacks of the same type still compiles but sends taps to the wrong place. Some
    // callbacks are renamed on the way: onBreakingNewsStoryClick becomes videoStory,
    // onShowBreakingNews becomes webLink and onFrontPageDeepLinkUsed becomes imageLink. onRetry,
    // onDiscoverRecipe and onCloseRecipeBanner are left out because only this function uses them.
    val blockTaps = BlockTaps(onTopNewsStoryClick, onFeaturedStoryClick, onTopNewsMenuClick, onHomeCarouselNewsItemClick,
        onUtilityClick, onSectionNavigate, onBreakingNewsStoryClick, onWeatherToday, onShowBreakingNews, onFrontPageDeepLinkUsed,
        onLearnMoreAboutCookingClick, onRecipeLozengeClick, onSeeAllRecipesClick, onShortsVideoClick, onRecipeClick, onTopicClick,
        onShortsSeeAllClick, onOpenVideoHeroStory, onVideoHeroOpenContent, onVideoHeroOpenMenu)
    // The branches are checked in order. Loading with no blocks shows the spinner even when
    // hasError is also set. Loading or an error while blocks exist falls through to the list, so a
    // reload keeps the old blocks on screen.
    when {
        uiState.isLoading && uiState.uiBlocks.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }

        uiState.hasError && uiState.uiBlocks.isEmpty() -> Column(
            Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null primary message falls back to the generic error string. The secondary message
            // is shown only when present.
            Text(uiState.primaryErrorMessage ?: stringResource(R.string.error_msg_unexpected), style = MaterialTheme.typography.titleMedium)
            uiState.secondaryErrorMessage?.let { Text(it) }
            // Retry only calls onRetry; the next UIState decides what is shown.
            Button(onClick = onRetry) { Text(stringResource(R.string.retry)) }
        }

        else -> Column(Modifier.fillMaxSize()) {
            // collectAsState subscribes only while this branch is composed, and the banner row
            // appears or disappears as the flow emits.
            if (recipeNewBannerStatus.collectAsState().value) {
                Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the text all the width the two buttons leave, which pushes
                    // the buttons to the end of the row.
                    Text(stringResource(R.string.home_new_recipes), Modifier.weight(1f))
                    TextButton(onClick = onDiscoverRecipe) { Text(stringResource(R.string.home_view_recipes)) }
                    TextButton(onClick = onCloseRecipeBanner) { Text(stringResource(R.string.dialog_button_close)) }
                }
            }
            // The blocks are given without keys, so each lazy item is identified by its position
            // in uiBlocks.
            LazyColumn(Modifier.fillMaxSize()) {
                items(uiState.uiBlocks) { block -> HomeBlock(block, blockTaps) }
            }
        }
    }
}

/** The home's callbacks, handed down to each block. */
private class BlockTaps(
    val story: (NewsStory) -> Unit,
    val featured: (NewsStory) -> Unit,
    val storyMenu: (NewsStory) -> Unit,
    val carouselStory: (NewsStory, Section) -> Unit,
    val utility: (Utility) -> Unit,
    val section: (Section) -> Unit,
    val videoStory: (NewsStory) -> Unit,
    val weather: () -> Unit,
    val webLink: (String, String) -> Unit,
    val imageLink: (String, String) -> Unit,
    val learnCooking: () -> Unit,
    val recipeLozenge: (String, String, String, String?, Int) -> Unit,
    val allRecipes: () -> Unit,
    val shortsVideo: (NewsStory, List<NewsStory>) -> Unit,
    val recipe: (String, String?, Int) -> Unit,
    val topic: (TopicsConfigData?) -> Unit,
    val allShorts: (List<NewsStory>) -> Unit,
    val heroPlay: (NewsStory) -> Unit,
    val heroContent: (NewsStory) -> Unit,
    val heroMenu: (NewsStory) -> Unit,
)

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun StoryText(story: NewsStory, hero: Boolean, onClick: (NewsStory) -> Unit, onLongClick: (NewsStory) -> Unit) {
    /**
     * A null title draws an empty line that can still be tapped. A tap opens the story and a long
     * press opens its menu; hero picks the larger headline style.
     */
    Text(
        story.title.orEmpty(),
        style = if (hero) MaterialTheme.typography.headlineSmall else MaterialTheme.typography.titleMedium,
        modifier = Modifier.fillMaxWidth().combinedClickable(onLongClick = { onLongClick(story) }) { onClick(story) }.padding(16.dp, 8.dp),
    )
}

@Composable
private fun Heading(text: String, onClick: (() -> Unit)? = null) {
    // The click is added only when onClick is given, so a Heading without it cannot be tapped.
    // Because the click comes before padding, the padded area also takes taps.
    Text(text, style = MaterialTheme.typography.titleLarge,
        modifier = Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier).padding(16.dp, 12.dp, 16.dp, 4.dp))
}

@Composable
private fun Chip(text: String, onClick: () -> Unit) {
    // As in Heading, the clickable sits outside the padding, so the whole padded chip is the tap
    // target.
    Text(text, Modifier.clickable(onClick = onClick).padding(16.dp, 8.dp), style = MaterialTheme.typography.titleSmall)
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun HomeBlock(block: UiBlock, taps: BlockTaps) {
    // Most story blocks draw as a single StoryText. Breaking news uses the hero style just like
    // HeroValsaRa.
    when (block) {
        is UiBlock.HeroValsaRa -> StoryText(block.newsStory, true, taps.story, taps.storyMenu)
        is UiBlock.MediumHorizontalThumbnailValsaRa -> StoryText(block.newsStory, false, taps.story, taps.storyMenu)
        is UiBlock.SemiMediumHorizontalThumbnailValsaRa -> StoryText(block.newsStory, false, taps.story, taps.storyMenu)
        is UiBlock.SmallHorizontalThumbnailValsaRa -> StoryText(block.newsStory, false, taps.story, taps.storyMenu)
        is UiBlock.HorizontalCalviNexValsaRa -> StoryText(block.newsStory, false, taps.story, taps.storyMenu)
        is UiBlock.OpinionNewsValsaRa -> StoryText(block.newsStory, false, taps.story, taps.storyMenu)
        is UiBlock.CommentaryBlock -> StoryText(block.newsStory, false, taps.story, taps.storyMenu)
        is UiBlock.BreakingNewsBlock -> StoryText(block.newsStory, true, taps.story, taps.storyMenu)
        is UiBlock.TwoThumbnailRowValsaRa -> Row(Modifier.fillMaxWidth()) {
            // Each story gets weight(1f), so the stories split the row equally; two stories get
            // half the width each.
            block.news.forEach { story -> Box(Modifier.weight(1f)) { StoryText(story, false, taps.story, taps.storyMenu) } }
        }
        is UiBlock.CompartmentBlock -> Column { block.elements.forEach { HomeBlock(it, taps) } }
        is UiBlock.ColoredNewsBlock -> Column(Modifier.background(block.backgroundColor)) { block.elements.forEach { HomeBlock(it, taps) } }
        is UiBlock.SectionHeader -> Heading(block.heading, block.section?.takeIf { block.isIndexNavigationEnabled }?.let { { taps.section(it) } })
        is UiBlock.SectionHeaderWithHighlightBar -> Heading(block.heading)
        is UiBlock.WeatherBlock -> Chip("${block.weatherData.locationName} ${block.weatherData.currentTemperature.toInt()}°", taps.weather)
        is UiBlock.UtilityCarousal -> LazyRow { items(block.utilities) { Chip(it.title.orEmpty()) { taps.utility(it) } } }
        is UiBlock.VideoShortsCarousal -> Column {
            // The heading tap hands over the whole shorts list. Each chip below passes the tapped
            // video together with that same list.
            Heading(block.carousalTitle) { taps.allShorts(block.news) }
            LazyRow { items(block.news) { Chip(it.title.orEmpty()) { taps.shortsVideo(it, block.news) } } }
        }
        is UiBlock.DTTVCarousal -> Column {
            // The DTTV heading has no tap. Its chips go to videoStory, which is
            // onBreakingNewsStoryClick.
            Heading(block.carousalTitle)
            LazyRow { items(block.news) { Chip(it.title.orEmpty()) { taps.videoStory(it) } } }
        }
        is UiBlock.VideoHeroSection -> Column(
            Modifier.fillMaxWidth().combinedClickable(onLongClick = { taps.heroMenu(block.news) }) { taps.heroPlay(block.news) }
        ) {
            Text(block.news.title.orEmpty(), Modifier.padding(16.dp, 8.dp), style = MaterialTheme.typography.headlineSmall)
            // The chip has its own click, which takes taps on it and calls heroContent instead of
            // heroPlay.
            Chip(stringResource(R.string.home_video_more)) { taps.heroContent(block.news) }
        }
        is UiBlock.FeaturedCarousalUIModel -> LazyRow {
            // Each chip shows the featured entry's story title and passes that story to the
            // featured callback.
            items(block.featuredCarousels) { Chip(it.story.title.orEmpty()) { taps.featured(it.story) } }
        }
        is UiBlock.GenericCarousalNews -> Column {
            // This heading is always tappable. A SectionHeader above links only when the section
            // is present and isIndexNavigationEnabled is set.
            Heading(block.carousal.section.title.orEmpty()) { taps.section(block.carousal.section) }
            LazyRow {
                // Only NewsStory items become chips; items of any other type are dropped from the
                // row.
                items(block.carousal.items.filterIsInstance<NewsStory>()) { Chip(it.title.orEmpty()) { taps.carouselStory(it, block.carousal.section) } }
            }
        }
        is UiBlock.ExploreTopicsCarousalUIModel -> Column {
            // The heading is drawn only when the block has a title; the chips are shown either
            // way.
            block.title?.let { Heading(it) }
            // The topic's content value is passed as its slug. A topic without content gives a
            // TopicsConfigData whose slug is null.
            LazyRow { items(block.topicsList) { Chip(it.title.orEmpty()) { taps.topic(TopicsConfigData(it.title, it.content?.value)) } } }
        }
        is UiBlock.TrendingTopicsCarousal -> LazyRow {
            // For trending topics the slug is the topic's route instead.
            items(block.topics) { Chip(it.title.orEmpty()) { taps.topic(TopicsConfigData(it.title, it.route)) } }
        }
        is UiBlock.RecipeTrendingCarousal -> Column {
            // The recipes heading leads to learnCooking, not to the list of recipes.
            Heading(stringResource(R.string.home_recipes), taps.learnCooking)
            LazyRow {
                // A recipe with a null id ignores the tap. The index is the chip's position in
                // block.recipes, so the third chip passes 2.
                itemsIndexed(block.recipes) { index, recipe -> Chip(recipe.title.orEmpty()) { recipe.id?.let { taps.recipe(it, recipe.title, index) } } }
                // The "all recipes" chip always comes last, after every recipe chip.
                item { Chip(stringResource(R.string.home_all_recipes), taps.allRecipes) }
            }
        }
        is UiBlock.RecipeFeaturedCarousal -> LazyRow {
            itemsIndexed(block.sections) { index, section ->
                Chip(section.title.orEmpty()) {
                    // A missing content type, content value or id is passed as an empty string.
                    // The title is passed as it is, even when null, along with the chip's
                    // position.
                    taps.recipeLozenge(section.content?.type.orEmpty(), section.content?.value.orEmpty(), section.id.orEmpty(), section.title, index)
                }
            }
        }
        is UiBlock.ImageWidget -> block.data.clickUrl?.let { url -> Chip(block.data.body ?: url) { taps.imageLink(url, block.data.openIn.orEmpty()) } }
        is UiBlock.WebViewBlock -> block.data.webContentUrl?.let { url -> Chip(block.data.body ?: url) { taps.webLink(url, block.data.openIn.orEmpty()) } }
        is UiBlock.Divider -> HorizontalDivider(thickness = block.thickness, color = colorResource(block.colorResId))
        is UiBlock.VerticalSpacer -> Spacer(Modifier.height(block.height))
        // An advertisement block draws nothing here.
        UiBlock.Advertisement -> Unit
    }
}
