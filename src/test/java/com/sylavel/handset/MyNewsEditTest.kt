/*
 * Tests the My News tab of a signed-in subscriber and the edit screens it opens. openMyNews starts
 * the server and a session, builds the splash screen as a host, and puts MyNewsScreen into it with
 * the MyNewsViewModel scoped to that host. A coroutine copies each uiStateFlow value into state,
 * which sections() reads back as the section titles. Tests follow the intents the host records
 * into MyNewsEditActivity or MyLocalEditActivity, change and save, then wait for sections() to
 * show the change. stop() destroys the screens, cancels the collection, and resets the global
 * AccessHolder and DispatcherProvider.preferenceFlow.
 */
package com.sylavel.handset

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import auth.SessionManager
import c3po.DispatcherProvider
import com.sylavel.handset.SplashScreenActivityTest.Companion.DATA
import com.sylavel.handset.SplashScreenActivityTest.Companion.PORT
import com.sylavel.handset.ui.states.MyNewsUiState
import com.sylavel.handset.ui.states.SubscriberWithPreferenceState
import com.sylavel.handset.utils.AccessHolder
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.handset.viewmodel.MyNewsViewModel
import com.sylavel.taldatia.common.data.ArticleArgs
import entitlements.Anonymous
import entitlements.Subscriber
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import mynews.MyNewsScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import preference.PreferenceLoading
import standin.StandInServer

