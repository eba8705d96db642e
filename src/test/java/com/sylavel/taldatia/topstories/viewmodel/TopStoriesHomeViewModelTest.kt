package com.sylavel.taldatia.topstories.viewmodel

import androidx.lifecycle.ViewModelProvider
import app.feed.blocks.FeedBlock
import app.feed.blocks.SectionContentUiModel
import com.sylavel.handset.SplashScreenActivity
import com.sylavel.handset.SplashScreenActivityTest
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import homeui.TopStoriesHomeEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class TopStoriesHomeViewModelTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    }

    @After
    fun stopServer() = server.stop()

    /** The feed's view model as the screens get it, from the app's view-model map. */
    private fun feed(route: String): SectionContentUiModel {
        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[TopStoriesHomeViewModel::class.java]
        model.setEvent(TopStoriesHomeEvent.FetchHomeData(route))
        waitFor { model.uiState.value.sectionUiBlocks[route]?.let { !it.isLoading && (it.hasError() || it.uiBlocks.isNotEmpty()) } == true }
        return model.uiState.value.sectionUiBlocks.getValue(route)
    }

    @Test
    fun routesFeedIsBuiltFromItsStoriesWithTheirCommentCounts() {
        val content = feed("news")
        val stories = content.uiBlocks.mapNotNull {
            when (it) {
                is FeedBlock.HeroValsaRa -> it.newsStory
                is FeedBlock.ThumbnailValsaRa -> it.newsStory
                else -> null
            }
        }
        assertEquals(listOf("1002", "1001", "1003", "1004"), stories.map { it.id })
        // The comments server's counts (data/comments.json) end up on the stories.
        waitFor { stories[1].commentsCount == 14 }
        assertEquals(2, stories[0].commentsCount)
    }

    @Test
    fun unknownRouteShowsTheSectionError() {
        val content = feed("no-such-section")
        assertTrue(content.hasError())
        assertFalse(content.isLoading)
        assertEquals("Something went wrong", content.primaryErrorMessage)
    }
}
