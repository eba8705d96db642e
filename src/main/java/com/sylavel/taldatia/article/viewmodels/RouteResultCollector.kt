/*
 * Turns each API result from the article route fetch into a ViewModel state change. On success the
 * response is checked for content, its items are cut either to the first pendingPosition entries
 * or by the Firebase config's excluded collections, and the start index is set to the story
 * matching pendingSectionId. Failures and network errors each go to their own reducer.
 */
package com.sylavel.taldatia.article.viewmodels

import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.tcog.TcogResponse
import kotlinx.coroutines.flow.FlowCollector
import logging.DebugLog
import app.story.mapper.StoryMappingKt
import network.ApiResult

/**
 * Flow collector that processes API results for article fetching.
 * Handles loading, success, and error states.
 * Applies appropriate reducers to update the ViewModel state.
 */
internal class RouteResultCollector(
    private val model: ArticleViewModel,
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(result: ApiResult<*>) {
        handleResult(result)
    }

    private suspend fun handleResult(result: ApiResult<*>) {
        when (result) {
            is ApiResult.Success -> {
                val tcogResponse = result.data as TcogResponse?
                DebugLog.log("ComposeUpdate Success fetchArticleByRoute. Total Results: ${tcogResponse?.results?.size}")
                // A null response counts as no content, but a response with a layout and null
                // results continues with a null story list.
                if (tcogResponse?.results == null && tcogResponse?.layout == null) {
                    DebugLog.log("ComposeUpdate Error: No results or layout received.")
                    model.setState(RouteNoContentErrorReducer::reduce)
                    return
                }
                val allResults = tcogResponse?.results
                val filtered =
                    if (allResults != null) {
                        when {
                            // A positive pendingPosition wins over the exclusion filter: with 3,
                            // the first three results are kept unfiltered, and the later NewsStory
                            // cast can leave fewer.
                            model.pendingPosition > 0 -> {
                                allResults.take(model.pendingPosition)
                            }
                            else -> model.firebaseConfig?.let { StoryMappingKt.filterExcludedCollections(allResults, it) } ?: allResults
                        }.toMutableList().filterIsInstance<NewsStory>()
                    } else {
                        null
                    }
                // Falls back to 0 when the list is null or no story id matches (indexOfFirst
                // returns -1).
                val startIndex =
                    filtered
                        ?.indexOfFirst {
                            it.id == model.pendingSectionId
                        }?.takeIf { it >= 0 } ?: 0
                model.setState(RouteListLoadedReducer(filtered, model, startIndex)::reduce)
            }
            is ApiResult.Failure -> {
                // The failure is logged before its message is turned into the error state.
                DebugLog.log("ComposeUpdate GenericError fetchArticleByRoute ${result.message}")
                model.setState(RouteErrorMessageReducer(result)::reduce)
            }
            is ApiResult.NetworkError ->
                model.setState(
                    RouteNetworkErrorReducer::reduce,
                )
        }
    }
}
