/*
 * Checks that GamesActivityV2, opened for a section with no address, hosts that section's
 * IndexFragment and that tapping a story there starts ArticleMainActivity with the section. App
 * config is loaded first by running SplashScreenActivity against a StandInServer, then the test
 * polls with waitFor until the fragment and the story's clickable node exist.
 */
package app.fragments

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.feed.AppConfigHelper
import com.sylavel.api.config.model.Section
import com.sylavel.handset.ArticleMainActivity
import com.sylavel.handset.SplashScreenActivity
import com.sylavel.handset.SplashScreenActivityTest
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import com.sylavel.handset.v2.GamesActivityV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class IndexFragmentTest {
    private val server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Gathers every ViewRootForTest under the view rather than the first, since the fragment's
     * compose root may not be the first one found.
     */
    private fun roots(view: View): List<ViewRootForTest> = listOfNotNull(view as? ViewRootForTest) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Uses the merged semantics tree, so a card's texts sit on its clickable node; a node matches
     * only when it has both the exact title and a click action.
     */
    private fun storyNode(view: View, title: String): SemanticsNode? = roots(view)
        .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
        .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true && node.config.contains(SemanticsActions.OnClick) }

    @Test
    fun gameCardWithoutAnAddressShowsItsSectionInIndexFragmentAndAStoryOpensInTheArticlePager() {
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        // The games screen is opened only once the splash activity has loaded app config.
        waitFor { AppConfigHelper.getAppConfig(app) != null }
        // A card without an address: GamesActivityV2Screen hosts its section's IndexFragment.
        val intent = Intent(app, GamesActivityV2::class.java).putExtra("games_page_section", Section(slug = "sport", title = "Sport"))
        // visible() attaches the window so the fragment's compose content is laid out and its
        // semantics can be read.
        val games = Robolectric.buildActivity(GamesActivityV2::class.java, intent).setup().visible().get()
        waitFor { games.supportFragmentManager.findFragmentByTag("index_fragment_tag") is IndexFragment }
        // Stories arrive after loading, so the node is polled for before it is clicked.
        waitFor { storyNode(games.window.decorView, "Local side books grand final spot") != null }

        storyNode(games.window.decorView, "Local side books grand final spot")!!.config[SemanticsActions.OnClick].action!!()

        // The activity the click started is read from the shadow, and its component and section
        // extra must match.
        val started = shadowOf(games).nextStartedActivity
        assertEquals(ArticleMainActivity::class.java.name, started.component?.className)
        assertEquals("sport", (started.getSerializableExtra("section") as Section).slug)
    }
}