/** My News of a signed-in subscriber (the stand-in's reader, think-1001: Sport, Entertainment, Surry Hills) and its edit screens. */
@OptIn(ExperimentalComposeUiApi::class)
@Config(qualifiers = "w400dp-h3000dp")
@RunWith(RobolectricTestRunner::class)
class MyNewsEditTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: StandInServer
    private lateinit var host: SplashScreenActivity
    /**
     * Controllers of every activity built, destroyed in reverse by stop().
     */
    private val opened = mutableListOf<ActivityController<*>>()
    private lateinit var myNews: MyNewsViewModel
    private lateinit var collecting: Job
    /**
     * The last value collected from uiStateFlow; null until the first one arrives.
     */
    private var state: MyNewsUiState? = null

    /** The My News tab's screen for a signed-in subscriber, once their preference has loaded. */
    @Before
    fun openMyNews() {
        server = StandInServer.start(PORT, DATA)
        // The session is started before the host is built, so everything the screen loads is for
        // this reader.
        SessionManager(app).startSession("think-1001")
        host = Robolectric.buildActivity(SplashScreenActivity::class.java).also { opened += it }.setup().visible().get()
        // Scoped to the host, so MyNewsScreen below and the collector share this one instance.
        myNews = ViewModelProvider(host)[MyNewsViewModel::class.java]
        // MainScope runs on the main looper, so the collector picks up new values only when the
        // test idles the looper, as waitFor does.
        collecting = MainScope().launch { myNews.uiStateFlow.collect { state = it } }
        AccessHolder.accessState.value = Subscriber
        // Replaces the splash's own content with the My News screen.
        host.setContent { MyNewsScreen(myNews, host.supportFragmentManager) }
        // The baseline every test edits from: the local section first, then the two followed
        // sections.
        waitFor { sections() == listOf("Surry Hills", "Sport", "Entertainment") }
    }

    /** The screens are closed, and their last frames run, before the next test. */
    @After
    fun stop() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The MainScope job is not tied to any activity and would keep collecting into a later
        // test unless cancelled.
        collecting.cancel()
        AccessHolder.accessState.value = Anonymous
        // preferenceFlow is global; it is put back to loading so the next test waits for its own
        // preference.
        DispatcherProvider.preferenceFlow.value = PreferenceLoading
        server.stop()
    }

    /**
     * Null while state is anything other than a subscriber with a loaded preference.
     */
    private fun sections() = (state as? SubscriberWithPreferenceState)?.sections?.map { it.title }

    /** As SplashScreenActivityTest.waitFor, letting the clock run so that Compose's frames come. */
    private fun waitFor(condition: () -> Boolean) {
        // Same loop as MenuActivityTest's, but with a 30 s deadline, 50 ms of looper time and a 20
        // ms sleep per pass.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first, each node before its children, so indexes follow screen order.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun root(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    /**
     * Lays the screen out first, as a frame would; returns an empty list when the view holds no
     * Compose root yet, such as a dialog before its content attaches.
     */
    private fun all(view: View) = root(view)?.let { it.measureAndLayoutForTest(); nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()

    private fun texts(view: View) = all(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** Taps what shows the text (the n-th such node), or the clickable it stands in. */
    private fun tap(view: View, text: String, n: Int = 0) {
        // n picks among nodes showing exactly this text, counted in tree order; it throws if there
        // are fewer than n + 1.
        val node = all(view).filter { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(text) }[n]
        generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * The decor view of the dialog shown last; it throws when no dialog has been shown.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog()!!.window!!.decorView

    /** Taps "Edit My News" on My News and opens the edit screen it starts, with its lists loaded. */
    private fun openEdit(): MyNewsEditActivity {
        waitFor { "Edit My News" in texts(host.window.decorView) }
        tap(host.window.decorView, "Edit My News")
        // Pops started intents until one targets the edit screen. The sequence ends at null, so
        // first() throws if the screen was never started.
        val started = generateSequence { shadowOf(host).nextStartedActivity }
            .first { it.component?.className == MyNewsEditActivity::class.java.name }
        val edit = Robolectric.buildActivity(MyNewsEditActivity::class.java, started).also { opened += it }.setup().visible().get()
        // "Lifestyle" is not followed at the start, so its presence means the edit screen's full
        // list has loaded.
        waitFor { "Lifestyle" in texts(edit.window.decorView) }
        return edit
    }

    private fun save(edit: MyNewsEditActivity) {
        tap(edit.window.decorView, "Save")
        // The edit screen finishing after Save is the sign that the preference was stored.
        waitFor { edit.isFinishing }
    }

    @Test
    fun followedSectionsShowTheirStoriesInTheFeed() {
        val edit = openEdit()
        tap(edit.window.decorView, "News")
        tap(edit.window.decorView, "Lifestyle")
        // Two followed sections plus News and Lifestyle: 2 + 2 gives "4 followed"; the local
        // section is not counted.
        waitFor { "4 followed" in texts(edit.window.decorView) }
        save(edit)

        // The newly followed sections are appended after the existing ones, in the order they were
        // tapped.
        waitFor { sections() == listOf("Surry Hills", "Sport", "Entertainment", "News", "Lifestyle") }
        val feed = host.window.decorView
        waitFor { texts(feed).containsAll(listOf("Five easy salads for hot nights", "Council approves new riverside bikeway")) }
        val shown = texts(feed)
        // Relies on tree order: each section's header must come before the story listed under it.
        assertTrue(shown.toString(), shown.indexOf("News") < shown.indexOf("Council approves new riverside bikeway"))
        assertTrue(shown.toString(), shown.indexOf("Lifestyle") < shown.indexOf("Five easy salads for hot nights"))

        tap(feed, "Council approves new riverside bikeway")
        val story = generateSequence { shadowOf(host).nextStartedActivity }
            .first { it.component?.className == ArticlePagerActivityV2::class.java.name }
        val args = story.getParcelableExtra<ArticleArgs>("article_args")!!
        // The tapped story opens the article pager with id 1001 on the news route.
        assertEquals("1001" to "news", args.id to args.route)
    }

    @Test
    fun reorderedSectionsKeepTheirNewOrder() {
        val edit = openEdit()
        tap(edit.window.decorView, "Reorder")
        // Waits until a dialog is showing whose content includes "Done", meaning the reorder
        // dialog is ready.
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { "Done" in texts(it.window!!.decorView) } == true }
        // Index 1 taps the second "Up" button; the wait that follows checks that Entertainment has
        // moved above Sport.
        tap(dialog(), "Up", 1)
        waitFor { texts(dialog()).let { it.indexOf("Entertainment") < it.indexOf("Sport") } }
        tap(dialog(), "Done")
        save(edit)

        // The local section stays first; only the followed sections swap.
        waitFor { sections() == listOf("Surry Hills", "Entertainment", "Sport") }
    }

    @Test
    fun unfollowedSectionLeavesMyNews() {
        val edit = openEdit()
        tap(edit.window.decorView, "Sport")
        // One of the two followed sections removed: 2 − 1 gives "1 followed".
        waitFor { "1 followed" in texts(edit.window.decorView) }
        save(edit)

        waitFor { sections() == listOf("Surry Hills", "Entertainment") }
        assertEquals(listOf("Surry Hills", "Entertainment"), sections())
    }

    @Test
    fun suburbFoundBySearchBecomesMyLocal() {
        waitFor { "Change location" in texts(host.window.decorView) }
        tap(host.window.decorView, "Change location")
        val started = generateSequence { shadowOf(host).nextStartedActivity }
            .first { it.component?.className == MyLocalEditActivity::class.java.name }
        val edit = Robolectric.buildActivity(MyLocalEditActivity::class.java, started).also { opened += it }.setup().visible().get()
        val screen = edit.window.decorView
        waitFor { "Your suburb: Surry Hills" in texts(screen) }
        // The first node that accepts SetText is the suburb search field.
        val field = all(screen).first { it.config.contains(SemanticsActions.SetText) }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("new"))
        waitFor { "New Farm 4005" in texts(screen) }
        // Among the lines ending in a space and four digits, the search for "new" must give
        // exactly one.
        assertEquals(listOf("New Farm 4005"), texts(screen).filter { it.matches(Regex(".* \\d{4}")) })
        tap(screen, "New Farm 4005")
        waitFor { "Chosen: New Farm 4005" in texts(screen) }
        tap(screen, "Save")
        waitFor { edit.isFinishing }

        // The chosen suburb replaces the local section that leads the My News list.
        waitFor { sections()?.firstOrNull() == "New Farm" }
    }
}
