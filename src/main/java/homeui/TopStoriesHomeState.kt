package homeui

import app.feed.blocks.FeedBlock
import app.feed.blocks.SectionContentUiModel
import com.sylavel.taldatia.common.viewmodel.ViewModelUiState

/**
 * TopStoriesHomeViewModel's state: each section's content by route (loading, error, blocks) and
 * the feed blocks last built, with the route they were built for.
 */
data class TopStoriesHomeState(
    val sectionUiBlocks: Map<String, SectionContentUiModel>,
    val route: String? = null,
    val feedBlocks: List<FeedBlock> = emptyList()
) : ViewModelUiState
