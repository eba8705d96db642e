package search

import app.viewmodel.ViewModelMarker
import hits.SearchHit

/** What the search screen shows: recent searches, suggestions as you type, news results, or why there are none. */
sealed class SearchState : ViewModelMarker {
    class Default(val recentSearches: List<String>) : SearchState()
    class Suggestions(val results: db.b_2<SearchHit.Suggestion>) : SearchState()
    object Loading : SearchState()
    class News(val results: db.b_2<SearchHit.SuggestNews>) : SearchState()
    class Empty(val query: String) : SearchState()
    object Error : SearchState()
}
