/*
 * Tests section screens against a local StandInServer. splash() runs the splash so the configs
 * load, then clears the intents it started; each test builds the screens it needs through build()
 * and checks Compose text, view-based titles and tabs, and the intents recorded by the shadow
 * application. The follow test also reads the reader's stored facets from the server over HTTP to
 * confirm each change. stop() destroys the built screens in reverse, drains a second of looper
 * time, stops the server and resets the global access and preference state.
 */
package com.sylavel.handset

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import auth.SessionManager
import c3po.DispatcherProvider
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sylavel.api.config.model.Section
import com.sylavel.couriermail.R
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import com.sylavel.handset.utils.AccessHolder
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.ui.states.VideoItem
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.handset.videohub.navigation.VideoHubSubIndexArgs
import com.sylavel.handset.videohub.ui.activity.VideoSubIndexActivity
import com.sylavel.videos.ui.VideosListActivity
import com.sylavel.taldatia.common.data.ArticleArgs
import entitlements.Anonymous
import entitlements.Subscriber
import okhttp3.OkHttpClient
import okhttp3.Request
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import preference.PreferenceLoading
import standin.StandInServer
import java.time.Duration

@Config(qualifiers = "w400dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class SectionActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: StandInServer
    /**
     * Screens made through build(), destroyed in reverse by stop(); the splash is not among them.
     */
    private val built = mutableListOf<ActivityController<*>>()

    @Before
    fun start() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
        // Set in app preferences before the splash runs, in every test.
        AppPreferences.setOnboardingShown(app)
    }

    /** The splash loads the configs (the menu's sections among them) and the signed-in reader's profile. */
    private fun splash() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        waitFor { splash.isFinishing }
        // Discards what the splash started, so later nextStartedActivity calls read only intents
        // from the screens under test.
        shadowOf(app).clearNextStartedActivities()
    }

    @After
    fun stop() {
        built.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        server.stop()
        AccessHolder.accessState.value = Anonymous
        // preferenceFlow is global; it is reset to loading so the next test does not start from
        // this test's preference.
        DispatcherProvider.preferenceFlow.value = PreferenceLoading
    }

    private fun <T : Activity> build(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { built.add(it) }.setup().visible().get()

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Depth-first search of the view tree for the first Compose host; null if there is none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /** The Compose nodes the screen shows, laid out as a frame would. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun shown(activity: Activity): List<SemanticsNode> =
        composeRoot(activity.window.decorView)?.also { it.measureAndLayoutForTest() }
            ?.let { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()

    /**
     * Returns an empty list rather than throwing when the screen has no Compose root yet, so it is
     * safe to call in a waitFor.
     */
    private fun texts(activity: Activity) =
        shown(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Any text piece equal to the string matches, and the first such node in tree order is used.
     */
    private fun tap(activity: Activity, text: String) {
        val node = shown(activity).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun serverFacets(): List<String> {
        val answer = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:8089/c3po/preferences/think-1001").build())
            .execute().use { it.body!!.string() }
        // Keeps only each facet's facetId, giving ids such as "news".
        return JsonParser.parseString(answer).asJsonObject.getAsJsonArray("facets").map { it.asJsonObject.get("facetId").asString }
    }

    @Test
    fun menusSectionShowsItsIndexWithSubSectionTabsAndAStoryTapOpensIt() {
        splash()
        val menu = build(MenuActivity::class.java, Intent(app, MenuActivity::class.java))
        // Waiting for the entry means the menu has rendered its sections from the configs.
        waitFor { "News" in texts(menu) }
        tap(menu, "News")
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SectionActivity::class.java.name, opened.component!!.className)

        val section = build(SectionActivity::class.java, opened)
        waitFor { "Live: storms sweep across the southeast" in texts(section) }
        // The title and the sub-section tabs are plain views, so they are read through view ids
        // rather than semantics.
        assertEquals("News", section.requireViewById<TextView>(R.id.title).text)
        val tabs = section.requireViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("National", "World"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })

        tap(section, "Live: storms sweep across the southeast")
        val article = shadowOf(app).nextStartedActivity
        assertEquals(ArticlePagerActivityV2::class.java.name, article.component!!.className)
        // The tapped story opens the article pager with id 1002 on the news route.
        val args = article.getParcelableExtra("article_args", ArticleArgs::class.java)!!
        assertEquals("1002" to "news", args.id to args.route)
    }

    @Test
    fun menusAuthorEntryShowsTheAuthorsStories() {
        splash()
        val menu = build(MenuActivity::class.java, Intent(app, MenuActivity::class.java))
        waitFor { "Mara Ellison" in texts(menu) }
        tap(menu, "Mara Ellison")
        // The author entry opens a SectionActivity, built straight from the intent the menu
        // started.
        val section = build(SectionActivity::class.java, shadowOf(app).nextStartedActivity)
        // Her stories (the author API's, by the id the entry's content names), not the section's error.
        waitFor { texts(section).containsAll(listOf("Council approves new riverside bikeway", "Festival line-up revealed")) }
        // The section's own story must not appear, only the author's.
        assertFalse("Live: storms sweep across the southeast" in texts(section))
    }

    @Test
    fun subscriberFollowsThenUnfollowsTheSection() {
        // Started before the splash so it loads this reader's profile.
        SessionManager(app).startSession("think-1001")
        splash()
        // Set after the splash, so the section opens as a subscriber's.
        AccessHolder.accessState.value = Subscriber
        // Built from the factory's intent for the slug "news" rather than through the menu.
        val section = build(SectionActivity::class.java, SectionActivity.FACTORY.createIntent(Section(slug = "news", title = "News"), app))
        val follow = section.requireViewById<TextView>(R.id.follow_header)
        // The header is visible with "Follow" only once the screen knows the reader can follow.
        waitFor { follow.visibility == View.VISIBLE && follow.text == "Follow" }

        follow.performClick()
        waitFor { follow.text == "Unfollow" }
        // The label changing is not enough; the server must also have stored the slug among the
        // facets.
        assertTrue("news" in serverFacets())

        follow.performClick()
        waitFor { follow.text == "Follow" }
        assertFalse("news" in serverFacets())
    }

    @Test
    fun videoSeeMoreListsTheCarouselAndASubscribersTapPlaysIt() {
        splash()
        AccessHolder.accessState.value = Subscriber
        // The see-more list as a section's video carousel hands it on.
        val videos = listOf(
            VideoItem(videoId = "v-2002", headline = "Highlights: the winning try", link = "http://localhost:8089/sport/2002"),
            VideoItem(videoId = "v-5001", headline = "Morning bulletin", link = "http://localhost:8089/dttv/latest/5001")
        )
        // The args go to JSON through Gson and are then URI-encoded, so they travel as one string
        // extra.
        val encoded = Uri.encode(Gson().toJson(VideoHubSubIndexArgs(videos, "Sport videos", "sport")))
        val list = build(VideoSubIndexActivity::class.java, VideoSubIndexActivity.createIntent(encoded, app))
        waitFor { texts(list).containsAll(listOf("Sport videos", "Highlights: the winning try", "Morning bulletin")) }

        // "Morning bulletin" is the second of the two items.
        tap(list, "Morning bulletin")
        val player = shadowOf(app).nextStartedActivity
        assertEquals(VideosListActivity::class.java.name, player.component!!.className)
        val metadata = Uri.decode(player.getStringExtra("videoListMetadata"))
        // The player receives the whole list with the tapped position: index 1, which is 0-based
        // for the second item, along with v-2002, the first item's id.
        assertTrue(metadata, metadata.contains("\"videoIndex\":1") && metadata.contains("\"videoId\":\"v-2002\""))
    }
}
