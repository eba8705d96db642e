/*
 * Builds ArticleViewModel directly, with real repositories aimed at the app's configured
 * addresses, and checks the TrackingContext that each ArticleArgs settles on. load() optionally
 * starts a StandInServer and calls load(args). It then idles the main looper every 20 ms until
 * uiState leaves Idle or 10 seconds pass, and returns whatever state is current. A timeout
 * therefore shows up as a failed cast to the expected state. Cases cover a story by id, a locked
 * story, a video story, lists by route and by author opened at a given story, and errors.
 */
package com.sylavel.taldatia.article.viewmodels

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import articlestate.TrackingContext
import bridge.LocalConfigDataStorage
import com.sylavel.handset.SplashScreenActivityTest
import com.sylavel.taldatia.common.data.ArticleArgs
import content.ContentRepository
import fetch.FetchMode
import contentapi.ContentFetcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import subscription.UnpaidSubscriptionRepository

@RunWith(RobolectricTestRunner::class)
class ArticleViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Nullable because a load may run without a server; teardown stops the server that was started
     * last.
     */
    private var server: StandInServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun load(args: ArticleArgs, serve: Boolean = true): TrackingContext {
        // Each load with serve true starts a new server and overwrites this reference. A test that
        // loads twice therefore stops the first server itself before the second load.
        if (serve) server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
        val model = ArticleViewModel(
            app, ContentRepository(ContentFetcher.api(ContentFetcher.contentDomain(app))),
            UnpaidSubscriptionRepository(), LocalConfigDataStorage(),
            coralrepository.CommentRepository(coralservice.CoralServiceBuilder(app.getString(com.sylavel.couriermail.R.string.comments_base_url)).build(okhttp3.OkHttpClient()))
        )
        model.load(args)
        val end = System.currentTimeMillis() + 10_000
        // Idling runs posted work so uiState can change; the loop ends as soon as the state is
        // anything other than Idle.
        while (model.uiState.value == TrackingContext.Idle && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return model.uiState.value
    }

    @Test
    fun storyByIdIsReadyWithTheServersStory() {
        val article = (load(ArticleArgs(id = "1001")) as TrackingContext.Ready).article
        assertEquals("Council approves new riverside bikeway", article.story.headline)
        assertEquals("news", article.mainSection)
        assertFalse(article.isPremiumContentBlocked)
    }

    @Test
    fun lockedStoryIsBlockedForANonSubscriber() {
        val article = (load(ArticleArgs(id = "1003")) as TrackingContext.Ready).article
        assertTrue(article.isPremiumContentBlocked)
    }

    @Test
    fun videoStoryOpensAsItsVideo() {
        val state = load(ArticleArgs(id = "2002")) as TrackingContext.VideoStory
        assertTrue(state.videoArguments.isNotEmpty())
    }

    @Test
    fun routeOpensThePagerAtTheTappedStoryWithinWhatTheFeedShowed() {
        val all = load(ArticleArgs(route = "/sport", id = "2003")) as TrackingContext.ListLoaded
        assertEquals(listOf("2001", "2002", "2003"), all.articles.map { it.story.id })
        // Index 2 points at 2003, the third id in the list.
        assertEquals(2, all.currentIndex)
        server?.stop()

        // With itemCount 2 the list holds only 2001 and 2002, so 2003 is absent and the expected
        // index is 0.
        val shown = load(ArticleArgs(route = "/sport", id = "2003", itemCount = 2)) as TrackingContext.ListLoaded
        assertEquals(listOf("2001", "2002"), shown.articles.map { it.story.id })
        assertEquals(0, shown.currentIndex)
    }

    @Test
    fun authorsStoriesOpenAtTheTappedStory() {
        val state = load(ArticleArgs(fetchMode = FetchMode.BY_AUTHOR_ID_AND_DOMAIN, authorId = "a-101", id = "2003"))
        val stories = (state as TrackingContext.ListLoaded).articles.map { it.story }
        // Every returned story must list author a-101 among its profiles; a null profile list
        // throws.
        assertTrue(stories.all { story -> story.authorsProfiles!!.any { it.id == "a-101" } })
        assertEquals("2003", stories[state.currentIndex].id)
    }

    @Test
    fun unknownStoryOrNoServerIsAnError() {
        assertEquals(TrackingContext.Error("Network error"), load(ArticleArgs(id = "9999")))
        server?.stop()
        // With the earlier server stopped and no new one started, loading a known id must end in
        // the same Error as an unknown id.
        assertEquals(TrackingContext.Error("Network error"), load(ArticleArgs(id = "1001"), serve = false))
    }
}
