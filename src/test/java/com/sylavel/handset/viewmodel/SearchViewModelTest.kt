/*
 * Runs SearchViewModel against the StandInServer's search data. The search helper sends
 * QueryChanged and then Submit, in that order, so the submitted query is the one just set. The
 * tests check that a matching query lists stories in the server's order with their types and URLs.
 * They also check that a query without matches, and an empty query, both end in SearchState.Empty
 * carrying that query.
 */
package com.sylavel.handset.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.sylavel.handset.SplashScreenActivity
import com.sylavel.handset.SplashScreenActivityTest
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import search.SearchEvent
import search.SearchState
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    }

    @After
    fun stopServer() = server.stop()

    /** The news search as the app's graph makes it, given a query that is then submitted. */
    private fun search(query: String): SearchViewModel {
        val owner = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(owner)[SearchViewModel::class.java]
        viewModel.sendEvent(SearchEvent.QueryChanged(query))
        viewModel.sendEvent(SearchEvent.Submit)
        return viewModel
    }

    @Test
    fun submittedQueryListsTheMatchingStoriesNewestFirst() {
        val viewModel = search("summer")
        // The safe casts make the wait continue while the state is anything other than News with a
        // non-empty result list.
        waitFor { (viewModel.uiState.value as? SearchState.News)?.results?.flow?.value?.isNotEmpty() == true }

        val stories = (viewModel.uiState.value as SearchState.News).results.flow.value
        // The expected ids follow the order the results arrive in, which this test reads as newest
        // first.
        assertEquals(listOf("2002", "3001", "1004", "4002", "6001"), stories.map { it.objectID })
        assertEquals(listOf("VIDEO", "NEWS_STORY", "IMAGE_GALLERY", "VIDEO", "VIDEO"), stories.map { it.contentType })
        // The third result, id 1004, keeps its canonical URL on the local host and port.
        assertEquals("http://localhost:8089/news/1004", stories[2].canonicalUrl)
        // getQuery still returns the submitted text after the results load.
        assertEquals("summer", viewModel.getQuery())
    }

    @Test
    fun queryWithoutMatchOrEmptyQueryGivesTheEmptyState() {
        val viewModel = search("zebra crossing")
        waitFor { viewModel.uiState.value is SearchState.Empty }

        assertEquals("zebra crossing", (viewModel.uiState.value as SearchState.Empty).query)
        // A query too short to search is answered the same way, not left loading.
        viewModel.sendEvent(SearchEvent.QueryChanged(""))
        viewModel.sendEvent(SearchEvent.Submit)
        // The query must be "" here. Otherwise the earlier Empty state for "zebra crossing" would
        // end the wait at once.
        waitFor { (viewModel.uiState.value as? SearchState.Empty)?.query == "" }
    }
}
