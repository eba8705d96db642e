package com.sylavel.handset.viewmodel

import network.ApiResult
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.commonapi.model.TrendingTopicResponse
import com.sylavel.handset.ui.states.HomeView.UIState
import apicall.ConfigResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import mapper.TrackingContext
import model.ContentTag
import model.RecipeSummary
import model.TagNamesResponse

class HomeViewModel : StateViewModel<UIState>() {

    // Builds a fresh error state; the texts are read when the reducer runs
    private fun reducer(
        title: Ref.ObjectRef<String?>,
        message: Ref.ObjectRef<String?>
    ): UIState.() -> UIState = {
        UIState(false, emptyList(), true, title.element, message.element)
    }

    private val fetchTagNames = object : FlowCollector<TagNamesResponse> {
        override suspend fun emit(value: TagNamesResponse) {
            // Keeps at most the first five tag names, comma-joined: names a, b, c give "a,b,c".
            val recipeIds = value.items.take(5).map { it.name }.joinToString(",")
            sectionTypeState.value = recipeIds
            loadRecipesByIdsStatic(recipeIds)
        }
    }

    private val listenToExcludeAppTag: FlowCollector<List<ContentTag>> =
        object : FlowCollector<List<ContentTag>> {
            override suspend fun emit(value: List<ContentTag>) {
                // Drops stories tagged to be excluded from the app
                val filtered: List<ContentTag> = value.filter { tag: ContentTag ->
                    val tagsList = tag.tags
                    if (tagsList != null) {
                        val hasExclude: Boolean =
                            tagsList.contains("/del/display/exclude-from-app")
                        !hasExclude
                    } else {
                        true
                    }
                }
                // Filtering runs before the cap, so excluded stories never take one of the five
                // slots; a story whose tags are null is kept.
                latestStoriesState.value = filtered.take(5)
                // Must follow the assignment above, since the home state copies from
                // latestStoriesFlow rather than from the filtered list itself.
                _homeStateFlow.value = _homeStateFlow.value.copy(
                    latestStories = latestStoriesFlow.value
                )
                refreshBlocks()
            }
        }

    private val bindLatestList = object : FlowCollector<List<ContentTag>> {
        override suspend fun emit(value: List<ContentTag>) {
            // Unlike listenToExcludeAppTag, the list is stored whole, with no exclude filter and
            // no five-item cap.
            latestStoriesState.value = value
            _homeStateFlow.value = _homeStateFlow.value.copy(
                latestStories = latestStoriesFlow.value
            )
            refreshBlocks()
        }
    }

    private val tcogCollector = object : FlowCollector<ApiResult<TcogResponse>> {
        override suspend fun emit(value: ApiResult<TcogResponse>) {
            // A success with null data, null results or an unmappable list leaves the state
            // untouched and raises no error flag; any non-success result ends loading and flags
            // topTripleError.
            if (value is ApiResult.Success) {
                val response = value.data
                if (response != null) {
                    response.results?.let {
                        TrackingContext.toListItems(it)?.let { list ->
                            _homeStateFlow.value = _homeStateFlow.value.copy(
                                topStories = list,
                                tcogLayout = response.layout
                            )
                        }
                    }
                }
            } else {
                setState {
                    copy(
                        isLoading = false,
                        topTripleError = true
                    )
                }
            }
        }
    }

    private val trendingTopics = object : FlowCollector<ConfigResult<TrendingTopicResponse>> {
        override suspend fun emit(value: ConfigResult<TrendingTopicResponse>) {
            // On failure only a log line is written, and the previous trending topics stay in the
            // state.
            if (value is ConfigResult.Success) {
                _homeStateFlow.value = _homeStateFlow.value.copy(
                    trendingTopicsList = value.data.items
                )
            } else {
                ac0.a_2.a.a("Trending topics fetch failed")
            }
        }
    }

    private inner class TrendingRecipesCollector : FlowCollector<List<RecipeSummary>> {
        override suspend fun emit(value: List<RecipeSummary>) {
            featuredStoriesState.value = value
            _homeStateFlow.value = _homeStateFlow.value.copy(
                featuredStories = featuredStoriesFlow.value
            )
            // Only the first recipe's id drives the follow-up lookup; an empty list skips it.
            if (value.isNotEmpty()) {
                getTrendingRecipesIds(value[0].id ?: "")
            }
        }
    }

    private suspend fun loadHomeFeedJob() {
        loadFeaturedCarouselStatic()
    }

    private suspend fun loadSecondaryJob() {
        loadDttvCarousel()
    }

    private suspend fun loadTopicsJob() {
        fetchTrendingTopicsStatic()
    }

    private fun refreshStateJob() {
        loadSiteMapStatic()
    }

    private suspend fun loadTrendingJob() {
        fetchAppConfigCarousals()
    }
}
