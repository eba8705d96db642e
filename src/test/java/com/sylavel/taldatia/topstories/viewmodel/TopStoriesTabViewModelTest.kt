/*
 * Builds TopStoriesTabViewModel directly. Its inputs are a reflective proxy for SelriTiaConfig, a
 * Retrofit NavigationApi on the app's config base URL, and a TrackingContextV2 whose sent events
 * are inspected afterwards. Each test starts a StandInServer, sends ScreenLaunch and waits for tab
 * titles, then reads or drives the tab state. awaitState idles the main looper and checks the
 * state up to 250 times, 20 ms apart, giving a condition about five seconds before an
 * AssertionError reports the last state.
 */
package com.sylavel.taldatia.topstories.viewmodel

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.feed.blocks.TopStoriesEvent
import app.feed.blocks.TopStoriesState
import app.resources.SelriTiaConfig
import bridge.LocalConfigDataStorage
import com.sylavel.commonapi.service.NavigationApi
import com.sylavel.couriermail.R
import com.sylavel.handset.SplashScreenActivityTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.TopStoriesRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.StandInServer
import tracking.TrackingContextV2
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class TopStoriesTabViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var server: StandInServer? = null
    /**
     * One tracking instance per test object, shared with the view model so the test can read what
     * was sent.
     */
    private val tracking = TrackingContextV2()

    @After
    fun stopServer() {
        server?.stop()
    }

    /** The app's resources as the view model reads them: the menu's address and the page prefix. */
    private val resources = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SelriTiaConfig::class.java)) { _, method, _ ->
        when (method.name) {
            "getLocale" -> app.getString(R.string.url_menu_config, app.resources.getStringArray(R.array.sitemap_config_url_prefix)[0], "sylavel")
            "getBaseUrl" -> "sn"
            "isDebug" -> false
            else -> 0
        }
    } as SelriTiaConfig

    /**
     * Each call builds a new view model and repository; only tracking is shared between them.
     */
    private fun viewModel() = TopStoriesTabViewModel(
        resources,
        TopStoriesRepository(Retrofit.Builder().baseUrl(app.getString(R.string.config_base_url))
            .addConverterFactory(GsonConverterFactory.create()).build().create(NavigationApi::class.java)),
        tracking,
        LocalConfigDataStorage()
    )

    private fun TopStoriesTabViewModel.awaitState(done: (TopStoriesState) -> Boolean): TopStoriesState {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            // The state is checked right after idling, so a state reached by posted work is seen
            // without another sleep.
            if (done(uiState.value)) return uiState.value
            Thread.sleep(20)
        }
        throw AssertionError("state never came: ${uiState.value}")
    }

    @Test
    fun tabsAreTheMenusSectionsAfterHome() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
        val model = viewModel()
        model.setEvent(TopStoriesEvent.ScreenLaunch)

        val state = model.awaitState { it.tabTitles.isNotEmpty() }
        // Home comes first, then the menu's sections; News's submenu starts with All.
        assertEquals(listOf("Home", "News", "Sport", "Entertainment", "Lifestyle", "Mara Ellison"), state.tabTitles)
        assertEquals(listOf("All", "National", "World"), state.subMenus["News"])
        assertEquals(0, state.selectedTabIndex)
        assertTrue(!state.isLoading && !state.isError)
    }

    @Test
    fun tabAndSubMenuChoiceSetTheRouteShownAndAreTracked() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
        val model = viewModel()
        model.setEvent(TopStoriesEvent.ScreenLaunch)
        model.awaitState { it.tabTitles.isNotEmpty() }

        model.setEvent(TopStoriesEvent.TabSelected(2))
        // Index 2 is Sport in the titles above, and its route is sport.
        assertEquals("sport", model.awaitState { it.selectedTabIndex == 2 }.mainRoute)
        model.setEvent(TopStoriesEvent.SubMenuSelected("Football"))
        // Choosing Football under Sport yields the route sport/football. getSelectedSubMenuIndex
        // then gives 1, Football's place in Sport's submenu.
        assertEquals("sport/football", model.awaitState { it.selectedSubMenu["Sport"] == "Football" }.mainRoute)
        assertEquals(1, model.getSelectedSubMenuIndex())
        // Back on Sport after another tab, its submenu choice is kept.
        model.setEvent(TopStoriesEvent.TabSelected(1))
        model.awaitState { it.selectedTabIndex == 1 }
        // While tab 1 is selected, tab 2's route still includes Football, because selectedSubMenu
        // is keyed by tab title.
        assertEquals("sport/football", model.getTabRouteByIndex(2))

        // Only customEvent entries are kept, and labels[2] is the third one sent. The first field
        // of its pipe-separated label matches the proxy's getBaseUrl value.
        val labels = tracking.sent.filter { it.kind == "customEvent" }
            .map { (it.event as events.CustomEvent).data.label }
        assertEquals("sn|sport|top sub nav|2|football|index|sport", labels[2])
    }
}
