/*
 * Acts as a state-transform function: given the current section state, it records a loaded,
 * error-free block list under one route and returns a new state.
 */
package com.sylavel.taldatia.topstories.viewmodel

import app.feed.blocks.FeedBlock
import app.feed.blocks.SectionContentUiModel
import app.feed.blocks.SectionUiState
import java.util.UUID

internal class BuildSuccessStateUpdate(
    private val route: String,
    private val uiBlocks: List<FeedBlock>
) : (SectionUiState) -> SectionUiState {
    override fun invoke(setState: SectionUiState): SectionUiState {
        val map = setState.sectionUiBlocks
        // Writes into the incoming map itself, so the returned state shares that map and keeps
        // every other route's entry.
        map[route] = SectionContentUiModel(
            isLoading = false,
            uiBlocks = uiBlocks,
            hasError = false
        )
        return SectionUiState(
            sectionUiBlocks = map,
            refreshId = UUID.randomUUID()
        )
    }
}
