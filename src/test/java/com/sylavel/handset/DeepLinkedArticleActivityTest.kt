/*
 * Robolectric tests open DeepLinkedArticleActivity from links and check what it shows, backed by a
 * StandInServer that serves a temporary copy of the shared test data. Each test opens its screens
 * through open(), which also records the controller so that stop() can close it. The helpers
 * shown() and texts() read the fragment the screen holds and the text it displays, and waitFor
 * polls until a condition holds. The live-coverage test edits the copied data while a screen is
 * open, and the retry test stops and restarts the server.
 */
package com.sylavel.handset

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.couriermail.R
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.fragment.RoadblockFragment
import news.article.ArticleFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServer
import java.nio.file.Files
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DeepLinkedArticleActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The data is copied so that rewriting content/live.json during a test never changes
     * SplashScreenActivityTest.DATA, which other test classes serve.
     */
    private val data = Files.createTempDirectory("standin").also { SplashScreenActivityTest.DATA.toFile().copyRecursively(it.toFile()) }
    /**
     * This is a var because the retry test stops this server and starts a new one on the same port
     * over the same data.
     */
    private var server = StandInServer.start(SplashScreenActivityTest.PORT, data)
    /**
     * Every controller built in a test goes here so that stop() can close it, whether the test
     * passes or fails.
     */
    private val opened = mutableListOf<ActivityController<DeepLinkedArticleActivity>>()

    @After
    fun stop() {
        // Screens are closed first and the main looper is run for a second of fake time, so their
        // queued work finishes before the server goes away.
        opened.forEach { it.close() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        server.stop()
    }

    /** Opens the link as a tapped link does: the screen the manifest gives it must be this one. */
    private fun open(intent: Intent): DeepLinkedArticleActivity {
        // With flags 0, resolveActivity returns the manifest's best match for the intent. If no
        // match is found, the result is null and the assertion fails, so each link must still be
        // routed to this activity.
        assertEquals(DeepLinkedArticleActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        // setClass makes the intent explicit so Robolectric builds this activity with the link's
        // data intact, and setup() takes it through create, start and resume.
        return Robolectric.buildActivity(DeepLinkedArticleActivity::class.java, intent.setClass(app, DeepLinkedArticleActivity::class.java))
            .setup().also { opened.add(it) }.get()
    }

    /**
     * This is null until the activity commits a fragment to its container, so callers wrap it in
     * waitFor.
     */
    private fun DeepLinkedArticleActivity.shown() = supportFragmentManager.findFragmentById(R.id.deep_linked_activity_fragment_container)

    /**
     * The walk is depth-first in child order, so the list keeps the on-screen order of the texts;
     * the live test compares positions in it.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aGiftLinkOpensTheLockedStoryUnlockedForANonSubscriber() {
        // Story 1003 is for subscribers: its plain link meets the paywall.
        val plain = open(Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost:8089/news/1003")))
        // A plain link to a subscriber story ends on the paywall fragment, not the article.
        waitFor { plain.shown() is RoadblockFragment }

        // A subscriber gifts it; the reader (not signed in) opens the gift link.
        val idToken = AuthenticationAPIClient(Auth0(app.getString(R.string.auth0_client_id), app.getString(R.string.auth0_domain)))
            .login("reader@localhost", "reads-daily").execute().idToken
        // The gift is asked for on the gifting service's "links" endpoint, signed in as the
        // gifting user through the Bearer id token, naming the story and its plain link.
        val gift = Request.Builder().url(app.getString(R.string.gifting_base_url) + "links")
            .header("Authorization", "Bearer $idToken")
            .post("""{"articleId":"1003","link":"http://localhost:8089/news/1003"}""".toRequestBody("application/json".toMediaType()))
            .build()
        // use closes the response, and body!! fails the test at once if the reply has no body; the
        // new gift link is read from its "link" field.
        val link = OkHttpClient().newCall(gift).execute().use { JSONObject(it.body!!.string()).getString("link") }
        // The gift link goes through open() too, so the manifest must route it to this same
        // screen.
        val gifted = open(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // The story's whole body shows, past its opening paragraph.
        waitFor { gifted.shown() is ArticleFragment && texts(gifted.shown()!!.view).any { "More to come as the story develops." in it } }
        // Besides the article showing, no paywall fragment may be left anywhere in the activity's
        // fragment manager.
        assertTrue(gifted.supportFragmentManager.fragments.none { it is RoadblockFragment })
    }

    @Test
    fun aLinkToAMissingStoryOpensItsPageInTheBrowser() {
        // The splash loads the app config the screen checks an app-scheme link against.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // The test polls until the splash has registered AppConfig in the shared ConfigRegistry,
        // which this screen reads when it handles an app-scheme link.
        waitFor { ConfigRegistry.getInstance(splash).getConfig(AppConfig::class.java) != null }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("couriermail://article/9999"))
            .putExtra("canonical_link", "http://localhost:8089/news/9999")
        // This is built directly rather than through open(), so no manifest check is made for the
        // app-scheme link.
        val activity = Robolectric.buildActivity(DeepLinkedArticleActivity::class.java, intent.setClass(app, DeepLinkedArticleActivity::class.java))
            .setup().also { opened.add(it) }.get()
        var browser: Intent? = null
        waitFor {
            // nextStartedActivity pops one started intent at a time and returns null when none is
            // left. The sequence drains the queue up to the first ACTION_VIEW and drops any other
            // intents before it.
            browser = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            browser != null
        }
        assertEquals("http://localhost:8089/news/9999", browser!!.dataString)
        // Once the screen has handed the page to the browser, it finishes itself.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aStoryThatFailedToLoadShowsOnRetry() {
        // The active network is given the internet capability so the screen sees the device as
        // online and tries to load; the failure then comes only from the stopped server.
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // The server is stopped before the screen opens, so the first load fails and the retry
        // button appears.
        server.stop()
        val story = open(Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost:8089/news/1001")))
        waitFor { story.shown()?.view?.findViewById<View>(R.id.article_retry)?.isShown == true }

        // The new server uses the same port and data, so the retry reaches the address the failed
        // load used.
        server = StandInServer.start(SplashScreenActivityTest.PORT, data)
        // requireView throws if the fragment has no view, which would fail the test.
        story.shown()!!.requireView().findViewById<View>(R.id.article_retry).performClick()
        waitFor { texts(story.shown()?.view).contains("Council approves new riverside bikeway") }
    }

    @Test
    fun aLinkOpensItsStoryWithItsInlineVideo() {
        // This sport story has an inline video whose caption is checked below.
        val story = open(Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost:8089/sport/2001")))
        waitFor { texts(story.shown()?.view).contains("Highlights: the winning try") }
        assertTrue(texts(story.shown()?.view).contains("Local side books grand final spot"))
        // With the device online, a tap on the video opens it in the video list.
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // This returns the first TextView, depth-first, whose text is exactly the video caption,
        // or null.
        fun find(view: View?): TextView? = when (view) {
            is TextView -> view.takeIf { it.text.toString() == "Highlights: the winning try" }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The walk climbs from the caption through its parents to the first clickable view, which
        // may be the caption itself. If no caption is found, the sequence is empty and first()
        // throws.
        generateSequence<View>(find(story.shown()?.view)) { it.parent as? View }.first { it.isClickable }.performClick()
        var started: Intent? = null
        // This stays null until the click has started an activity.
        waitFor { started = shadowOf(story).nextStartedActivity; started != null }
        assertEquals(com.sylavel.videos.ui.VideosListActivity::class.java.name, started!!.component?.className)
    }

    @Test
    fun aLiveStoryShowsItsPostsAndAddsTheOneTheServerPublishes() {
        val story = open(Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost:8089/news/1002")))
        waitFor { texts(story.shown()?.view).contains("Roads closed") }

        // This writes to the temporary copy that this test's server serves.
        val live = data.resolve("content/live.json")
        val coverage = JsonParser.parseString(Files.readString(live)).asJsonObject
        // The new post is appended to the array kept under the story's id, 1002.
        coverage.getAsJsonArray("1002").add(JsonObject().apply {
            addProperty("id", "e9"); addProperty("type", "post"); addProperty("timestamp", 1797466000L)
            addProperty("entryTime", 1797466000L); addProperty("headline", "Storm front reaches the coast")
            addProperty("render", "<p>Winds of 90km/h recorded.</p>")
        })
        // The whole coverage object is written back, replacing the file the server reads for the
        // next poll.
        Files.writeString(live, coverage.toString())
        // The page asks for new posts every two minutes and offers them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        val offer = story.requireViewById<TextView>(R.id.live_new_update_button)
        // Because the test added exactly one post, the offer must count exactly one.
        waitFor { offer.text.toString() == "1 new update" }
        offer.performClick()
        waitFor { texts(story.shown()?.view).contains("Storm front reaches the coast") }
        val shown = texts(story.shown()?.view)
        // The new post must come before the older one in display order; the full text list is the
        // failure message.
        assertTrue(shown.toString(), shown.indexOf("Storm front reaches the coast") < shown.indexOf("Roads closed"))
    }
}
