/*
 * Drives CommentsActivity under Robolectric on a very tall screen and checks what a reader sees
 * and can do: paging, sorting, logging in, posting, replying, editing, liking, reporting,
 * scrolling and closed comments. Helpers find the Compose root, flatten its semantics tree, read
 * texts in tree order, tap a text through its nearest clickable ancestor and type into the first
 * editable field. Each test starts a fresh StandInServer. The @After method ends any session and
 * resets AccessHolder to Anonymous, so a sign-in never carries into the next test. A test either
 * opens the activity directly through its intent or reaches it from the article screen, then waits
 * on texts, because loading is asynchronous.
 */
package com.sylavel.comments.ui

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import auth.SessionManager
import com.google.gson.Gson
import com.sylavel.comments.CommentsPageViewModel
import com.sylavel.comments.manager.CommentTrackingMetaData
import com.sylavel.handset.SplashScreenActivityTest
import com.sylavel.handset.utils.AccessHolder
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.taldatia.common.data.ArticleArgs
import entitlements.Anonymous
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import app.resources.SelriTiaConfig as Cfg

// Tall enough that a story's comments are all laid out at once.
@Config(qualifiers = "w400dp-h6000dp")
@RunWith(RobolectricTestRunner::class)
class CommentsActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: StandInServer
    private lateinit var activity: android.app.Activity

    /**
     * The newest and oldest comments on story 1001; the tests compare their positions in texts()
     * to check the order of the list.
     */
    private val newest = "Took them long enough!"
    private val oldest = "Finally, a safe way to ride to work along the river."

    @Before
    fun startServer() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    }

    @After
    fun stopServer() {
        server.stop()
        SessionManager(app).endSession()
        AccessHolder.accessState.value = Anonymous
    }

    /** As SplashScreenActivityTest.waitFor, with time for the first screen's first layout here. */
    private fun waitFor(condition: () -> Boolean) {
        // Gives up after 30 seconds through check, which throws IllegalStateException("timed
        // out").
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Pushes snapshot writes made on other threads so recomposition gets scheduled.
            // idleFor then advances the main looper's clock by 50 ms, and the short sleep gives
            // background threads time to answer.
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun root(view: View): ViewRootForTest =
        view as? ViewRootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { root(view.getChildAt(it)) }.getOrNull() }

    // Lays the screen out first, as Compose's test rule does: lazy lists compose their items then.
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun all() = root(activity.window.decorView).let {
        it.measureAndLayoutForTest()
        nodes(it.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Texts come in tree order, so comparing the indexes of two texts tells which one the list
     * places first.
     */
    private fun texts() = all().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun showing(vararg text: String): List<String> {
        // Rewraps a timeout as an AssertionError that lists the texts asked for next to the texts
        // actually shown.
        runCatching { waitFor { text.all { it in texts() } } }.onFailure { throw AssertionError("$it: ${text.toList()} not in ${texts()}") }
        return texts()
    }

    private fun tap(text: String) {
        // Matches a node whose only text is exactly the given string and takes the first in tree
        // order, so "Like" or "Reply" hits the top comment. It then walks up to the first ancestor
        // with OnClick and throws NoSuchElementException if none has one.
        val node = all().first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(text) }
        generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun type(text: String) {
        // Takes the first node that accepts SetText, which is the comment field, and replaces its
        // whole content.
        all().first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    private fun open(storyId: String = "1001", commentsOpen: Boolean = true) {
        // The comments-open flag reaches the activity only through this JSON, as
        // CommentTrackingMetaData's isCommentEnabled.
        val tracking = Gson().toJson(CommentTrackingMetaData(articleId = storyId, isCommentEnabled = commentsOpen))
        activity = Robolectric.buildActivity(CommentsActivity::class.java, CommentsActivity.createIntent(app, storyId, false, tracking, true)).setup().get()
    }

    /** Signed in as the stand-in's reader, as a login leaves the session and its id token. */
    private fun signIn() {
        // Writes an id token shaped like a JWT: a header naming alg "none", a payload whose sub is
        // the same user id, and an empty signature part. Each part is base64url-encoded without
        // padding or line breaks.
        SessionManager(app).startSession("think-1001")
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        // commit writes synchronously, so the token is in place before the next open() reads it.
        app.getSharedPreferences("credentials", Context.MODE_PRIVATE).edit()
            .putString("id_token", part("{\"alg\":\"none\"}") + "." + part("{\"sub\":\"think-1001\"}") + ".").commit()
    }

    @Test
    fun theArticlesCommentsButtonListsTheServersCommentsForTheStoryPageByPage() {
        val article = Robolectric.buildActivity(ArticlePagerActivityV2::class.java, ArticlePagerActivityV2.createIntent(app, ArticleArgs(id = "1001")))
        // Set before setup() so the article activity's creation already sees a provider that
        // answers null to every call.
        article.get().appResourceProvider = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Cfg::class.java)) { _, _, _ -> null } as Cfg
        activity = article.setup().get()
        showing("Join the conversation")
        tap("Join the conversation")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CommentsActivity::class.java.name, started.component!!.className)

        // Builds the comments screen from the intent the article screen fired, so it gets exactly
        // the extras the article put in.
        activity = Robolectric.buildActivity(CommentsActivity::class.java, started).setup().get()
        // Ten a page, newest first: the two oldest and their replies come with the second page.
        val shown = showing(newest, oldest, "And it pays for itself in fewer car trips.")
        // Counts each appearance of the five commenter names across the shown texts; 14 must
        // appear.
        assertEquals(12 + 2, listOf("HarbourWatcher", "CyclingDad", "RiverRat", "GreenCommuter", "OldTownLocal").sumOf { n -> shown.count { it == n } })
        assertTrue(shown.indexOf(newest) < shown.indexOf(oldest))
        // That comment belongs to another story and must not show here.
        assertFalse("Power is out across the whole street." in shown)
    }

    @Test
    fun sortChangesTheOrder() {
        open()
        showing(newest)
        tap("Oldest")
        // Holds only when both comments are present and the oldest comes first. For example,
        // oldest at 3 and newest at 8 gives 3 in 0 until 8, which is true, while a missing comment
        // gives -1, which is outside the range.
        waitFor { texts().let { it.indexOf(oldest) in 0 until it.indexOf(newest) } }
        tap("Most liked")
        waitFor { texts().let { it.indexOf("Council should fix the potholes first.") in 0 until it.indexOf(newest) } }
        tap("Newest")
        waitFor { texts().let { it.indexOf(newest) in 0 until it.indexOf(oldest) } }
    }

    @Test
    fun signedOutUserIsSentToLoginThenPostsAndTheCommentIsStored() {
        open()
        showing(newest, "Log in to comment")
        // The provider returns the view model instance kept in the activity's ViewModelStore,
        // which is the one the screen renders from.
        val model = ViewModelProvider(activity as CommentsActivity)[CommentsPageViewModel::class.java]
        // Held only to compare identity later, to see when the list object has been replaced.
        val before = model.viewState.value.comments.value
        // Clears earlier dialogs so the latest one is the dialog opened by this tap.
        ShadowAlertDialog.reset()
        tap("Like")
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val page = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The login dialog's view holds the email field first and the password field second.
        val fields = shadowOf(page).view as LinearLayout
        (fields.getChildAt(0) as EditText).setText("reader@localhost")
        (fields.getChildAt(1) as EditText).setText("reads-daily")
        page.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        showing("Write a comment")
        // The login reloads the list; a post before that answer would be replaced by it.
        waitFor { model.viewState.value.comments.value !== before }
        type("The bridge section looks great.")
        tap("Post")
        val shown = showing("The bridge section looks great.")
        assertTrue(shown.indexOf("The bridge section looks great.") < shown.indexOf(newest))

        // A fresh activity loads from the server again, so the comment shows only if the server
        // stored it with the reader's name.
        open()
        showing("The bridge section looks great.", "Test Reader")
    }

    @Test
    fun emptyCommentIsRefused() {
        signIn()
        open()
        showing(newest, "Write a comment")
        // A text of only spaces is sent, and the screen must refuse it.
        type("   ")
        tap("Post")
        showing("Please write something before posting.")
        open()
        // After reopening, the count of names still has to be 14. The signed-in reader's name is
        // included, so any comment stored by mistake would raise the count.
        assertEquals(12 + 2, showing(newest, oldest).count { it in listOf("HarbourWatcher", "CyclingDad", "RiverRat", "GreenCommuter", "OldTownLocal", "Test Reader") })
    }

    @Test
    fun signedInUserRepliesEditsLikesAndReports() {
        signIn()
        open()
        showing(newest, "9 likes")
        // Replies to the first comment in tree order, whose author the reply prompt then names.
        tap("Reply")
        showing("Reply to CyclingDad")
        type("About time indeed.")
        tap("Post")
        showing("About time indeed.")

        // Taps the first Edit in tree order and replaces the reply's text with the edited version.
        tap("Edit")
        type("About time, indeed.")
        tap("Post")
        showing("About time, indeed.")

        // The first Like in tree order sits on the comment showing 9 likes, so its count goes up
        // to 10.
        tap("Like")
        showing("10 likes")
        tap("Report")
        waitFor { ShadowToast.getTextOfLatestToast() == "Thanks, the comment was reported." }

        // Reopening checks that the edit and the like were stored on the server.
        open()
        showing(newest, "About time, indeed.", "10 likes")
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp")
    fun aScrolledListGoesBackToItsFirstComment() {
        open()
        showing(newest)
        fun scrollToTop() = all().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Scroll to top") }
        assertEquals(null, scrollToTop())
        // The first node with ScrollToIndex is the comment list; jumping to index 6 takes the
        // newest comment off screen.
        all().first { it.config.contains(SemanticsActions.ScrollToIndex) }.config[SemanticsActions.ScrollToIndex].action!!.invoke(6)
        waitFor { newest !in texts() && scrollToTop() != null }
        // The scroll-to-top node itself may not be clickable, so the click goes to its nearest
        // clickable ancestor.
        generateSequence(scrollToTop()) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        showing(newest)
        // The button has to hide again once the list is back at its top.
        waitFor { scrollToTop() == null }
    }

    @Test
    fun closedCommentsOfferNoField() {
        open(commentsOpen = false)
        val shown = showing(newest, "Comments are closed for this story.")
        assertFalse("Write a comment" in shown || "Log in to comment" in shown)
    }
}
