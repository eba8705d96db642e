/*
 * Renders CommentTimeBlock with a given comment count and collects, in tree order, every content
 * description and text it shows. The test checks that a positive count adds a described icon and
 * the number ahead of the time label, while a count of zero leaves the time label alone.
 */
package app.cricket

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommentTimeBlockTest {
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun root(view: View): ViewRootForTest =
        view as? ViewRootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { root(view.getChildAt(it)) }.getOrNull() }

    /**
     * Each call builds a fresh activity, so the two assertions below do not share composition
     * state.
     */
    private fun shown(comments: Int): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Defaults: the two text styles and the three colours.
            CommentTimeBlockKt.CommentTimeBlock(Modifier, comments, "2h ago", null, null, 0L, 0L, 0L, currentComposer, 0, 8 or 16 or 32 or 64 or 128)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // For each node, content descriptions are gathered before texts, which gives the
        // description-then-number order the assertions expect.
        return nodes(root(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        }
    }

    @Test
    fun showsTheCommentCountOnlyWhenThereAreComments() {
        assertEquals(listOf("number of comments", "3", "2h ago"), shown(3))
        // Zero comments drops both the icon's description and the count.
        assertEquals(listOf("2h ago"), shown(0))
    }
}
