package indexscreen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import calvinex.LocalCalviNexDesignToken
import carousel.LiveKicker
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.NewsStory
import com.sylavel.couriermail.R
import com.sylavel.handset.ui.states.IndexView
import com.sylavel.handset.ui.states.IndexView.UiBlock
import designsystem.TopicsConfigData
import teams.TeamCarousalItem

/**
 * A section index (IndexFragment): the blocks of [uiState] as a list, the loading spinner, or the
 * error with "Retry". [onScroll] gets each scroll's distance (positive going down) and
 * [onScrollToTop] whether the list can still scroll up.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun IndexScreen(
    uiState: IndexView.UIState,
    onScroll: (Float) -> Unit,
    onScrollToTop: (Boolean) -> Unit,
    onPrimaryStoryClicked: (NewsStory) -> Unit,
    onPrimaryStoryLongClicked: (NewsStory) -> Unit,
    onRegionSelectClicked: () -> Unit,
    onShareMyLocal: (String) -> Unit,
    onTryAgain: () -> Unit,
    onTeamLogoClicked: (TeamCarousalItem) -> Unit,
    onFeatureCardClicked: (Any?) -> Unit,
    onSecondaryStoryClick: (NewsStory, Section) -> Unit,
    onVideoCardClicked: (NewsStory, List<NewsStory>) -> Unit,
    onSeeAllClicked: (Section) -> Unit,
    onTopicClick: (TopicsConfigData?) -> Unit,
    onSubIndexScreenClick: (List<NewsStory>, String) -> Unit,
    onVideoHeroPlayClick: (NewsStory) -> Unit,
    onVideoHeroInfoClick: (NewsStory) -> Unit,
    onVideoHeroLongPressed: (NewsStory) -> Unit,
) {
    when {
        uiState.isLoading && uiState.uiBlocks.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }

        uiState.hasError && uiState.uiBlocks.isEmpty() -> Column(
            Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(uiState.errorTitle ?: stringResource(R.string.error_msg_unexpected), style = MaterialTheme.typography.titleMedium)
            uiState.errorMessage?.let { Text(it) }
            Button(onClick = onTryAgain) { Text(stringResource(R.string.retry)) }
        }

        else -> {
            val listState = rememberScrollState()
            val scrollReporter = remember(onScroll) {
                object : NestedScrollConnection {
                    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                        onScroll(-available.y)
                        return Offset.Zero
                    }
                }
            }
            LaunchedEffect(listState) {
                snapshotFlow { listState.canScrollBackward }.collect { onScrollToTop(it) }
            }
            Column(Modifier.fillMaxSize().nestedScroll(scrollReporter).verticalScroll(listState)) {
                uiState.uiBlocks.forEach { block ->
                    IndexBlock(block, onPrimaryStoryClicked, onPrimaryStoryLongClicked, onRegionSelectClicked,
                        onTeamLogoClicked, onFeatureCardClicked, onSeeAllClicked, onTopicClick)
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun IndexBlock(
    block: UiBlock,
    onStoryClick: (NewsStory) -> Unit,
    onStoryLongClick: (NewsStory) -> Unit,
    onRegionSelectClicked: () -> Unit,
    onTeamClick: (TeamCarousalItem) -> Unit,
    onFeatureCardClicked: (Any?) -> Unit,
    onSeeAllClicked: (Section) -> Unit,
    onTopicClick: (TopicsConfigData?) -> Unit,
) {
    val story: NewsStory? = when (block) {
        is UiBlock.HeroValsaRa -> block.newsStory
        is UiBlock.MediumHorizontalThumbnailValsaRa -> block.newsStory
        is UiBlock.SemiMediumHorizontalThumbnailValsaRa -> block.newsStory
        is UiBlock.SmallHorizontalThumbnailValsaRa -> block.newsStory
        else -> null
    }
    if (story != null) Column {
        if (story.isLiveArticle) {
            val token = LocalCalviNexDesignToken.current
            LiveKicker("LIVE", Modifier.padding(16.dp, 8.dp, 16.dp, 0.dp), token.liveColor, token.liveTextColor)
        }
        Text(
            story.title.orEmpty(),
            style = if (block is UiBlock.HeroValsaRa) MaterialTheme.typography.headlineSmall else MaterialTheme.typography.titleMedium,
            modifier = Modifier.fillMaxWidth()
                .combinedClickable(onLongClick = { onStoryLongClick(story) }) { onStoryClick(story) }
                .padding(16.dp, 8.dp),
        )
    } else when (block) {
        is UiBlock.CompartmentBlock -> Column {
            block.elements.forEach {
                IndexBlock(it, onStoryClick, onStoryLongClick, onRegionSelectClicked, onTeamClick, onFeatureCardClicked, onSeeAllClicked, onTopicClick)
            }
        }

        is UiBlock.SectionHeader -> Text(
            block.heading,
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.fillMaxWidth()
                .then(block.section?.let { section -> Modifier.clickable { onSeeAllClicked(section) } } ?: Modifier)
                .padding(16.dp, 8.dp),
        )

        is UiBlock.FeaturedCarousalUIModel -> LazyRow {
            items(block.stories) { featured ->
                Text(featured.title.orEmpty(), Modifier.clickable { onFeatureCardClicked(featured) }.padding(16.dp, 8.dp))
            }
        }

        is UiBlock.ExploreTopicsCarousalUIModel -> Column {
            block.title?.let { Text(it, style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(16.dp, 8.dp)) }
            LazyRow {
                items(block.topicsList) { topic ->
                    Text(topic.title.orEmpty(), Modifier.clickable {
                        onTopicClick(TopicsConfigData(topic.title, topic.content?.value))
                    }.padding(16.dp, 8.dp))
                }
            }
        }

        is UiBlock.TeamsCarousalUIModel -> LazyRow {
            items(block.teams) { team ->
                Text(team.title, Modifier.clickable { onTeamClick(team) }.padding(16.dp, 8.dp))
            }
        }

        is UiBlock.ScoreCardWithHeaderUIModel -> block.title?.let {
            Text(it, style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(16.dp, 8.dp))
        }

        is UiBlock.ChangeMyLocalBlock -> Button(onClick = onRegionSelectClicked, modifier = Modifier.padding(16.dp, 8.dp)) {
            Text(stringResource(R.string.my_local_change))
        }

        is UiBlock.Divider -> HorizontalDivider(thickness = block.thickness, color = colorResource(block.colorResId))
        is UiBlock.VerticalSpacer -> Spacer(Modifier.height(block.height))
        else -> Unit
    }
}
