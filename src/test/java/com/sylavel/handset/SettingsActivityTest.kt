/*
 * Robolectric tests for the settings screen: a text size set with the seek bar is saved and shown
 * again by a new activity, the account-deletion flow starts a mail chooser whose text carries the
 * signed-in user id, and the article-id dialog gives a view link that the package manager routes
 * to ArticlePagerActivityV2. start() brings up StandInServer and waits for the splash to finish,
 * so the configs the settings read are loaded; stop() shuts the server and drains the main looper.
 * Rows are found by exact TextView text, clicked, and the looper idled so the next screen shows.
 * Compose article screens are read through their semantics tree while the looper clock is
 * advanced.
 */
package com.sylavel.handset

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.sylavel.couriermail.R
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import com.sylavel.handset.v2.ArticlePagerActivityV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.FontSettings
import standin.StandInServer

@Config(qualifiers = "w400dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        // Every test class starts the server on the same port and data, so stop() must shut it
        // before the next test starts another.
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
        // The splash loads the configs the settings read.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        waitFor { splash.isFinishing }
        // Drops the activity the splash started, so nextStartedActivity below returns only what
        // the settings screen starts.
        shadowOf(app).clearNextStartedActivities()
    }

    @After
    fun stop() {
        server.stop()
        // What the screens left queued runs now (see MenuActivityTest.stop).
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each call builds a new activity; visible() attaches its window so views are laid out and
     * clickable.
     */
    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().visible().get()

    private fun row(activity: SettingsActivity, text: String): View {
        // Depth-first search for the first TextView whose whole text equals the given text; the !!
        // below fails the test when none matches.
        fun find(view: View): View? = if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)!!
    }

    private fun choose(activity: SettingsActivity, text: String) {
        row(activity, text).performClick()
        // Clicks post work such as fragment transactions and dialogs; idling runs it before the
        // next lookup.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun textSizeChangesAndSticks() {
        val activity = settings()
        choose(activity, "Text size")
        val seekBar = activity.findViewById<SeekBar>(R.id.text_size_seek_bar)!!
        seekBar.progress = 3
        // Setting progress in code does not reach the listener, so the end of a drag is sent by
        // hand; per the assertion, progress 3 is stored as scale 1.5.
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        assertEquals(1.5f, FontSettings.getFontScale(app))

        // A fresh activity shows progress 3 only if the scale was stored, not just held by the
        // first activity.
        val again = settings()
        choose(again, "Text size")
        assertEquals(3, again.findViewById<SeekBar>(R.id.text_size_seek_bar)!!.progress)
    }

    @Test
    fun signedInReaderAsksThePrivacyTeamToDeleteTheAccount() {
        app.getSharedPreferences("session", android.content.Context.MODE_PRIVATE).edit()
            .putString(auth.SessionManager.KEY_USER_ID, "think-1001").commit()
        val activity = settings()
        choose(activity, "About")
        choose(activity, "Delete my account")
        // The text appears at two steps of the flow; each click takes the first match then on
        // screen.
        choose(activity, "Delete my account")
        choose(activity, "Send the request")

        // The started activity is a chooser; the mail intent it offers is its EXTRA_INTENT.
        val chooser = shadowOf(app).nextStartedActivity
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("mailto:privacy@publisher.example", mail.dataString)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("think-1001"))
    }

    /** Types the id into the article-id dialog and gives the link its preview opens. */
    private fun preview(id: String): Intent {
        val activity = settings()
        choose(activity, "Preview an article by id")
        @Suppress("DEPRECATION")
        val dialog = activity.fragmentManager.findFragmentByTag("TAG_CAPI")!!.view!!
        dialog.findViewById<EditText>(R.id.capi_id)!!.setText(id)
        dialog.findViewById<View>(R.id.preview_article)!!.performClick()
        return shadowOf(app).nextStartedActivity
    }

    /** Opens the link as the system would and gives what the screen shows once it shows [title] (or after 10 s). */
    private fun articleTexts(intent: Intent, title: String): List<String> {
        // Resolving through the package manager checks that the manifest routes the link to
        // ArticlePagerActivityV2, as the system would.
        val resolved = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(ArticlePagerActivityV2::class.java.name, resolved.name)
        val article = Robolectric.buildActivity(ArticlePagerActivityV2::class.java, intent.setClassName(app, resolved.name))
            .setup().visible().get()
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        fun texts() = nodes(root(article.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // Ten-second wall-clock limit; on timeout it returns whatever is shown and leaves the
        // failure to the caller's assertion, unlike waitFor, which throws.
        val end = System.currentTimeMillis() + 10_000
        while (title !in texts() && System.currentTimeMillis() < end) {
            // Hands state changes to Compose, moves the looper clock one 16 ms frame and sleeps so
            // background loading can progress.
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            Thread.sleep(10)
        }
        return texts()
    }

    @Test
    fun articleIdDialogOpensThatArticle() {
        val link = preview("1001")
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("couriermail://article/1001", link.dataString)
        assertTrue("Council approves new riverside bikeway" in articleTexts(link, "Council approves new riverside bikeway"))
    }

    @Test
    fun anEmptyIdOpensTheArticleScreenWithNoStory() {
        val link = preview("")
        // An empty id still yields a link, with an empty id segment.
        assertEquals("couriermail://article/", link.dataString)
        // Frames run as the clock moves (the empty screen's spinner turns without end).
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val article = Robolectric.buildActivity(ArticlePagerActivityV2::class.java, link.setClassName(app, ArticlePagerActivityV2::class.java.name)).setup()
        // A ViewModelProvider on the same activity returns the instance the screen uses.
        val model = androidx.lifecycle.ViewModelProvider(article.get())[com.sylavel.taldatia.article.viewmodels.ArticleViewModel::class.java]
        // The id is not taken: nothing is fetched, the screen stays on its empty state.
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); Thread.sleep(10) }
        assertEquals(articlestate.TrackingContext.Idle, model.uiState.value)
        // Closes the screen and runs a second of clock so its remaining work finishes inside this
        // test.
        article.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }
}
