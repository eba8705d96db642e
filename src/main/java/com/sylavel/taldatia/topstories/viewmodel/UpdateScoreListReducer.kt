package com.sylavel.taldatia.topstories.viewmodel

import app.feed.blocks.FeedBlock
import app.feed.blocks.SectionContentUiModel
import app.feed.blocks.SectionUiState
import java.util.UUID

class UpdateScoreListReducer(
    private val route: String,
    private val uiBlocks: List<FeedBlock>,
) : (SectionUiState) -> SectionUiState {
    /**
     * Stores [uiBlocks] as the content for [route]
     * and returns a new state with a fresh id.
     */
    override fun invoke(sectionUiState: SectionUiState): SectionUiState {
        // This local shadows the constructor list, so this.uiBlocks below is the list passed in.
        // The state's map is mutated in place.
        val uiBlocks = sectionUiState.sectionUiBlocks
        // Replaces any loading or error entry for route.
        uiBlocks[route] = SectionContentUiModel(
            isDoneLoading = false,
            sectionWidgetList = this.uiBlocks,
            isError = false
        )
        return SectionUiState(uiBlocks, UUID.randomUUID())
    }
}
