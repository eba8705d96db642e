/*
 * Fetches the entertainment section's stories through ContentRepository from a StandInServer, maps
 * them with CarouselMappers into carousel data, and renders GenericNewsCarousal in a Robolectric
 * activity. Assertions read the unmerged semantics tree: every story title shows in story order,
 * the trailing section card shows the section title and "See more", and invoking a card's click
 * reaches the matching callback with the right payload. server and controller are nullable fields
 * so the @After step can tear down whatever was started, even when the test fails part way.
 */
package app.dalreza

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.k_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.home.CarouselClickData
import app.home.CarouselNews
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.SplashScreenActivityTest
import com.sylavel.taldatia.repo.model.config.Section
import content.ContentRepository
import contentapi.ContentFetcher
import helpers.CarouselMappers
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import network.ApiResult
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GenericNewsCarousalTest {
    /**
     * Null until the test starts it; the safe calls in stop() rely on that.
     */
    private var server: StandInServer? = null
    private var controller: ActivityController<ComponentActivity>? = null

    /**
     * Order matters: the activity is taken through pause, stop and destroy first, the looper is
     * then run so work posted during teardown completes, and only then is the server stopped.
     */
    @After
    fun stop() {
        // Leaving the screen releases the cards' players.
        controller?.pause()?.stop()?.destroy()
        // idleFor also advances the looper clock by one second, so work posted with a delay inside
        // that window runs too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        server?.stop()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun root(view: View): ViewRootForTest =
        view as? ViewRootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { root(view.getChildAt(it)) }.getOrNull() }

    private fun ComponentActivity.nodes() = nodes(root(window.decorView).semanticsOwner.unmergedRootSemanticsNode)

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Test
    fun aSectionsCarouselListsItsStoriesAndATapHandsTheStoryOn() {
        // The server is started inside the test, so a failure here leaves server null for stop().
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // single() requires the fetch flow to emit exactly one value; none or several make the
        // test fail here.
        val result = runBlocking {
            ContentRepository(ContentFetcher.api(ContentFetcher.contentDomain(app))).fetchContent("/entertainment", "key").single()
        }
        // The cast fails if the fetch did not succeed, and every result must be a NewsStory.
        val stories = (result as ApiResult.Success).data.results!!.map { it as NewsStory }
        // The same Section instance is later compared with what both callbacks receive.
        val section = Section(title = "Entertainment", slug = "entertainment")
        val clicks = mutableListOf<Any?>()
        val sections = mutableListOf<Any?>()

        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller!!.get()
        activity.setContent {
            // Mapping runs inside setContent because it needs LocalContext.current from
            // composition.
            val data = CarouselMappers.toCarouselData(CarouselNews(section, stories), LocalContext.current, true)
            // The feed's builder passes the data and both taps; every style and size takes its default.
            GenericNewsCarousalKt.GenericNewsCarousal(null, data, t60.l_2<Any?, Unit> { clicks.add(it) }, t60.l_2<Any?, Unit> { sections.add(it) }, null, null, null,
                0f, 0f, 0f, null, null, 0L, 0f, 0f, false, 0f, 0f, null, null, null, null, k_2.of(currentComposer), 0, 0, 0, 0x3FFFF1)
        }
        // Runs up to 500 ms of posted work so the carousel is composed and laid out before its
        // tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val all = activity.nodes()
        val texts = all.flatMap { it.texts() }
        // Texts are narrowed to story titles, so other labels are ignored, but the titles must
        // appear in exactly the stories' order.
        assertEquals(stories.map { it.title }, texts.filter { t -> stories.any { it.title == t } })
        // The section card must show both the section's title and "See more".
        assertTrue("Entertainment" in texts && "See more" in texts)

        // A story's card hands its click data on: the section, the card's place and the story.
        val second = stories[1].title!!
        // Because nodes are flattened parent first, last() picks the deepest clickable node whose
        // subtree holds the second title, which is the card itself rather than an enclosing
        // container.
        all.last { it.config.contains(SemanticsActions.OnClick) && nodes(it).any { n -> second in n.texts() } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // single() also asserts that exactly one click was recorded.
        val click = clicks.single() as CarouselClickData
        assertEquals(stories[1], click.story)
        assertEquals(section, click.section)

        // The section card at the end opens the section.
        all.last { it.config.contains(SemanticsActions.OnClick) && nodes(it).any { n -> "See more" in n.texts() } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Tapping the section card passes just the section, and the story callback is left
        // untouched.
        assertEquals(listOf<Any?>(section), sections)
    }
}
