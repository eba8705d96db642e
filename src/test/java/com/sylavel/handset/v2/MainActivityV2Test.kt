/*
 * Opens the shell MainActivityV2 under Robolectric once SplashScreenActivity has loaded the app
 * config from a StandInServer, then checks the bottom tabs. These are paywalled tabs for an
 * anonymous reader, the Games tab and a game's page for a subscriber, and My News for a signed-in
 * subscriber. Screens are read through the semantics tree of the first Compose root, measured and
 * laid out before each read, and tapped through the nearest clickable ancestor of a text. waitFor
 * pumps snapshots and main-looper time until a condition holds and throws after ten seconds. Tests
 * that change AccessHolder, the session or the preference flow restore them in finally blocks.
 */
package com.sylavel.handset.v2

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.sylavel.handset.SplashScreenActivity
import com.sylavel.handset.SplashScreenActivityTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityV2Test {
    /**
     * Started before each test and stopped after it.
     */
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    }

    /** Lets the frames the screen asked for run, so none is left pending for the next test. */
    @After
    fun stopServer() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        server.stop()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Returns null when a branch holds no Compose root; callers apply !! to the decor view's
     * result.
     */
    private fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun Activity.nodes() = root(window.decorView)!!.let { root ->
        root.measureAndLayoutForTest()
        nodes(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun Activity.texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Runs the app until the condition holds, letting its frames run too. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Throws IllegalStateException "timed out" instead of returning, so a screen that never
        // appears fails at the wait. idleFor advances the looper clock by 20 ms, so frame
        // callbacks and delayed posts run.
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun Activity.tap(text: String) {
        // Lays the root out first, then matches a node whose whole text is [text]; first throws if
        // none is shown.
        val root = root(window.decorView)!!.also { it.measureAndLayoutForTest() }
        val node = nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } == listOf(text) }
        generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun bottomTabsSwitchTheShellsScreenAndPaywalledOnesShowTheBreachPage() {
        // The splash runs only until its config repository holds the app config, before the shell
        // is opened.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        waitFor { splash.configRepository.appConfig != null }
        // visible() attaches the shell's window, so its frames are drawn.
        val shell = Robolectric.buildActivity(MainActivityV2::class.java).setup().visible().get()
        // Top stories: the brand's menu sections as tabs.
        waitFor { shell.texts().containsAll(listOf("News", "Sport")) }

        // The reader is anonymous here, so the Games tab shows the subscribe page.
        shell.tap("Games")
        waitFor { "Subscribe to unlock this section" in shell.texts() }
        shell.tap("Top stories")
        waitFor { "News" in shell.texts() && "Subscribe to unlock this section" !in shell.texts() }
        shell.tap("Today's Paper")
        waitFor { "Subscribe to unlock this section" in shell.texts() }
        // After Today's Paper the Top stories tabs must be gone, which shows that the tab replaced
        // the screen.
        assertFalse("News" in shell.texts())
    }

    @Test
    fun aSubscribersGamesTabShowsTheConfiguredGamesAndOneOpensItsPage() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        waitFor { splash.configRepository.appConfig != null }
        // Set after the splash and before the shell opens; finally sets Anonymous back.
        com.sylavel.handset.utils.AccessHolder.accessState.value = entitlements.Subscriber
        val opened = Robolectric.buildActivity(MainActivityV2::class.java)
        try {
            val shell = opened.setup().visible().get()
            waitFor { "Games" in shell.texts() }
            shell.tap("Games")
            // The cards are the games' pictures: the clickable nodes that show no text.
            val cards = { shell.nodes().filter { n -> n.config.contains(SemanticsActions.OnClick) && nodes(n).none { it.config.contains(SemanticsProperties.Text) } } }
            // Waits for at least two cards, since index 1 picks the second game.
            waitFor { cards().size >= 2 }
            assertFalse("Subscribe to unlock this section" in shell.texts())
            cards()[1].config[SemanticsActions.OnClick].action!!.invoke()
            val page = shadowOf(shell).nextStartedActivity
            assertEquals(GamesActivityV2::class.java.name, page.component!!.className)
            // The section passed as a Serializable extra carries the game page's URL.
            assertEquals("http://localhost:8089/games/quick-crossword", (page.getSerializableExtra("games_page_section") as com.sylavel.api.config.model.Section).url)
        } finally {
            // Runs even when an assertion fails, so the shell is always taken down and access
            // reset.
            opened.pause().stop().destroy()
            com.sylavel.handset.utils.AccessHolder.accessState.value = entitlements.Anonymous
        }
    }

    @Test
    fun aSignedInSubscribersMyNewsTabShowsTheFollowedSectionsStories() {
        // A session is started before the splash so the app runs signed in; finally ends it.
        val session = auth.SessionManager(androidx.test.core.app.ApplicationProvider.getApplicationContext()).apply { startSession("think-1001") }
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        waitFor { splash.configRepository.appConfig != null }
        com.sylavel.handset.utils.AccessHolder.accessState.value = entitlements.Subscriber
        val opened = Robolectric.buildActivity(MainActivityV2::class.java)
        try {
            val shell = opened.setup().visible().get()
            waitFor { "My News" in shell.texts() }
            shell.tap("My News")
            // My News is a fragment's own Compose view inside the shell's.
            @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
            fun screens(view: View): List<ViewRootForTest> = (listOfNotNull(view as? ViewRootForTest).onEach { it.measureAndLayoutForTest() }) +
                ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { screens(g.getChildAt(it)) } } ?: emptyList())
            // Gathers texts from every Compose root, since this tab's content lives in a separate
            // root that the single-root helpers would miss.
            val shown = { screens(shell.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } }
            waitFor { "Local side books grand final spot" in shown() }
            // The page shows its edit entry alongside the followed sections.
            assertTrue(shown().containsAll(listOf("Edit My News", "Surry Hills", "Sport")))
        } finally {
            // The screen goes first: on "loading" it would show a spinner that never stops.
            opened.pause().stop().destroy()
            com.sylavel.handset.utils.AccessHolder.accessState.value = entitlements.Anonymous
            // Returns the shared preference flow to its loading state for the next test, after the
            // screen is gone.
            c3po.DispatcherProvider.preferenceFlow.value = preference.PreferenceLoading
            session.endSession()
        }
    }
}
