/*
 * Robolectric test of the top bar composable, shown alone in a bare activity at a 400 by 800 dp
 * window size. TopBar gets a counter for search taps, a mutable visibility state the test flips
 * later, a default TopStoriesState, and currentComposer with 0 as explicit trailing arguments.
 * After idling the main looper, the test reads content descriptions from the unmerged semantics
 * tree and clicks the Search node. It then hides the bar and advances the clock by one second to
 * check that no described node remains.
 */
package app.topstories.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.feed.blocks.TopStoriesState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaldaTiaTopBarTest {
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Casting a leaf to ViewGroup throws, and runCatching turns that into null for that branch.
     * firstNotNullOf throws when no child holds a Compose host, so this never answers null.
     */
    private fun root(view: View): ViewRootForTest =
        view as? ViewRootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { root(view.getChildAt(it)) }.getOrNull() }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun mastheadShowsTheLogoAndItsSearchButtonOpensSearch() {
        var searches = 0
        val visible = mutableStateOf(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TaldaTiaTopBar.TopBar(WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)), { searches++ }, visible,
                TopStoriesState(), currentComposer, 0)
        }
        // Runs the queued main-looper work so the first composition and layout are done before the
        // tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        val all = nodes(root(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode)
        val descriptions = all.flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        // Two described nodes in tree order; the second is the search button.
        assertEquals(listOf("", "Search"), descriptions)

        // single fails if no node, or more than one, is described as Search.
        all.single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Search") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, searches)

        // Hidden as the feed scrolls: the bar leaves once its slide-out ends.
        visible.value = false
        // Advances the looper's clock by one second. The bar must be gone from the tree within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val after = nodes(root(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode)
        assertEquals(emptyList<String>(), after.flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
    }
}
