/*
 * Drives recipe search results by keeping the query, sort choice, section label and a paged list
 * of result cards, exposed through StateFlows and Compose state. QueryChanged and SortChanged
 * events reset paging and call search. Search builds a RecipesRequest, collects the repository
 * flow, appends each page to one shared list and advances the offset by 20. Calling search again
 * with the same query loads the next page while hasMore is true. Each received page is also
 * reported as a search page view, and feature clicks go to TorviTecAnalytics.
 */
package com.sylavel.torvitec.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavel.torvitec.analytics.tracker.SearchMetaData
import com.sylavel.torvitec.interfaces.FapiRepo
import com.sylavel.torvitec.interfaces.TorviTecAnalytics
import recipeitems.RecipeItem
import common.DateFormatter
import common.PreferenceManager
import common.QueryFormatter
import common.toRecipes
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import recipes.RecipesRequest
import model.SortOption
import state.LoadState
import state.SearchEvent
import state.SearchUiState
import analytics.Analytics
import torvitec.common.AppInfo

class SearchResultViewModel(
    private val fapiRepo: FapiRepo,
    private val preferenceManager: PreferenceManager,
    private val appInfo: AppInfo,
    private val torviTecAnalytics: TorviTecAnalytics
) : ViewModel() {

    companion object {
        /**
         * Labels pair with sort values. Relevance has an empty value, which search replaces with
         * its default score-and-rating sort, and the entry at index 2 is matched by value to
         * choose the time filter.
         */
        val sortOptions = listOf(
            SortOption("Relevance", ""),
            SortOption("Top rated", "weightedRating"),
            SortOption("Time (prep + cook)", "cookingInfo.totalTime:asc"),
            SortOption("Latest", "live:desc")
        )
    }

    private var sortValue: String? = null
    var pageOffset: Int = 0
    private val mutableSearchState = MutableStateFlow(SearchUiState())
    val searchState: StateFlow<SearchUiState> = mutableSearchState.asStateFlow()
    private val mutableQuery = MutableStateFlow("")
    val query: StateFlow<String> = mutableQuery.asStateFlow()
    private val mutableSection = MutableStateFlow(sortOptions[0].label ?: "")
    val section: StateFlow<String> = mutableSection.asStateFlow()
    private val mutableSortIndex = MutableStateFlow(0)
    val sortIndex: StateFlow<Int> = mutableSortIndex.asStateFlow()
    /**
     * Acts as the start offset sent with each request rather than a page number: 0, then 20, 40
     * and so on.
     */
    private var currentPage by mutableStateOf(0)
    /**
     * Becomes true only when the last page came back full with 20 items.
     */
    var hasMore by mutableStateOf(false)
    var loadState by mutableStateOf(LoadState.IDLE)
    /**
     * Holds the cards from all pages loaded so far; this same list object is passed into
     * SearchUiState.
     */
    private val results = mutableStateListOf<RecipeItem.Card>()
    private var searchJob: Job? = null

    init {
        resolveSortValue()
    }

    // Uses the sort option whose label equals the current query, if any.
    fun resolveSortValue() {
        val q = mutableQuery.value.trim().lowercase()
        val option = sortOptions.firstOrNull { it.label?.lowercase().equals(q) }
        // With no matching label, the previous sortValue is kept, and if that is still null it
        // becomes empty; for example, a query of " Latest " trims and lowercases to match Latest
        // and yields "live:desc".
        sortValue = option?.value ?: sortValue ?: ""
    }

    private fun trackSearch(data: SearchMetaData) {
        // Nulls become empty strings or 0 so every key is always present, and text values are
        // lowercased.
        val extras = hashMapOf<String, Any>(
            "search.type" to data.type?.lowercase().orEmpty(),
            "search.section" to data.section?.lowercase().orEmpty(),
            "search.term" to data.term?.lowercase().orEmpty(),
            "search.number" to (data.number ?: 0)
        )
        torviTecAnalytics.trackPageView(
            "search",
            "search results",
            extras = extras
        )
    }

    private fun saveRecentSearch(query: String) {
        // Empty queries are not stored.
        if (query.isEmpty()) return
        viewModelScope.launch {
            preferenceManager.saveRecentItem(query, "recent_searched_items")
        }
    }

    fun trackFeatureClick(index: Int, label: String, pageName: String, container: String) {
        val extras = hashMapOf<String, Any>(
            "featureclick" to Analytics.getFaClickCode(
                appInfo.appName,
                "search",
                container,
                index.toString(),
                label,
                "search results",
                pageName
            )
        )
        torviTecAnalytics.trackClickEvent(
            "featureclick",
            "search",
            "search results",
            extras
        )
    }

    fun search() {
        // PAGINATING is set only while loading a later page that is expected to exist; a
        // first-page load stays IDLE and relies on isLoading instead.
        loadState =
            if (currentPage > 0 && hasMore) LoadState.PAGINATING
            else LoadState.IDLE
        val timeStamp = DateFormatter.format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        // Runs of whitespace collapse to one space before escaping, so "  chicken   pie " is sent
        // as the escaped form of "chicken pie".
        val q = mutableQuery.value.trim().replace(Regex("\\s+"), " ").let(QueryFormatter::escape)
        // Only the time sort uses timeSortFilter; every other sort uses defaultFilter, and both
        // are built from the current timestamp.
        val filter = if (sortValue == sortOptions[2].value) QueryFormatter.timeSortFilter(timeStamp)
        else QueryFormatter.defaultFilter(timeStamp)
        // A null or empty sortValue, as for Relevance, falls back to ordering by score and then
        // rating.
        val sort = sortValue?.takeIf { it.isNotEmpty() } ?: "_score:desc,rating:desc"
        val request = RecipesRequest(
            q,
            filter,
            20,
            currentPage,
            "title.taste^50,customTitles.value^100,description.taste^1,keywords.taste^1,methodSteps.taste^1,recipeSections.ingredients.description.taste^1",
            sort
        )
        // Cancelling the previous search stops an older collection from appending its page or
        // moving the offset after a newer request has started.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            fapiRepo.getRecipeSearch(request).collect { page ->
                if (page.items.isEmpty() && currentPage == 0) {
                    mutableSearchState.update {
                        it.copy(
                            total = null,
                            results = emptyList(),
                            isLoading = false,
                            isEmpty = true
                        )
                    }
                    trackSearch(
                        SearchMetaData(
                            sortOptions[sortIndex.value].label,
                            "recipe",
                            query.value,
                            number = 0
                        )
                    )
                } else {
                    // Clearing only at offset 0 lets a new query or sort replace the list, while
                    // later pages append to it.
                    if (currentPage == 0) results.clear()
                    results.addAll(page.items.toRecipes())
                    mutableSearchState.update {
                        it.copy(
                            total = page.total,
                            results = results,
                            isLoading = false,
                            isEmpty = false
                        )
                    }
                    loadState = LoadState.IDLE
                    // Advances by the request size so the next call asks for the following 20; for
                    // example, 20 items at offset 0 move the offset to 20 and keep hasMore true.
                    currentPage += 20
                    hasMore = page.items.size == 20
                    trackSearch(
                        SearchMetaData(
                            sortOptions[sortIndex.value].label,
                            "recipe",
                            query.value,
                            number = page.total
                        )
                    )
                }
            }
        }
    }

    fun updateQuery(query: String) {
        mutableQuery.value = query
    }

    fun onEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.QueryChanged -> {
                pageOffset = 0
                mutableQuery.value = event.query.orEmpty()
                // Resetting the offset before search makes the request start from the first result
                // and clears the old list when the response arrives.
                currentPage = 0
                // Resolved after the new query is stored, because resolveSortValue reads
                // mutableQuery.
                resolveSortValue()
                mutableSearchState.update { it.copy(isLoading = true) }
                saveRecentSearch(mutableQuery.value)
                search()
            }

            is SearchEvent.SortChanged -> {
                pageOffset = 0
                sortValue = event.sortValue
                currentPage = 0
                mutableSection.value = event.section.orEmpty()
                // A null index falls back to 0, the Relevance entry; search tracking reads the
                // sort label at this index.
                mutableSortIndex.value = event.index ?: 0
                mutableSearchState.update { it.copy(isLoading = true) }
                search()
            }
        }
    }
}
