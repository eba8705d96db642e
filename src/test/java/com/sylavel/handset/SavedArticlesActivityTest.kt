/*
 * Tests the saved-articles list against a local StandInServer. The story is saved through an
 * ArticleActionDialog shown over a plain activity, then SavedArticlesActivity is built and its
 * Compose semantics are read. A long press on the row opens the same kind of dialog, whose save
 * button now removes the story. The test then checks that the empty message shows and that
 * ReadStatusStore no longer holds the id. waitFor advances the looper by 20 ms and sleeps 20 ms
 * per pass, for up to 30 s.
 */
package com.sylavel.handset

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.ui.article.ArticleActionDialog
import com.sylavel.api.content.model.ContentType
import com.sylavel.api.content.model.NewsStory
import com.sylavel.couriermail.R
import com.sylavel.handset.utils.ReadStatusStore
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import tracking.TrackingContextV2

@Config(qualifiers = "w400dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class SavedArticlesActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    }

    /** Lets the frames the screen asked for run, so none is left pending for the next test. */
    @After
    fun stopServer() {
        // A second of looper time runs the frames still pending before the server stops.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        server.stop()
    }

    /** Runs the app until the condition holds, letting its frames run too. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first, each node before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun root(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun all(activity: SavedArticlesActivity) = root(activity.window.decorView)!!.let {
        it.measureAndLayoutForTest()
        nodes(it.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun texts(activity: SavedArticlesActivity) = all(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** Presses the save (or remove) button of the action dialog shown last. */
    private fun pressSaveInDialog() {
        // The same view id saves a story that is not saved and removes one that is, so this helper
        // serves both steps.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.save_button)!!.performClick()
    }

    @Test
    fun storySavedByLongPressIsListedAndALongPressRemovesIt() {
        // A plain activity serves only as the window the dialog needs.
        val main = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The story object holds only the id 1001, so the row's title shown later does not come
        // from this object.
        ArticleActionDialog(main, NewsStory(ContentType.NEWS_STORY).apply { id = "1001" }, "home", TrackingContextV2()).show()
        pressSaveInDialog()

        // Built after the save, so the list loads with the story already stored.
        val activity = Robolectric.buildActivity(SavedArticlesActivity::class.java).setup().get()
        waitFor { "Council approves new riverside bikeway" in texts(activity) }

        // Exact match on the row's title; the long-press handler sits on an ancestor, found on the
        // next line.
        val row = all(activity).first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("Council approves new riverside bikeway") }
        generateSequence(row) { it.parent }.first { it.config.contains(SemanticsActions.OnLongClick) }.config[SemanticsActions.OnLongClick].action!!.invoke()
        // The dialog from the long press shows the story as saved, so the same button now removes
        // it.
        pressSaveInDialog()
        waitFor { app.getString(R.string.saved_articles_empty) in texts(activity) }
        // The removal must reach the store itself, not only the list on screen.
        assertFalse(ReadStatusStore.Companion.isSaved("1001"))
    }
}
