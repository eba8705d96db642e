package com.sylavel.taldatia.topstories.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that updates the ViewModel's readArticleIds state.
 */
internal class ReadArticleIdsCollector(
    private val viewModel: TopStoriesHomeViewModel
) : FlowCollector<Set<String>> {
    /**
     * Each emission replaces the whole set; nothing is merged with the earlier value.
     */
    override suspend fun emit(value: Set<String>) {
        viewModel._readArticleIds.value = value
    }
}
