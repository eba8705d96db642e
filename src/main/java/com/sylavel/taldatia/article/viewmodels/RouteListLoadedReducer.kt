/*
 * Reducer that ignores the incoming state and yields ListLoaded with stories mapped by
 * viewModel.mapStoryList, an empty list when storyList is null, and the given index.
 */
package com.sylavel.taldatia.article.viewmodels

import articlestate.TrackingContext
import com.sylavel.api.content.model.NewsStory

internal class RouteListLoadedReducer(
    private val storyList: List<NewsStory>?,
    private val viewModel: ArticleViewModel,
    private val currentIndex: Int,
) {
    fun reduce(state: TrackingContext): TrackingContext {
        val articles = storyList?.let { viewModel.mapStoryList(storyList) } ?: emptyList()
        return TrackingContext.ListLoaded(articles, currentIndex)
    }
}
