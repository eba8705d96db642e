package com.sylavel.taldatia.topstories.viewmodel

import androidx.lifecycle.ViewModelProvider
import app.feed.blocks.FeedBlock
import app.feed.blocks.SectionContentUiModel
import com.sylavel.handset.SplashScreenActivity
import com.sylavel.handset.SplashScreenActivityTest
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import homeui.TopStoriesHomeEvent
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class TopStoriesHomeViewModelTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    }

    private var activity: ActivityController<SplashScreenActivity>? = null

    /** Its view model's fetches end with it, before the server goes. */
    @After
    fun stopServer() {
        activity?.destroy()
        server.stop()
    }

    /** The feed's view model as the screens get it, from the app's view-model map. */
    private fun feed(route: String): SectionContentUiModel {
        val controller = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().also { activity = it }
        val model = ViewModelProvider(controller.get())[TopStoriesHomeViewModel::class.java]
        model.setEvent(TopStoriesHomeEvent.FetchHomeData(route))
        // The stories come in with the weather, whichever of the two answers first.
        waitFor { model.uiState.value.sectionUiBlocks[route]?.let { !it.isLoading && (it.hasError() || it.stories().isNotEmpty()) } == true }
        return model.uiState.value.sectionUiBlocks.getValue(route)
    }

    private fun SectionContentUiModel.stories() = uiBlocks.mapNotNull {
        when (it) {
            is FeedBlock.HeroValsaRa -> it.newsStory
            is FeedBlock.ThumbnailValsaRa -> it.newsStory
            else -> null
        }
    }

    @Test
    fun routesFeedIsBuiltFromItsStoriesWithTheirCommentCounts() {
        val stories = feed("news").stories()
        assertEquals(listOf("1002", "1001", "1003", "1004"), stories.map { it.id })
        // The comments server's counts (data/comments.json) end up on the stories.
        waitFor { stories[1].commentsCount == 14 }
        assertEquals(2, stories[0].commentsCount)
    }

    /**
     * The section's error shows when no story list has anything (the rule runs over every route,
     * home's too): a server with no stories answers home and the route alike with a 404.
     */
    @Test
    fun withNoStoriesOnTheServerARouteShowsTheSectionError() {
        val data = Files.createTempDirectory("standin")
        SplashScreenActivityTest.DATA.toFile().copyRecursively(data.toFile())
        Files.writeString(data.resolve("content/stories.json"), "[]")
        server.stop()
        server = StandInServer.start(SplashScreenActivityTest.PORT, data)
        val content = feed("no-such-section")
        assertTrue(content.hasError())
        assertFalse(content.isLoading)
        assertEquals("Something went wrong", content.primaryErrorMessage)
    }

    @Test
    fun aRoutesScoreCardWidgetInTheAppConfigPutsItsSeriesCardInTheFeed() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().also { activity = it }
        // The splash has stored the app config the feed reads its widgets from.
        waitFor { splash.get().isFinishing }
        val model = ViewModelProvider(splash.get())[TopStoriesHomeViewModel::class.java]
        model.setEvent(TopStoriesHomeEvent.FetchHomeData("sport"))
        fun cards() = model.uiState.value.sectionUiBlocks["sport"]?.uiBlocks.orEmpty().filterIsInstance<FeedBlock.ScoreCardWithHeaderUIModel>()
        waitFor { cards().isNotEmpty() }
        assertEquals("league" to 1, cards().single().sportsType to cards().single().series)
    }
}
