/*
 * Checks three view models created from a SplashScreenActivity once the app config has loaded from
 * the StandInServer. UtilityViewModel must list the enabled utilities' titles. CalviNexViewModel
 * must count comments only for the story carrying a CalviNexStatus.
 * AppConfigFeaturedCarouselViewModel must build one carousel with its route's stories. The generic
 * viewModel helper does the activity setup, the config wait and the provider lookup for each test.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.feed.AppConfigHelper
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.calvinex.CalviNexStatus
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
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class SectionViewModelsTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** The view-model map's [type], once the splash has loaded the app config. */
    private fun <T : androidx.lifecycle.ViewModel> viewModel(type: Class<T>): T {
        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // The wait runs before the provider creates the view model, so it is built with the config
        // already loaded.
        waitFor { AppConfigHelper.getAppConfig(ApplicationProvider.getApplicationContext<Application>()) != null }
        return ViewModelProvider(activity)[type]
    }

    @Test
    fun utilitiesAreTheAppConfigsEnabledOnes() {
        val utilities = viewModel(UtilityViewModel::class.java).utilities
        assertEquals(listOf("Puzzles", "TV guide"), utilities.map { it.title })
    }

    @Test
    fun liveStoriesGetTheirCommentCounts() {
        val viewModel = viewModel(CalviNexViewModel::class.java)
        // This story has no calviNex status, so it is expected to be left out of the counts.
        val plain = NewsStory().apply { id = "1001"; link = "http://localhost:8089/news/1001" }
        val live = NewsStory().apply {
            id = "1002"; link = "http://localhost:8089/news/1002"
            // Only this story carries a CalviNexStatus, here with a URL under /live/ and the flag
            // true.
            calviNex = CalviNexStatus("http://localhost:8089/live/", true)
        }
        viewModel.loadCommentCountsForStories(listOf(plain, live))
        waitFor { viewModel.commentCounts.value != null }
        // The result is a single pair of story id and count: "1002" with 2 comments. The plain
        // story has no entry.
        assertEquals("1002" to 2, viewModel.commentCounts.value)
    }

    @Test
    fun featuredCarouselsHoldTheirRoutesStories() {
        val viewModel = viewModel(AppConfigFeaturedCarouselViewModel::class.java)
        waitFor { viewModel.carousels.value != null }
        // The `!!` is covered by the wait above, and single() fails unless exactly one carousel is
        // configured.
        val carousel = viewModel.carousels.value!!.single()
        // The carousel's config route must be "entertainment", and its stories must be non-empty.
        assertEquals("entertainment", carousel.config?.route)
        assertEquals(true, carousel.stories.isNotEmpty())
    }
}
