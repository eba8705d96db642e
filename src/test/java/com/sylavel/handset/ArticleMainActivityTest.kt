package com.sylavel.handset

import android.content.Intent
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ArticleMainActivityTest {
    private val server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)

    @After
    fun stop() {
        ReadStatusStore.Companion.removeSavedArticle("1001")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        server.stop()
    }

    /** The texts the current page's article rows show. */
    private fun ArticleMainActivity.pageTexts(): List<String> {
        val pager = requireViewById<ViewPager2>(R.id.article_pager_container)
        val page = supportFragmentManager.fragments.firstOrNull { it.isResumed && it.view != null } ?: return emptyList()
        val list = page.requireView().findViewById<RecyclerView>(R.id.article_recycler_view) ?: return emptyList()
        return (0 until list.childCount).flatMap { i -> texts(list.getChildAt(i)) } + "page ${pager.currentItem}"
    }

    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun swipesThroughTheSectionsStoriesAndActsOnTheOneShown() {
        // The splash loads the app config the pager reads (read delay, comments settings).
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        waitFor { ConfigRegistry.getInstance(splash).getConfig(AppConfig::class.java) != null }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = ArticleMainActivity.INTENT_FACTORY.createIntent(context, Section(slug = "news", title = "News"), 0, false, false)
        val controller = Robolectric.buildActivity(ArticleMainActivity::class.java, intent).setup()
        val activity = controller.get()
        val pager = activity.requireViewById<ViewPager2>(R.id.article_pager_container)

        // The section's stories, newest first: the live story, then the bikeway story.
        waitFor { activity.pageTexts().contains("Live: storms sweep across the southeast") }

        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width * 0.8f)
        pager.endFakeDrag()
        waitFor { pager.currentItem == 1 && activity.pageTexts().contains("Council approves new riverside bikeway") }

        activity.requireViewById<android.view.View>(R.id.save_article_button).performClick()
        assertTrue(ReadStatusStore.Companion.isSaved("1001"))

        activity.requireViewById<android.view.View>(R.id.share_button).performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("http://localhost:8089/news/1001",
            (share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java))!!.getStringExtra(Intent.EXTRA_TEXT))

        activity.requireViewById<android.view.View>(R.id.comments_button).performClick()
        val comments = shadowOf(activity).nextStartedActivity
        assertEquals(CommentsActivity::class.java.name, comments.component?.className)
        assertEquals("1001", comments.getStringExtra("extra_article_id"))

        // A story counts as read once it has been on screen for the read delay; leaving saves the ids.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        controller.pause()
        val read = AppPreferences.getReadArticleIds(context)
        assertTrue(read.toString(), read.containsAll(listOf("1002", "1001")))
        controller.stop().destroy()
    }
}
