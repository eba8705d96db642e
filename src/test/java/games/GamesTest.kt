/*
 * Checks the games screen for a subscriber and for a non-subscriber. Both tests load the served
 * config through the splash activity, store it mapped in LocalConfigDataStorage, and build
 * GamesViewModel on it with the app's subscription repository. Access is set through the global
 * AccessHolder, and the @After hook puts it back to Anonymous so that a Subscriber state does not
 * leak into the next test. The subscriber test taps a card and opens GamesActivityV2 with that
 * card's arguments. The non-subscriber test counts paywall callbacks and reads the tracked page
 * view.
 */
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
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.SplashScreenActivity
import com.sylavel.handset.utils.AccessHolder
import entitlements.Anonymous
import entitlements.Subscriber
import com.sylavel.handset.SplashScreenActivityTest
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import com.sylavel.handset.v2.GamesActivityV2
import com.sylavel.taldatia.games.viewmodel.GamesViewModel
import feed.FirebaseConfigMapper
import gamecards.GamesCardUIModel
import games.ui.GamesRoute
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
import subscription.SubscriptionRepository
import tracking.TrackingContextV2

@RunWith(RobolectricTestRunner::class)
class GamesTest {
    private val server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The app's subscription: the store (the billing stand-in, which holds no purchase) and the account's entitlement. */
    private val subscription = SubscriptionRepository(app, (app as BaseApplication).receiptService)

    @After
    fun stopServer() {
        server.stop()
        // AccessHolder is global state, so the next test starts from Anonymous whatever this one
        // set.
        AccessHolder.accessState.value = Anonymous
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Answers null for a view that is not a ViewGroup instead of throwing, and null if no Compose
     * root is found anywhere.
     */
    private fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    /**
     * Walks the merged semantics tree and keeps the nodes that carry a click action.
     */
    private fun clickable(activity: ComponentActivity) =
        nodes(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode).filter { it.config.contains(SemanticsActions.OnClick) }

    /**
     * Depth-first search for the first WebView; null if there is none.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    @Test
    fun subscriberSeesTheConfiguredGameCardsAndOpensOne() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        waitFor { splash.configRepository.appConfig != null }
        val storage = LocalConfigDataStorage()
        runBlocking { storage.transform(FirebaseConfigMapper.toFirebaseConfig(splash.configRepository.appConfig!!)) }
        // A signed-in account with a subscription.
        AccessHolder.accessState.value = Subscriber
        val model = GamesViewModel(app, TrackingContextV2(), storage, subscription)
        val opened = mutableListOf<GamesCardUIModel>()

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().visible().get()
        activity.setContent { GamesRoute(model = model, onGameCardClick = { opened.add(it) }) }
        waitFor { clickable(activity).size >= 2 }
        // Calls the second clickable node's click action directly; the assertions below show that
        // it is the Quick crossword card.
        clickable(activity)[1].config[SemanticsActions.OnClick].action!!()

        assertEquals(listOf("Sudoku", "Quick crossword", "Cryptic crossword", "Shark quiz"),
            model.uiState.value.gamesCardList.map { it.title })
        assertEquals(listOf("http://localhost:8089/games/quick-crossword"), opened.map { it.url })

        val card = opened.single()
        // The card is passed to the games page as its arguments under "games_page_section".
        val intent = android.content.Intent(app, GamesActivityV2::class.java).putExtra("games_page_section", card.toArgs())
        val page = Robolectric.buildActivity(GamesActivityV2::class.java, intent).setup().visible().get()
        waitFor { webView(page.window.decorView) != null }
        // The shadow WebView records the last URL loaded, which must be the tapped card's URL.
        assertEquals(card.url, shadowOf(webView(page.window.decorView)).lastLoadedUrl)
        // Runs the main looper's pending tasks before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun nonSubscriberIsSentToThePaywallAndSeesNoCards() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        waitFor { splash.configRepository.appConfig != null }
        val storage = LocalConfigDataStorage()
        runBlocking { storage.transform(FirebaseConfigMapper.toFirebaseConfig(splash.configRepository.appConfig!!)) }
        // Kept in a local so the tracked events can be read after the screen has shown the
        // paywall.
        val tracking = TrackingContextV2()
        val model = GamesViewModel(app, tracking, storage, subscription)
        var paywalls = 0

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().visible().get()
        // No access state is set in this test, so the screen is expected to report the paywall
        // through onBreachShown.
        activity.setContent { GamesRoute(model = model, onGameCardClick = {}, onBreachShown = { paywalls++ }) }
        // Waits for exactly one paywall callback and for at least one tracked event.
        waitFor { paywalls == 1 && tracking.sent.isNotEmpty() }

        assertTrue(model.uiState.value.gamesCardList.isEmpty())
        assertTrue(clickable(activity).isEmpty())
        // single() requires exactly one tracked event, and the cast requires it to be a page view.
        val pageView = tracking.sent.single().event as PageViewEvent
        assertEquals("breach_screen", pageView.data.pageType)
        assertEquals("games", pageView.data.section)
    }
}
