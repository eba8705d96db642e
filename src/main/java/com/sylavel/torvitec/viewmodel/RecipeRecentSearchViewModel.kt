/*
 * Backs the recipe search screen: it keeps private flows for the query, the prefix predictions,
 * the recent searches and the viewed recipes, and copies their current values into the single
 * SearchState flow that the UI reads. The init block subscribes to the repository's search terms,
 * loads the saved recent lists from preferences and reports a screen impression. UI callbacks
 * switch the mode between prediction and recently-searched-viewed. Each _state.update copies the
 * values at that moment, so the private flows must be written before the update that reads them.
 */
package com.sylavel.torvitec.viewmodel

import analytics.Analytics
import analytics.TrackingEvent
import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavel.torvitec.interfaces.FapiRepo
import com.sylavel.torvitec.interfaces.TorviTecAnalytics
import common.PreferenceManager
import common.TimeFormatter
import common.Timestamp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import search.RecipeSearchEvent as SearchEvent
import search.RecipeSearchState as SearchState
import search.SearchItem
import search.SearchMode
import torvitec.common.AppInfo

/**
 * Viewmodel to handle search page, search by name
 * @property preferenceManager for local storage access
 * @property fapiRepo to get all the search terms
 */
class RecipeRecentSearchViewModel(
    private val preferenceManager: PreferenceManager,
    private val fapiRepo: FapiRepo,
    private val appInfo: AppInfo,
    private val torviTecAnalytics: TorviTecAnalytics
) : ViewModel() {

    /**
     * SearchState gets recentItems and viewedItems only at init, Refresh and Reset, so reloading
     * the private flows elsewhere does not reach the UI until one of these runs.
     */
    private val _state = MutableStateFlow(SearchState())
    val stateFlow: StateFlow<SearchState> = _state.asStateFlow()

    // whether or search bar should request focus
    private val _searchFocused = MutableStateFlow(false)
    private val searchFocusedFlow: StateFlow<Boolean> = _searchFocused.asStateFlow()

    // searched query
    private val _query = MutableStateFlow("")
    val queryFlow: StateFlow<String> = _query.asStateFlow()

    // searched prediction
    private val _predictions = MutableStateFlow(emptyList<String>())
    private val predictionsFlow: StateFlow<List<String>> = _predictions.asStateFlow()

    // list of all searches
    private var allSearches: List<String> = emptyList()

    // list of all local storage searches
    private val _recentItems = MutableStateFlow(emptyList<String>())
    private val recentItemsFlow: StateFlow<List<String>> = _recentItems.asStateFlow()

    // list of all search viewed items
    private val _viewedItems = MutableStateFlow(emptyList<SearchItem>())
    private val viewedItemsFlow: StateFlow<List<SearchItem>> = _viewedItems.asStateFlow()

    // last updated value
    private val _lastUpdated = MutableStateFlow<Any>(false)
    /**
     * Starts as false and becomes a formatted time only when a positive timestamp is stored, which
     * is why the type is Any.
     */
    val lastUpdatedFlow: StateFlow<Any> = _lastUpdated.asStateFlow()

    // whether the first tracking event has already been received
    private var analyticsSent = false

    /** The recipe screens have a light theme only (TorviTecScaffold). */
    val isDarkMode: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()

    init {
        viewModelScope.launch {
            // Each emission replaces the whole term list; until the first one arrives,
            // onQueryChanged filters an empty list and yields no predictions.
            fapiRepo.getDeliciousSearchTerms().collect {
                allSearches = it
            }
        }

        // This must run before the update below, because the copy reads recentItemsFlow and
        // viewedItemsFlow as they stand.
        loadRecentItems()
        _state.update {
            it.copy(
                recentItems = recentItemsFlow.value,
                viewedItems = viewedItemsFlow.value,
            )
        }

        // A zero or negative stored value leaves _lastUpdated at false.
        if (preferenceManager.getLastUpdated() > 0) {
            _lastUpdated.value = TimeFormatter.format(Timestamp.fromMillis(preferenceManager.getLastUpdated()))
        }

        trackSearchScreen()
    }

    // build recent search viewed items
    private fun buildRecentItems(titles: List<String>, recipeIds: List<String>) {
        val list = ArrayList<SearchItem>()
        // Pairs each title with the recipe id at the same index, so recipeIds must hold at least
        // as many entries as titles or the lookup throws IndexOutOfBoundsException.
        titles.forEachIndexed { index, element ->
            list.add(SearchItem(recipeIds[index], element))
        }
        _viewedItems.value = list
    }

    // load recent search viewd and recent searches
    private fun loadRecentItems() {
        val searchedItems = preferenceManager.getList("recent_searched_items")
        val viewedItems = preferenceManager.getList("recent_searched_viewed_items")
        val recipeIds = preferenceManager.getList("recent_searched_viewed_items_recipe_id")

        // Caps the two lists at six entries combined: three each when both have at least three,
        // everything when both have fewer, and otherwise the shorter list is kept whole while the
        // longer one fills the rest.
        if (searchedItems.size >= 3 && viewedItems.size >= 3) {
            _recentItems.value = searchedItems.take(3)
            buildRecentItems(viewedItems.take(3), recipeIds.take(3))
        } else if (searchedItems.size < 3 && viewedItems.size < 3) {
            _recentItems.value = searchedItems
            buildRecentItems(viewedItems, recipeIds)
        } else if (searchedItems.size >= 3) {
            // For example, 5 searches and 1 viewed item gives take(5) searches plus the single
            // viewed item, which makes six.
            _recentItems.value = searchedItems.take(6 - viewedItems.size)
            buildRecentItems(viewedItems, recipeIds)
        } else {
            // For example, 2 searches and 7 viewed items keeps 4 viewed items together with both
            // searches.
            buildRecentItems(viewedItems.take(6 - searchedItems.size), recipeIds.take(6 - searchedItems.size))
            _recentItems.value = searchedItems
        }
    }

    /**
     * send search analytics click event
     * @param position item ranking on screen
     * @param recipeId recipeId
     * @param recipeTitle recipe title
     * @param searchTerm search query
     */
    private fun trackSearchClick(position: Int, recipeId: String, recipeTitle: String, searchTerm: String){
        // The payload has one key, and the on-screen position is sent as a string inside the click
        // code.
        val map = hashMapOf<String, Any>(
            "featureclick" to Analytics.getFaClickCode(
                appInfo.appName,
                "search",
                searchTerm,
                position.toString(),
                recipeId,
                "search flow",
                recipeTitle
            )
        )
        torviTecAnalytics.trackClickEvent("featureclick", "search", "search flow", map)
    }

    // track search screen impression
    private fun trackSearchScreen(){
        torviTecAnalytics.trackScreen(
            "search",
            "search flow",
            params = hashMapOf()
        )
    }

    /**
     * function handle updating query state
     */
    fun onQueryChanged(query: String) {
        _query.value = query
        // Prefix match ignoring case; an empty query matches every term, because any string starts
        // with "".
        _predictions.value = allSearches.filter { it.startsWith(query, ignoreCase = true) }

        // The empty-query branch changes only mode and focus, so state.predictions keeps the last
        // list it was given.
        if (queryFlow.value.isEmpty()) {
            _state.update {
                it.copy(
                    mode = SearchMode.RECENTLY_SEARCHED_VIEWED,
                    searchFocused = false
                )
            }
        } else {
            _state.update {
                it.copy(
                    predictions = predictionsFlow.value,
                    mode = SearchMode.PREDICTION,
                    searchFocused = true
                )
            }
        }
    }

    /**
     * Function to update value of searchFocused
     */
    fun setSearchFocused(focused: Boolean) {
        _searchFocused.value = focused
    }

    /**
     * clear search query and show
     * recently search and viewed items
     */
    fun clearSearch() {
        // Resets only the query and mode; _predictions keeps its previous list until
        // clearPredictions or the next onQueryChanged call.
        _query.value = ""
        _state.update {
            it.copy(
                mode = SearchMode.RECENTLY_SEARCHED_VIEWED,
                searchFocused = false
            )
        }
    }

    /**
     * clear prediction
     */
    fun clearPredictions() {
        _predictions.value = emptyList()
        _state.update {
            it.copy(
                predictions = predictionsFlow.value,
                mode = SearchMode.RECENTLY_SEARCHED_VIEWED,
                searchFocused = false,
            )
        }
    }

    /**
     * Function to update recently search items in localstorage
     */
    fun saveSearchedItem(searchedItem: String) {
        // An empty string is never stored as a recent search.
        if (searchedItem.isEmpty()) return

        // The outer coroutine waits for both child jobs. _state is not updated here, so the UI
        // shows the reloaded recent list only after a later Refresh or Reset event.
        viewModelScope.launch {
            listOf(
                viewModelScope.launch {
                    preferenceManager.saveRecentItem(searchedItem, "recent_searched_items")
                },

                viewModelScope.launch {
                    loadRecentItems()
                },
            ).joinAll()
        }
    }

    /**
     * Function to respond to
     * SearchEvents from UI
     * @param event SearchEvent
     */
    fun onEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.Refresh -> {
                // Refresh reloads the lists but keeps the current mode and focus, unlike Reset
                // below.
                loadRecentItems()

                _state.update {
                    it.copy(
                        recentItems = recentItemsFlow.value,
                        viewedItems = viewedItemsFlow.value
                    )
                }
            }
            is SearchEvent.Reset -> {
                loadRecentItems()

                _state.update {
                    it.copy(
                        recentItems = recentItemsFlow.value,
                        viewedItems = viewedItemsFlow.value,
                        mode = SearchMode.RECENTLY_SEARCHED_VIEWED,
                        searchFocused = false
                    )
                }
            }
            is SearchEvent.TrackingEvent -> {
                /**
                 * The first tracking
                 * event is not sent
                 */
                if (analyticsSent) {
                    trackSearchClick(
                        event.position,
                        event.recipeId,
                        event.recipeTitle,
                        event.searchTerm
                    )
                }
                // The flag is set after the check, so the first TrackingEvent of this ViewModel's
                // lifetime is dropped and every later one is sent.
                analyticsSent = true
            }
        }
    }

    /** Reports a tab of the search screen as it shows. */
    fun onEvent(event: TrackingEvent) {
        // Only the Search variant is handled, and its trackingValue is passed as the single entry
        // of the extra parameters map.
        when (event) {
            is TrackingEvent.Search -> torviTecAnalytics.trackPageView(
                event.title,
                event.contentType,
                event.advContent,
                mapOf("trackingValue" to event.trackingValue)
            )
        }
    }

    /**
     * Function used in [onFocusChanged]
     * to respond to user focus
     * on search bar
     */
    fun onFocusChanged(isFocus: FocusState) {
        // Only gaining focus changes state; losing focus leaves the mode and the searchFocused
        // value as they are.
        if (isFocus.isFocused) {
            _state.update {
                it.copy(
                    mode = SearchMode.PREDICTION,
                    searchFocused = true
                )
            }
        }
    }

}
