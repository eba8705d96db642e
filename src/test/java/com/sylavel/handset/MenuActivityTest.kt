/*
 * Tests the menu screen under Robolectric against a local StandInServer. Each test runs the splash
 * screen until it hands on, so the configs are loaded, then builds MenuActivity and reads its
 * Compose semantics tree to check the entries in order. It taps an entry and inspects the Intent
 * that the shadow application recorded. Screens made through build() are collected in built and
 * destroyed in reverse in stop(), which also drains the main looper and resets the global
 * AccessHolder.accessState. waitFor drives both the paused looper and Compose's snapshot
 * notifications, so every check on the screen goes through it.
 */
package com.sylavel.handset

import android.app.Activity
import android.app.Application
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import auth.SessionManager
import com.sylavel.handset.subscription.MEConnectActivity
import com.sylavel.handset.utils.AccessHolder
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.v2.GamesActivityV2
import com.sylavel.torvitec.RecipeIndexActivity
import entitlements.Anonymous
import entitlements.LoggedInNonSubscriber
import entitlements.Subscriber
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import standin.StandInServer

// Tall enough that the whole menu is laid out at once.
@Config(qualifiers = "w400dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class MenuActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Assigned in start(); every test talks to this server, and stop() shuts it down again.
     */
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
        // Stored in app preferences before any screen is built, in every test.
        AppPreferences.setOnboardingShown(app)
    }

    /**
     * Only screens made through build() are listed here; the splash built in shell() is never
     * added, so stop() does not destroy it.
     */
    private val built = mutableListOf<ActivityController<*>>()

    /**
     * The controller is recorded before setup runs, so stop() still tears down a screen whose
     * setup throws.
     */
    private fun <T : Activity> build(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { built.add(it) }.setup().visible().get()

    @After
    fun stop() {
        // Reversed so the screen built last is closed first, as a back stack would unwind.
        built.reversed().forEach { it.pause().stop().destroy() }
        // What the screens left queued runs now: the looper's queue is dropped between tests, and Compose's
        // dispatcher, once it has posted its message, waits for it (a dropped one stops Compose for the JVM).
        shadowOf(Looper.getMainLooper()).idle()
        // The server is stopped only after the looper has drained, so work queued by the closed
        // screens runs while it is still up.
        server.stop()
        // accessState is global and outlives the test: a Subscriber or LoggedInNonSubscriber set
        // by one test would otherwise carry into the next.
        AccessHolder.accessState.value = Anonymous
    }

    /**
     * Runs the app, a frame at a time, until the condition holds (at most 20 s): Compose recomposes on
     * the frames, whichever test first started its snapshot observer.
     */
    private fun waitFor(condition: () -> Boolean) {
        // The deadline is on the wall clock, not Robolectric's paused clock, which moves only when
        // idleFor advances it.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Pushes state writes made outside a composition to their observers, so a
            // recomposition gets scheduled for the next frame.
            Snapshot.sendApplyNotifications()
            // Advances the paused main looper by 16 ms, about one frame at 60 Hz, running whatever
            // falls due, Compose's frame callbacks included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // A real sleep gives background threads, such as calls to the server, time that
            // advancing the looper does not give them.
            Thread.sleep(10)
        }
    }

    /** The splash loads the configs and hands on to the shell. */
    private fun shell(): Intent {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // The splash finishing is the sign that the configs have loaded and the next screen was
        // started.
        waitFor { splash.isFinishing }
        // nextStartedActivity consumes the splash's intent, so the later peek in open() sees only
        // what the menu starts.
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Flattens the tree depth-first, each node before its children, so list order follows screen
     * order; the ordered assertions on texts depend on this.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Depth-first search of the view tree for the first ViewRootForTest, which is the Compose
     * host; null if the hierarchy has none.
     */
    private fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    /** What the screen shows, laid out as a frame would (a Scaffold composes its content on layout). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun texts(activity: Activity) = nodes(root(activity.window.decorView)!!.also { it.measureAndLayoutForTest() }
        .semanticsOwner.unmergedRootSemanticsNode)
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun tap(activity: Activity, text: String) {
        // The text list must equal [text] exactly, so a node whose text has other pieces does not
        // match. No layout pass runs here: it relies on the tree laid out by the texts call in the
        // waitFor before it.
        val node = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(text) }
        // Text usually sits on a child of the clickable element, so this climbs parents to the
        // first node with OnClick. It throws if there is none.
        generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The menu, once the splash has loaded the configs; [signIn] runs in between. */
    private fun menu(signIn: () -> Unit = {}): MenuActivity {
        // The returned intent is ignored; the call is made to load the configs and to consume the
        // splash's started intent.
        shell()
        // Runs after the configs are loaded but before the menu is built, so the menu starts with
        // whatever access state it sets.
        signIn()
        val menu = build(MenuActivity::class.java)
        // "Settings" is near the end of the list, so its presence means the entries have rendered.
        waitFor { "Settings" in texts(menu) }
        return menu
    }

    /** Taps the entry and gives what it started. */
    private fun open(menu: MenuActivity, title: String): Intent {
        tap(menu, title)
        // Peeking does not consume; the next line pops the intent, so the following open() starts
        // with an empty queue.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun menuListsTheConfigsEntries() {
        val menu = menu()
        // "Menu" comes first because nodes() lists the title before the entries in tree order.
        assertEquals(
            listOf("Menu", "News", "Sport", "Business", "Entertainment", "Lifestyle", "Recipes", "Mara Ellison", "Traffic",
                "Classifieds", "Puzzles", "Scores", "Saved articles", "Podcasts", "TV guide", "Plus rewards", "SuperCoach",
                "Settings", "Contact us"),
            texts(menu)
        )
    }

    @Test
    fun eachEntryOpensItsTarget() {
        val menu = menu()
        assertEquals("com.sylavel.handset.SectionActivity", open(menu, "News").component!!.className)
        open(menu, "Recipes").let {
            assertEquals(RecipeIndexActivity::class.java.name, it.component!!.className)
            assertEquals("trending_recipes", it.getStringExtra("section_type_key"))
        }
        open(menu, "Traffic").let {
            assertEquals(WebViewActivity::class.java.name, it.component!!.className)
            assertEquals("http://localhost:8089/pages/traffic", it.getStringExtra("extra_url"))
        }
        // Classifieds carries its page as the intent's data rather than as an extra_url extra.
        assertEquals("http://localhost:8089/pages/classifieds", open(menu, "Classifieds").dataString)
        assertEquals(GamesActivityV2::class.java.name, open(menu, "Puzzles").component!!.className)
        open(menu, "Scores").let {
            assertEquals(SportsActivity::class.java.name, it.component!!.className)
            assertEquals("http://localhost:8089/scores/league/series/1/", it.getStringExtra("ENDPOINT"))
        }
        assertEquals(SavedArticlesActivity::class.java.name, open(menu, "Saved articles").component!!.className)
        assertEquals("com.sylavel.handset.ONRPodcastActivity", open(menu, "Podcasts").component!!.className)
        assertEquals("http://localhost:8089/pages/tv-guide", open(menu, "TV guide").getStringExtra("extra_url"))
        // A guest's rewards open the rewards page.
        assertEquals("http://localhost:8089/pages/rewards", open(menu, "Plus rewards").getStringExtra("extra_url"))
        // SuperCoach's app is not installed: its store page.
        assertEquals("market://details?id=com.example.supercoach", open(menu, "SuperCoach").dataString)
        assertEquals(SettingsActivity::class.java.name, open(menu, "Settings").component!!.className)
        assertEquals("http://localhost:8089/pages/contact", open(menu, "Contact us").getStringExtra("extra_url"))
    }

    @Test
    fun premiumSectionGoesThroughTheRoadblockAndOpensOnceSubscribed() {
        val menu = menu()
        // As a guest, the premium entry goes to RoadblockActivity, with type extra 4 and the
        // section's title passed on.
        val roadblock = open(menu, "Lifestyle")
        assertEquals(RoadblockActivity::class.java.name, roadblock.component!!.className)
        assertEquals(4, roadblock.getIntExtra("extra_roadblock_type", 0))
        assertEquals("Lifestyle", roadblock.getStringExtra("extra_actionbar_title"))

        // Back without access: nothing opens.
        shadowOf(menu).receiveResult(roadblock, Activity.RESULT_CANCELED, null)
        assertEquals(null, shadowOf(app).peekNextStartedActivity())

        val again = open(menu, "Lifestyle")
        // Access is granted and the looper drained before the OK result is delivered, so the menu
        // sees Subscriber when it handles the result and opens the section.
        AccessHolder.accessState.value = Subscriber
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(menu).receiveResult(again, Activity.RESULT_OK, null)
        assertEquals("com.sylavel.handset.SectionActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun signedInReaderWithoutConnectedSubscriptionIsAskedToConnectItForRewards() {
        // Set after the configs load and before the menu is built, so the menu opens already
        // signed in without a subscription.
        val menu = menu { AccessHolder.accessState.value = LoggedInNonSubscriber }
        val connect = open(menu, "Plus rewards")
        assertEquals(MEConnectActivity::class.java.name, connect.component!!.className)

        // No store subscription on this device (the billing stand-in answers unpaid): nothing to connect.
        val screen = build(MEConnectActivity::class.java, connect)
        waitFor { "Connect" in texts(screen) }
        tap(screen, "Connect")
        waitFor { "There is no subscription on this device to connect." in texts(screen) }
    }

    @Test
    fun menuShowsTheSignedInStateAndLogsOut() {
        // Entries that the assertions expect only once a reader is signed in.
        val mine = listOf("Members' offers", "My account", "Log out")
        val menu = menu()
        assertEquals(emptyList<String>(), texts(menu).filter { it in mine })

        // Signing in on the login page (the stand-in's test user) while the menu is open.
        val login = build(LoginActivity::class.java)
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        // The login page is an AlertDialog whose view is a LinearLayout; child 0 takes the email
        // and child 1 the password.
        val page = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        ((shadowOf(page).view as LinearLayout).getChildAt(0) as EditText).setText("reader@localhost")
        ((shadowOf(page).view as LinearLayout).getChildAt(1) as EditText).setText("reads-daily")
        // The positive button submits the credentials that were just typed.
        page.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { login.isFinishing }
        waitFor { "Log out" in texts(menu) }
        // Of the signed-in entries, only "My account" and "Log out" are expected for this reader,
        // in that order.
        assertEquals(listOf("My account", "Log out"), texts(menu).filter { it in mine })

        tap(menu, "Log out")
        waitFor { "Log out" !in texts(menu) }
        assertEquals(emptyList<String>(), texts(menu).filter { it in mine })
        // Logging out must clear the stored session as well as the global access state on the next
        // line.
        assertEquals(null, SessionManager(app).getCurrentSession())
        assertEquals(Anonymous, AccessHolder.accessState.value)
    }
}
