/*
 * Runs ArticlePagerActivityV2 under Robolectric against a StandInServer that is started per test.
 * The tests cover story loading, the title block, share, save and back, live updates, links
 * through the shell, body media, related links, swiping, galleries, the long-form web view,
 * errors, video stories and paywalls. Each test opens the activity with open, then waits with
 * showing or settled, which pump Compose snapshots, the main looper and layout until a condition
 * holds or ten seconds pass. texts joins the Compose semantics texts with TextView texts from the
 * View tree, since the page mixes both. Actions invoke semantics OnClick or PageRight on the
 * nearest clickable ancestor of a text or content description.
 */
package com.sylavel.handset.v2

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import com.sylavel.videos.ui.models.VideoArguments
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.sylavel.handset.LoginActivity
import com.sylavel.handset.SplashScreenActivityTest
import com.sylavel.handset.subscription.MESubscribeActivity
import com.sylavel.taldatia.common.data.ArticleArgs
import com.sylavel.videos.ui.VideosListActivity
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
import standin.StandInServer

// Tall enough that a whole story's blocks are laid out at once.
@Config(qualifiers = "w400dp-h2000dp")
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class ArticlePagerActivityV2Test {
    /**
     * Used to build intents, reach the Hilt component and resolve activities.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: StandInServer
    /**
     * Set by open(Intent); every helper reads its window, so each test must call open first.
     */
    private lateinit var activity: ArticlePagerActivityV2

    @Before
    fun startServer() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    }

    @After
    fun stopServer() {
        // Advancing a second of main-looper time lets pending frames and posted work run before
        // the server stops.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        server.stop()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * The cast to ViewGroup throws on leaf views; runCatching skips those branches, and
     * firstNotNullOf returns the first Compose root found or throws if there is none.
     */
    private fun root(view: View): ViewRootForTest =
        view as? ViewRootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { root(view.getChildAt(it)) }.getOrNull() }

    /**
     * The unmerged tree keeps texts inside clickable containers on their own nodes, which tap and
     * the exact-text matches rely on.
     */
    private fun all() = nodes(root(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode)

    /**
     * Flattens the View tree depth first, each parent before its children.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())

    /** The Compose texts, then the texts of the Views the page holds (body paragraphs, video cards). */
    private fun texts() = all().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } +
        views(activity.window.decorView).mapNotNull { (it as? android.widget.TextView)?.text?.toString()?.trim() }

    /** Runs the app until the screen shows [text] (or 10 s pass) and gives what it shows. */
    private fun showing(text: String): List<String> {
        settled { text in texts() }
        return texts()
    }

    /** Runs the app until [done] holds (or 10 s pass) and gives whether it does. */
    private fun settled(done: () -> Boolean): Boolean {
        // Each round sends snapshot apply notifications so state written off the main thread
        // reaches the composition, idles the main looper, and forces measure and layout so lazily
        // composed items and bounds are current. The 20 ms sleep gives background loading time to
        // progress. done() is checked once more on return, so a condition that becomes true in the
        // last round still counts.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idle()
            root(activity.window.decorView).measureAndLayoutForTest()
            Thread.sleep(20)
        }
        return done()
    }

    private fun tap(text: String) {
        // Matches a node whose whole Text is [text], and first throws if none is shown; the walk
        // up the parents then finds the nearest node with OnClick, since the text node itself is
        // often not clickable.
        val node = all().first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(text) }
        generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Goes through createIntent, so the extras are the ones the activity reads.
     */
    private fun open(args: ArticleArgs) = open(ArticlePagerActivityV2.createIntent(app, args))

    /** The bottom bar's buttons, left to right: comments, save, a subscriber's gift, share. */
    private fun bottomBar(): List<SemanticsNode> {
        // Buttons are found by Role.Button, and the bottom bar is every button sharing the largest
        // bottom edge, sorted by left edge. With three bar buttons on the same bottom and others
        // above, only those three return, in x order. maxOf throws if no button is shown.
        val buttons = all().filter { it.config.getOrNull(SemanticsProperties.Role) == androidx.compose.ui.semantics.Role.Button }
        val bottom = buttons.maxOf { it.boundsInRoot.bottom }
        return buttons.filter { it.boundsInRoot.bottom == bottom }.sortedBy { it.boundsInRoot.left }
    }

    private fun open(intent: Intent) {
        // setup() creates, starts and resumes the activity; the story then loads asynchronously,
        // which showing and settled wait for.
        activity = Robolectric.buildActivity(ArticlePagerActivityV2::class.java, intent).setup().get()
    }

    @Test
    fun storyOpensFromItsIdWithTheServersTitleAndBodyAndShares() {
        open(ArticleArgs(id = "1001"))
        // showing returns the screen once the title appears, or whatever shows after ten seconds,
        // so the asserts' messages give the full text list.
        val shown = showing("Council approves new riverside bikeway")
        assertTrue(shown.toString(), "Council approves new riverside bikeway" in shown)
        // The title block: the section above the title, the standfirst under it.
        assertTrue(shown.toString(), shown.indexOf("News") in 0 until shown.indexOf("Council approves new riverside bikeway"))
        assertTrue(shown.toString(), "The 4km path will link the city to the western suburbs by 2028." in shown)
        assertTrue(shown.toString(), "Mara Ellison" in shown)
        assertTrue(shown.toString(), "More to come as the story develops." in shown)

        // The bottom bar's last button.
        bottomBar().last().config[SemanticsActions.OnClick].action!!.invoke()
        // The share button starts a chooser whose EXTRA_INTENT holds the text sent: the title, a
        // blank line, then the story link.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra with a class argument is the typed overload from API 33.
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Council approves new riverside bikeway\n\nhttp://localhost:8089/news/1001", sent.getStringExtra(Intent.EXTRA_TEXT))
        // The top bar's section (the title block's is not a link) opens the section's page.
        all().filter { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("News") }
            .firstNotNullOf { node -> generateSequence(node) { it.parent }.firstOrNull { it.config.contains(SemanticsActions.OnClick) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // firstNotNullOf picks the first "News" node that has a clickable ancestor and throws if
        // none has one.
        assertEquals(com.sylavel.handset.SectionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun barsSaveTheStoryAndGoBack() {
        open(ArticleArgs(id = "1001"))
        showing("Council approves new riverside bikeway")
        // A reader who does not subscribe: comments (with the story's count from the comments server), save and share, no gift.
        val (_, save, _) = bottomBar().also { assertEquals(3, it.size) }
        // The comment count loads separately from the story, so showing waits for "14" on its own.
        assertTrue(texts().toString(), "14" in showing("14"))
        save.config[SemanticsActions.OnClick].action!!.invoke()
        // Checked straight after the click with no waiting, so the save must take effect
        // synchronously.
        assertTrue(com.sylavel.handset.utils.ReadStatusStore.Companion.isSaved("1001"))
        val back = all().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Back") }
        // The Back description sits on an icon node; walking up finds its clickable parent.
        // Finishing is checked because nothing drives the lifecycle further.
        generateSequence(back) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun liveStoryShowsWhenItWasLastUpdated() {
        open(ArticleArgs(id = "1002"))
        // Keeps only the texts that start with "Updated "; single() below then requires exactly
        // one.
        val updated = showing("Live: storms sweep across the southeast").filter { it.startsWith("Updated ") }
        // The server's 2026-12-17T06:40:00+1000 as a reader reads it: how long ago, or later its date.
        assertTrue(updated.toString(), updated.single().matches(Regex("Updated (just now|\\d+ minutes ago|1 hour ago|\\d+ hours ago|1[67] December 2026, .+)")))
    }

    @Test
    fun siteLinkOpensTheStoryThroughTheShell() {
        // Onboarding is marked as shown and the splash is run to completion before the shell
        // receives the link.
        com.sylavel.handset.utils.AppPreferences.setOnboardingShown(app)
        val splash = Robolectric.buildActivity(com.sylavel.handset.SplashScreenActivity::class.java).setup().get()
        SplashScreenActivityTest.waitFor { splash.isFinishing }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost:8089/news/news-story/1001"))
        val shell = Robolectric.buildActivity(MainActivityV2::class.java, link).setup().get()
        var started: Intent? = null
        // The shell may start other activities first; each round takes the next started intent
        // until one carries data, the story link.
        SplashScreenActivityTest.waitFor { started = shadowOf(shell).nextStartedActivity; started?.data != null }

        // resolveActivity checks that the intent's filters route it to ArticlePagerActivityV2,
        // instead of reading a component set on it.
        assertEquals(ArticlePagerActivityV2::class.java.name, app.packageManager.resolveActivity(started!!, 0)!!.activityInfo.name)
        // Robolectric does not launch started activities by itself, so the same intent is opened
        // here.
        open(started!!)
        assertTrue("Council approves new riverside bikeway" in showing("Council approves new riverside bikeway"))
    }

    @Test
    fun bodyShowsItsPictureVideoAndEmbedAndTheVideoPlaysInTheList() {
        open(ArticleArgs(id = "2001"))
        val shown = showing("Highlights: the winning try")
        assertTrue(shown.toString(), "Highlights: the winning try" in shown)
        // The caption is prefixed with a filled circle character.
        assertTrue(shown.toString(), "\u25CF Fans fill the stands for the semi-final" in shown)
        // Collects every WebView in the tree; the embed and the tweet each load HTML through
        // loadDataWithBaseURL, which the shadow records.
        fun webViews(view: View): List<android.webkit.WebView> = (view as? android.webkit.WebView)?.let { listOf(it) }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webViews(g.getChildAt(it)) } }.orEmpty()
        assertTrue(webViews(activity.window.decorView).any {
            shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("Who was best on ground?") == true
        })
        // The tweet shows in the tweet view model's web view, from twitter's origin.
        assertTrue(webViews(activity.window.decorView).any {
            shadowOf(it).lastLoadDataWithBaseURL?.let { page -> page.baseUrl == "https://twitter.com" && "What a finish to the semi!" in page.data } == true
        })

        // The video card's picture opens the video in the list; the activity's article tracker reports the tap.
        val tracking = ((app as dagger.hilt.internal.GeneratedComponentManagerHolder).generatedComponent() as com.sylavel.handset.AppComponent).trackingContextV2()
        // Events sent before the tap, such as those from opening the page, are skipped by
        // remembering the count first.
        val sentBefore = tracking.sent.size
        // The video card is a View, found by its picture frame's id rather than through Compose.
        views(activity.window.decorView).first { it.id == com.sylavel.couriermail.R.id.aspect_ration_framelayout }.performClick()
        assertTrue(tracking.sent.drop(sentBefore).any { it.kind == "pageView" && "Highlights: the winning try" in it.data.toString() })
        val list = shadowOf(activity).nextStartedActivity
        assertEquals(VideosListActivity::class.java.name, list.component!!.className)
        // The list metadata is URL-encoded JSON; it is decoded and parsed into VideoArguments,
        // whose list holds only this video.
        val arguments = Gson().fromJson(Uri.decode(list.getStringExtra("videoListMetadata")), VideoArguments::class.java)
        assertEquals("v-2002", arguments.videoList.single().videoId)

        // The list plays it (the stand-in's MP4; the player's clock runs with the main looper's).
        val player = Robolectric.buildActivity(VideosListActivity::class.java, list).setup().visible()
        // Each wait round advances main-looper time by 100 ms and ends the wait once any
        // BaseVideoView in the player's tree reports playing.
        SplashScreenActivityTest.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            views(player.get().window.decorView).any { (it as? com.brightcove.player.view.BaseVideoView)?.isPlaying == true }
        }
        // No load-failure dialog may have been shown while the video started.
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it is com.sylavel.videos.ui.dialog.VideoLoadFailureDialog })
        // The player activity is driven to destroyed so it ends before the next test.
        player.pause().stop().destroy()
    }

    @Test
    fun moreCoverageOpensTheRelatedStorysLink() {
        open(ArticleArgs(id = "2001"))
        // The related story's title is both the thing checked and the tap target.
        assertTrue("Coach signs on for three more years" in showing("Coach signs on for three more years"))
        tap("Coach signs on for three more years")
        val link = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        // The tap opens the related story's link as a plain VIEW intent.
        assertEquals("http://localhost:8089/sport/news-story/2003", link.dataString)
    }

    @Test
    fun swipingShowsTheRoutesNextStory() {
        // With a route, the pager holds that route's stories, so paging right shows the next one.
        open(ArticleArgs(route = "/sport", id = "2001"))
        assertTrue("Local side books grand final spot" in showing("Local side books grand final spot"))
        // PageRight is invoked on the first node that exposes it, the pager.
        all().first { it.config.contains(SemanticsActions.PageRight) }.config[SemanticsActions.PageRight].action!!.invoke()
        assertTrue("Watch: the catch of the summer" in showing("Watch: the catch of the summer"))
    }

    @Test
    fun galleryStorysPicturePagesItsPicturesUntilClosed() {
        open(ArticleArgs(id = "1004"))
        showing("In pictures: the city lights up for summer")
        // The gallery opens from the title image, found by its content description.
        val picture = all().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("title image") }
        generateSequence(picture) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("Fireworks over the river" in showing("Fireworks over the river"))
        // A picture counts as on screen when its x in the root lies within the decor view's width.
        // With the viewer at x 0 and the next page starting at the screen's width, the next page
        // fails x < width.
        fun onScreen(text: String) = all().first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(text) }
            .positionInRoot.x.let { it >= 0 && it < activity.window.decorView.width }
        assertFalse(onScreen("The night market"))
        all().first { it.config.contains(SemanticsActions.PageRight) }.config[SemanticsActions.PageRight].action!!.invoke()
        // settled waits for the paging animation to bring the second picture on screen.
        assertTrue(settled { onScreen("The night market") })
        val close = all().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Close") }
        generateSequence(close) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // The viewer counts as closed once no node carries the Close description.
        assertTrue(settled { all().none { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Close") } })
    }

    @Test
    fun longFormLinkOpensInTheWebView() {
        // Built by hand instead of with createIntent, carrying only the LONG_FORM_URL extra.
        open(Intent(app, ArticlePagerActivityV2::class.java).putExtra("LONG_FORM_URL", "http://localhost:8089/news/1001"))
        fun webView(view: View): android.webkit.WebView? =
            view as? android.webkit.WebView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
        val end = System.currentTimeMillis() + 10_000
        // Pumps like settled, without the layout step, until a WebView appears or ten seconds
        // pass.
        while (webView(activity.window.decorView) == null && System.currentTimeMillis() < end) {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // lastLoadedUrl is the URL last passed to loadUrl.
        assertEquals("http://localhost:8089/news/1001", shadowOf(webView(activity.window.decorView)).lastLoadedUrl)
    }

    @Test
    fun storyTheServerDoesNotHaveShowsTheError() {
        open(ArticleArgs(id = "9999"))
        // The server does not serve this id, so the page shows its error text.
        assertTrue("Network error" in showing("Network error"))
    }

    @Test
    fun videoStoryOpensTheVideoList() {
        open(ArticleArgs(id = "2002"))
        val end = System.currentTimeMillis() + 10_000
        var started: Intent? = null
        // The activity starts VideosListActivity for a video story and finishes, so the loop waits
        // for any started intent.
        while (started == null && System.currentTimeMillis() < end) {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(activity).nextStartedActivity
            Thread.sleep(20)
        }
        assertEquals(VideosListActivity::class.java.name, started!!.component!!.className)
        assertTrue(started.getStringExtra("videoListMetadata")!!.isNotEmpty())
        assertTrue(activity.isFinishing)
        // The list opens on it.
        val list = Robolectric.buildActivity(VideosListActivity::class.java, started).setup().visible()
        // A single idle lets the list build its content before it is taken down.
        shadowOf(Looper.getMainLooper()).idle()
        list.pause().stop().destroy()
    }

    @Test
    fun lockedStoryStaysLockedWithoutASubscriptionAndOffersLoginAndSubscribe() {
        open(ArticleArgs(id = "1003"))
        val shown = showing("Water prices to rise from July")
        // Part of the body shows, while the paragraph checked next stays hidden.
        assertTrue(shown.any { it.startsWith("Households will pay") })
        assertFalse("More to come as the story develops." in shown)
        assertTrue("Subscribe" in shown)

        // tap matches whole texts, so "Log in" and "Subscribe" must each be a node's entire text.
        tap("Log in")
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        tap("Subscribe")
        assertEquals(MESubscribeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun premiumVideoShowsTheBlockerToANonSubscriberAndItsButtonsAct() {
        open(ArticleArgs(id = "2001"))
        val shown = showing("Every try of the semi-final")
        // The duration is prefixed with a play triangle character.
        assertTrue(shown.toString(), "PREMIUM" in shown && "\u25B6 5:12" in shown)

        // The blocker's buttons lead to the same login and subscribe screens as the story paywall.
        tap("Already a subscriber? Log in")
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        tap("Subscribe to watch")
        assertEquals(MESubscribeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
