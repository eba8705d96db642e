/*
 * Turns each emitted single-story ApiResult into one state update on ArticleViewModel. A
 * successful video story with a known aspect ratio becomes a VideoStory state. Any other story is
 * built by viewModel.createArticle from the constructor's autoTrackEnabled and routePath and
 * becomes Ready. Failure and network error both end in an Error with the same fixed text.
 */
package com.sylavel.taldatia.article.viewmodels

import com.sylavel.api.content.model.ContentType
import com.sylavel.api.content.model.NewsStory
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult

internal class StoryFetchCollector(
    private val viewModel: ArticleViewModel,
    private val autoTrackEnabled: Boolean,
    private val routePath: String?,
) : FlowCollector<ApiResult<NewsStory>> {

    override suspend fun emit(value: ApiResult<NewsStory>) {
        handleResult(value)
    }

    suspend fun handleResult(result: ApiResult<NewsStory>) {
        when (result) {
            is ApiResult.Success -> {
                val story = result.value
                // A video without primaryVideo or without an aspect ratio falls through to the
                // article path.
                val isVideoStory = story.contentType == ContentType.VIDEO &&
                        story.primaryVideo?.aspectRatio != null
                if (isVideoStory) {
                    viewModel.setState(VideoStoryReducer(story)::reduce)
                } else {
                    val article = viewModel.createArticle(story, autoTrackEnabled, routePath)
                    viewModel.setState(StoryReadyReducer(article)::reduce)
                }
            }
            is ApiResult.Failure -> {
                viewModel.setState(FetchErrorReducer::reduce)
            }
            is ApiResult.NetworkError -> {
                viewModel.setState(LoadErrorReducer::reduce)
            }
        }
    }
}
