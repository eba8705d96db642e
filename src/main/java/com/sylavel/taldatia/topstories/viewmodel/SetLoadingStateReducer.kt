/*
 * Reducer that resets one route's section to an empty, error-free entry and returns a new
 * SectionUiState over the block map with a fresh random UUID.
 */
package com.sylavel.taldatia.topstories.viewmodel

import app.feed.blocks.SectionContentUiModel
import app.feed.blocks.SectionUiState
import java.util.UUID

class SetLoadingStateReducer(
    private val route: String,
    private val isPulledToRefresh:Boolean
) : (SectionUiState) -> SectionUiState {
    override fun invoke(sectionUiState: SectionUiState): SectionUiState {
        val uiBlocks = sectionUiState.sectionUiBlocks
        // isDoneLoading is the inverse of isPulledToRefresh, so a pull-to-refresh load (true)
        // stores false.
        uiBlocks[route] = SectionContentUiModel(
            isDoneLoading = !isPulledToRefresh ,
            sectionWidgetList = listOf(),
            isError = false
        )
        return SectionUiState(uiBlocks, UUID.randomUUID())
    }
}
