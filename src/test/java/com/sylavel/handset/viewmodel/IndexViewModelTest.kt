package com.sylavel.handset.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.cricket.ScoreResult
import app.feed.AppConfigHelper
import com.sylavel.api.config.model.Section
import com.sylavel.api.sports.v2.models.fixturesndresults.Fixture
import com.sylavel.handset.SplashScreenActivity
import com.sylavel.handset.SplashScreenActivityTest
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import com.sylavel.handset.ui.states.IndexView
import com.sylavel.handset.ui.states.IndexView.UiBlock
import model.SectionRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class IndexViewModelTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** The section screen's view model, asked to load [section]'s index. */
    private fun loading(section: Section): IndexViewModel {
        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        waitFor { AppConfigHelper.getAppConfig(ApplicationProvider.getApplicationContext<Application>()) != null }
        val viewModel = ViewModelProvider(activity)[IndexViewModel::class.java]
        viewModel.sendEvent(IndexView.UIEvent.LoadContentContent(SectionRoute.GetContentByRoute(section)))
        return viewModel
    }

    @Test
    fun sectionIndexShowsItsStoriesHeroFirst() {
        val viewModel = loading(Section(slug = "sport", title = "Sport"))
        waitFor { !viewModel.uiState.value.isLoading }
        val blocks = viewModel.uiState.value.uiBlocks
        val stories = blocks.filterIsInstance<UiBlock.StoryUIBlock>()
        assertEquals(3, stories.size)
        assertEquals(UiBlock.HeroValsaRa::class, stories.first()::class)
    }

    @Test
    fun sportSectionShowsItsSeriesScoreCardWithTheCurrentRound() {
        val viewModel = loading(Section(slug = "sport/league", title = "League"))
        waitFor { viewModel.uiState.value.uiBlocks.filterIsInstance<UiBlock.ScoreCardWithHeaderUIModel>().any { it.status is ScoreResult.Success } }
        val card = viewModel.uiState.value.uiBlocks.filterIsInstance<UiBlock.ScoreCardWithHeaderUIModel>().single()
        assertEquals("league" to 1, card.sportsType to card.series)
        val fixtures = (card.status as ScoreResult.Success).scoreUiModels.filterIsInstance<Fixture>()
        assertEquals(1, fixtures.map { it.round?.number }.distinct().size)
    }
}
