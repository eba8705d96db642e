/*
 * Runs ArticleMainActivity, a ViewPager2 of a section's stories, against a local StandInServer
 * once SplashScreenActivity has put AppConfig into ConfigRegistry. The helpers read the TextViews
 * in the resumed page's RecyclerView and take intents from the shadow activity until one matches.
 * The first test swipes to the second story, then saves, shares and opens comments on it and
 * checks read tracking. The second test steps through pages to a story with an inline video and
 * clicks the video. Every controller goes into the opened list, and teardown closes them all,
 * removes story 1001 from the saved list and idles the looper before stopping the server.
 */
package com.sylavel.handset

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.api.config.model.Section
import com.sylavel.comments.ui.CommentsActivity
import com.sylavel.couriermail.R
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.ReadStatusStore
import com.sylavel.videos.ui.VideosListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ArticleMainActivityTest {
    /**
     * Starts when the instance is built, so each test gets its own server.
     */
    private val server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)

    /** The pagers the test opened: destroyed after it (they listen on the app's event bus until then). */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<ArticleMainActivity>>()

    @After
    fun stop() {
        opened.forEach { it.close() }
        // ReadStatusStore's saved state outlives the test, so the save made in the first test is
        // undone here.
        ReadStatusStore.Companion.removeSavedArticle("1001")
        // Gives posts left behind by the closed activities one second to run before the server
        // stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        server.stop()
    }

    /** The texts the current page's article rows show. */
    private fun ArticleMainActivity.pageTexts(): List<String> {
        val pager = requireViewById<ViewPager2>(R.id.article_pager_container)
        // The resumed fragment with a view is the page on screen. Before one exists the method
        // returns an empty list, so waiting callers keep polling.
        val page = supportFragmentManager.fragments.firstOrNull { it.isResumed && it.view != null } ?: return emptyList()
        val list = page.requireView().findViewById<RecyclerView>(R.id.article_recycler_view) ?: return emptyList()
        // Appends a "page N" marker so callers can wait for a given page, for example "page 2"
        // once the pager reaches index 2.
        return (0 until list.childCount).flatMap { i -> texts(list.getChildAt(i)) } + "page ${pager.currentItem}"
    }

    /** The next screen started that matches (skipping the splash's hand-on to onboarding). */
    private fun started(activity: ArticleMainActivity, matches: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        waitFor {
            // Drains queued intents until one matches or the queue is empty; intents that do not
            // match are dropped for good.
            found = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull(matches)
            found != null
        }
        return found!!
    }

    /**
     * Collects TextView texts depth-first in child order; any other leaf view adds nothing.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun swipesThroughTheSectionsStoriesAndActsOnTheOneShown() {
        // The splash loads the app config the pager reads (read delay, comments settings).
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // Blocks until the splash has loaded AppConfig, which the pager reads.
        waitFor { ConfigRegistry.getInstance(splash).getConfig(AppConfig::class.java) != null }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = ArticleMainActivity.INTENT_FACTORY.createIntent(context, Section(slug = "news", title = "News"), 0, false, false)
        // Registered right after setup, so teardown closes it even if the test then fails.
        val controller = Robolectric.buildActivity(ArticleMainActivity::class.java, intent).setup().also { opened.add(it) }
        val activity = controller.get()
        val pager = activity.requireViewById<ViewPager2>(R.id.article_pager_container)

        // The section's stories, newest first: the live story, then the bikeway story.
        waitFor { activity.pageTexts().contains("Live: storms sweep across the southeast") }
        // The kicker names the section alone: it sits under no other.
        assertTrue(activity.pageTexts().toString(), activity.pageTexts().contains("News"))

        // Dragging left by 80% of the pager's width passes the halfway point, so releasing settles
        // on the next page.
        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width * 0.8f)
        pager.endFakeDrag()
        waitFor { pager.currentItem == 1 && activity.pageTexts().contains("Council approves new riverside bikeway") }

        activity.requireViewById<android.view.View>(R.id.save_article_button).performClick()
        // Saving acts on the story now on screen, 1001.
        assertTrue(ReadStatusStore.Companion.isSaved("1001"))

        activity.requireViewById<android.view.View>(R.id.share_button).performClick()
        val share = started(activity) { it.action == Intent.ACTION_CHOOSER }
        assertEquals("http://localhost:8089/news/1001",
            (share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java))!!.getStringExtra(Intent.EXTRA_TEXT))

        activity.requireViewById<android.view.View>(R.id.comments_button).performClick()
        val comments = started(activity) { it.component?.className == CommentsActivity::class.java.name }
        assertEquals("1001", comments.getStringExtra("extra_article_id"))

        // A story counts as read once it has been on screen for the read delay; leaving saves the ids.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        controller.pause()
        val read = AppPreferences.getReadArticleIds(context)
        // 1002 was shown on the first page and 1001 on the second, and both stayed up for three
        // seconds.
        assertTrue(read.toString(), read.containsAll(listOf("1002", "1001")))
    }

    @Test
    fun aStorysInlineVideoOpensInTheVideoPlayer() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        waitFor { ConfigRegistry.getInstance(splash).getConfig(AppConfig::class.java) != null }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // Marks the active network as having internet capability before the pager opens.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val intent = ArticleMainActivity.INTENT_FACTORY.createIntent(context, Section(slug = "sport", title = "Sport"), 0, false, false)
        val controller = Robolectric.buildActivity(ArticleMainActivity::class.java, intent).setup().also { opened.add(it) }
        val activity = controller.get()
        val pager = activity.requireViewById<ViewPager2>(R.id.article_pager_container)
        // Waits until the adapter has at least one story before stepping through pages.
        waitFor { (pager.adapter?.itemCount ?: 0) > 0 }

        // The story with a video in its body; the video's row shows its title over the player.
        var page = 0
        // Moves one page at a time without animation and waits for that page's marker before
        // checking again.
        while (!activity.pageTexts().contains("Local side books grand final spot")) {
            pager.setCurrentItem(++page, false)
            waitFor { activity.pageTexts().contains("page $page") }
        }
        // Takes the page on screen, the first resumed fragment, and its list of rows.
        val list = activity.supportFragmentManager.fragments.first { it.isResumed }.requireView()
            .findViewById<RecyclerView>(R.id.article_recycler_view)
        // The video row may bind after the page appears, so the test waits for its title before
        // clicking the row.
        waitFor { (0 until list.childCount).any { texts(list.getChildAt(it)).contains("Highlights: the winning try") } }
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Highlights: the winning try") }.performClick()

        val player = started(activity) { it.component?.className == VideosListActivity::class.java.name }
        // The extra is URL-encoded JSON, so it is decoded before looking for the video's id.
        assertTrue(Uri.decode(player.getStringExtra("videoListMetadata")).contains("\"videoId\":\"v-2002\""))
    }
}
