package search

import app.viewmodel.MarkerInterface

/** What the user does on the search screen: types, submits the query, or clears the recent searches. */
sealed class SearchEvent : MarkerInterface {
    class QueryChanged(val query: String) : SearchEvent()
    object Submit : SearchEvent()
    object Clear : SearchEvent()
}
