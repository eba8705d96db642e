/*
 * Turns typed and submitted text into search screen states using two searchers that share one
 * query. Text changes switch between suggestion results and the recent-search list. A submit event
 * cancels and restarts the news search, and news responses or errors then set the News, Empty or
 * Error state. Submitted non-empty queries are saved to RecentSearches in a coroutine, and
 * onCleared cancels both searchers.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import hits.SearchHit
import kotlinx.coroutines.launch
import p90.c1_2
import recentsearch.RecentSearches
import search.SearchEvent
import search.SearchState

class SearchViewModel(
    val app: Application,
    private val suggestionSearcher: wb.a_2,
    private val newsSearcher: wb.a_2
) : StateViewModel<SearchState, SearchEvent>() {

    private val query = ib.b_2.b()

    private val suggestionFlow = tb.b_2(suggestionSearcher, trackingMode = tb.c_2.AsYouType)
    private val newsFlow = tb.b_2(newsSearcher, trackingMode = tb.c_2.AsYouType)

    private val suggestionsTracker = kb.c_2(suggestionFlow)
    private val newsTracker = kb.c_2(newsFlow)

    private val suggestionResults = db.b_2.b(suggestionSearcher) {
        it.deserialize(SearchHit.Suggestion.serializer())
    }
    private val newsResults = db.b_2.b(newsSearcher) {
        it.deserialize(SearchHit.SuggestNews.serializer())
    }

    init {
        suggestionsTracker.c(tb.a_2.b(suggestionFlow, query))
        suggestionsTracker.c(fb.a_2.b(suggestionFlow, suggestionResults))
        newsTracker.c(fb.a_2.b(newsFlow, newsResults))
        observeSuggestionSearch()
        observeNewsSearch()
    }

    private fun saveRecentSearch(text: String?) {
        if (!text.isNullOrEmpty()) {
            viewModelScope.launch(c1_2.a()) {
                RecentSearches.save(text, app)
            }
        }
    }

    /**
     * Any earlier news request is cancelled before Loading is shown, and the same shared query is
     * both sent to newsSearcher and saved.
     */
    private fun performSearch() {
        newsSearcher.cancel()
        setState { SearchState.Loading }
        newsSearcher.e(query.a())
        newsSearcher.g()
        saveRecentSearch(query.a())
    }

    private fun observeNewsSearch() {
        newsSearcher.error.subscribe {
            setState { SearchState.Error }
        }
        newsSearcher.h().subscribe {
            // A null response counts as no hits, so it leads to Empty with the current query
            // rather than News.
            if (it?.hits.orEmpty().isNotEmpty()) {
                setState { SearchState.News(newsResults) }
            } else {
                setState { SearchState.Empty(query = query.a()) }
            }
        }
    }

    private fun observeSuggestionSearch() {

        // Only whether the submit text is non-null matters, because performSearch reads the shared
        // query, not this text.
        suggestionFlow.b().eventSubmit.subscribe { text ->
            text?.let {
                performSearch()
            }
        }

        suggestionFlow.b().text.subscribe { text ->
            if (!text.isNullOrEmpty()) {
                setState { SearchState.Suggestions(suggestionResults) }
            } else {
                // An empty or null text falls back to recent searches, which are read again on
                // each change.
                setState { SearchState.Default(RecentSearches.getAll()) }
            }
        }
    }

    fun getQuery() = query.a()

    override fun createInitialState() = SearchState.Default(RecentSearches.getAll())

    override fun handleEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.QueryChanged -> {
                // Unchanged text is not written back into the query.
                if (query.a() != event.query) {
                    query.a(event.query)
                }
            }
            is SearchEvent.Submit -> query.d(query.a(), true)
            is SearchEvent.Clear -> {
                // Clearing comes first so the new Default state reads the list after it was
                // emptied.
                RecentSearches.clear()
                setState { SearchState.Default(RecentSearches.getAll()) }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        suggestionSearcher.cancel()
        newsSearcher.cancel()
        suggestionsTracker.a()
        newsTracker.a()
    }
}
