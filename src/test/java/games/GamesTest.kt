package games

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.test.core.app.ApplicationProvider
import bridge.LocalConfigDataStorage
import bridge.RequestHandler
import com.sylavel.handset.SplashScreenActivity
import com.sylavel.handset.SplashScreenActivityTest
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import com.sylavel.handset.v2.GamesActivityV2
import com.sylavel.taldatia.games.viewmodel.GamesViewModel
import feed.FirebaseConfigMapper
import gamecards.GamesCardUIModel
import games.ui.GamesRoute
import k60.d_2
import kotlinx.coroutines.runBlocking
import mappers.toArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import pageview.PageViewEvent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import subscription.UnpaidSubscriptionRepository
import tracking.TrackingContextV2

@RunWith(RobolectricTestRunner::class)
class GamesTest {
    private val server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stopServer() = server.stop()

    /** The subscription a subscriber has: every lookup answers paid. */
    private object Paid : RequestHandler {
        override fun query(coroutine: d_2<*>?): Any = true
        override fun load(coroutine: d_2<*>?): Any = true
        override fun save(coroutine: d_2<*>?): Any? = null
        override fun delete(coroutine: d_2<*>?): Any = true
        override fun fetch(coroutine: d_2<*>?): Any = true
        override fun update(coroutine: d_2<*>?): Any = true
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    private fun clickable(activity: ComponentActivity) =
        nodes(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode).filter { it.config.contains(SemanticsActions.OnClick) }

    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    @Test
    fun subscriberSeesTheConfiguredGameCardsAndOpensOne() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        waitFor { splash.configRepository.appConfig != null }
        val storage = LocalConfigDataStorage()
        runBlocking { storage.transform(FirebaseConfigMapper.toFirebaseConfig(splash.configRepository.appConfig!!)) }
        val model = GamesViewModel(app, TrackingContextV2(), storage, Paid)
        val opened = mutableListOf<GamesCardUIModel>()

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().visible().get()
        activity.setContent { GamesRoute(model = model, onGameCardClick = { opened.add(it) }) }
        waitFor { clickable(activity).size >= 2 }
        clickable(activity)[1].config[SemanticsActions.OnClick].action!!()

        assertEquals(listOf("Sudoku", "Quick crossword", "Cryptic crossword", "Shark quiz"),
            model.uiState.value.gamesCardList.map { it.title })
        assertEquals(listOf("http://localhost:8089/games/quick-crossword"), opened.map { it.url })

        val card = opened.single()
        val intent = android.content.Intent(app, GamesActivityV2::class.java).putExtra("games_page_section", card.toArgs())
        val page = Robolectric.buildActivity(GamesActivityV2::class.java, intent).setup().visible().get()
        waitFor { webView(page.window.decorView) != null }
        assertEquals(card.url, shadowOf(webView(page.window.decorView)).lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun nonSubscriberIsSentToThePaywallAndSeesNoCards() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        waitFor { splash.configRepository.appConfig != null }
        val storage = LocalConfigDataStorage()
        runBlocking { storage.transform(FirebaseConfigMapper.toFirebaseConfig(splash.configRepository.appConfig!!)) }
        val tracking = TrackingContextV2()
        val model = GamesViewModel(app, tracking, storage, UnpaidSubscriptionRepository())
        var paywalls = 0

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().visible().get()
        activity.setContent { GamesRoute(model = model, onGameCardClick = {}, onBreachShown = { paywalls++ }) }
        waitFor { paywalls == 1 && tracking.sent.isNotEmpty() }

        assertTrue(model.uiState.value.gamesCardList.isEmpty())
        assertTrue(clickable(activity).isEmpty())
        val pageView = tracking.sent.single().event as PageViewEvent
        assertEquals("breach_screen", pageView.data.pageType)
        assertEquals("games", pageView.data.section)
    }
}
