/*
 * Turns each emitted author-list ApiResult into one state update through viewModel.setState and a
 * reducer. A success with neither results nor layout becomes a no-content error. Otherwise the
 * results are limited or filtered, narrowed to NewsStory, and passed to ArticleListLoadedReducer
 * together with the position of pendingSectionId. Failures and network errors map to their own
 * error reducers.
 */
package com.sylavel.taldatia.article.viewmodels

import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.tcog.TcogResponse
import kotlinx.coroutines.flow.FlowCollector
import logging.DebugLog
import network.ApiResult
import app.story.mapper.StoryMappingKt

internal class ArticleByAuthorCollector(
    private val viewModel: ArticleViewModel
) : FlowCollector<ApiResult<TcogResponse?>> {

    override suspend fun emit(value: ApiResult<TcogResponse?>) {
        handleResult(value)
    }

    suspend fun handleResult(result: ApiResult<TcogResponse?>) {
        when (result) {
            is ApiResult.Success -> {
                val data = result.value
                DebugLog.logger.log("ComposeUpdate Success fetchArticleByAuthorId. Total Results: ${data?.results?.size}")

                // A null body also matches here, so data is non-null below; a layout without
                // results continues with a null storyList, which ends as an empty list state at
                // index 0.
                if (data?.results == null && data?.layout == null) {
                    DebugLog.logger.log("ComposeUpdate Error: No results or layout received.")
                    viewModel.setState(NoContentErrorReducer::reduce)
                    return
                }

                val storyList = data.results?.let { originalList ->
                    // A positive limit truncates the list; otherwise excluded collections are filtered out
                    val limitedList = when {
                        // For example, pendingPosition 3 keeps the first three results unfiltered,
                        // while 0 or less filters by firebaseConfig, or keeps everything when that
                        // config is null.
                        viewModel.pendingPosition > 0 ->
                            originalList.take(viewModel.pendingPosition)

                        else -> viewModel.firebaseConfig?.let {
                            StoryMappingKt.filterExcludedCollections(originalList, it)
                        } ?: originalList
                    }

                    // Items that are not NewsStory are dropped after limiting, so the count can
                    // fall below pendingPosition.
                    limitedList.toMutableList().filterIsInstance<NewsStory>()
                }

                // Falls back to the first story when the current one is not in the list
                val currentIndex = storyList?.indexOfFirst { it.id == viewModel.pendingSectionId }
                    ?.takeIf { it >= 0 } ?: 0

                viewModel.setState(
                    ArticleListLoadedReducer(
                        storyList,
                        viewModel,
                        currentIndex
                    )::reduce
                )
            }
            is ApiResult.Failure -> {
                DebugLog.logger.log("ComposeUpdate GenericError fetchArticleByRoute ${result.message}")
                viewModel.setState(ErrorMessageReducer(result)::reduce)
            }
            is ApiResult.NetworkError -> {
                viewModel.setState(NetworkErrorReducer::reduce)
            }
        }
    }
}
