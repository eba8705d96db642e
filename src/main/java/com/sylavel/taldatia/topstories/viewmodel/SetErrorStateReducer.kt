/*
 * Marks one route's section as failed: invoking it stores an error entry carrying both messages,
 * an empty widget list and isDoneLoading false under route, then returns a new SectionUiState over
 * that block map with a fresh random UUID.
 */
package com.sylavel.taldatia.topstories.viewmodel

import app.feed.blocks.SectionContentUiModel
import app.feed.blocks.SectionUiState
import java.util.UUID

class SetErrorStateReducer(
    private val route: String,
    private val primaryErrorMessage: String?,
    private val secondaryErrorMessage: String?
) : (SectionUiState) -> SectionUiState {
    override fun invoke(sectionUiState: SectionUiState): SectionUiState {
        val uiBlocks = sectionUiState.sectionUiBlocks
        uiBlocks[route] = SectionContentUiModel(
            isDoneLoading = false,
            isError = true,
            primaryErrorMessage = primaryErrorMessage,
            secondaryErrorMessage = secondaryErrorMessage,
            sectionWidgetList = listOf()
        )
        return SectionUiState(uiBlocks, UUID.randomUUID())
    }
}
