/*
 * Renders centralAlignTopAppBarWithText with a "Sports" title and a close icon button, then reads
 * the unmerged semantics tree. It checks that the title is the only text shown and that invoking
 * the icon button's click action runs the supplied callback once.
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
import androidx.compose.ui.semantics.SemanticsActions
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
class TopAppBarTest {
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun root(view: View): ViewRootForTest =
        view as? ViewRootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { root(view.getChildAt(it)) }.getOrNull() }

    @Test
    fun barShowsTheTitleAndItsIconButtonCallsBack() {
        var clicks = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Defaults: text style, weight, family, size, tint, shadow, colours, showActions, actions, maxLines, overflow.
            TopAppBarKt.centralAlignTopAppBarWithText(
                Modifier, "Sports", null, null, null, 0L, android.R.drawable.ic_menu_close_clear_cancel, "Close", 0L, 0L, null, false, null,
                { clicks++ }, 0, 0, currentComposer, 0, 0,
                4 or 8 or 16 or 32 or 256 or 512 or 1024 or 2048 or 4096 or 16384 or 32768,
            )
        }
        shadowOf(Looper.getMainLooper()).idle()
        val all = nodes(root(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode)

        // Comparing the whole list asserts "Sports" is the only text anywhere in the bar.
        assertEquals(listOf("Sports"), all.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } })
        // single() also fails if more than one node carries the "Close" description.
        val icon = all.single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Close") }
        // The description sits on the icon node; walking up its parents finds the nearest node
        // with a click action, which is the button around it.
        val button = generateSequence(icon) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        // Exactly one invocation must reach the lambda passed to the bar.
        assertEquals(1, clicks)
    }
}
