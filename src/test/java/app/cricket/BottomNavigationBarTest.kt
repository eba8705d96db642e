/*
 * Renders NCBottomNavigationBar in a Robolectric activity with two destinations and reads the
 * result back through the Compose semantics tree rather than a Compose test rule. The helpers find
 * the compose root under the decor view, flatten its unmerged semantics tree and collect text. The
 * single test checks each item's label and badge, which item is selected, and that invoking an
 * item's click action reports that destination.
 */
package app.cricket

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import android.view.View
import android.view.ViewGroup
import android.os.Looper
import androidx.navigation.NavDestination
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import topics.BadgedDestination

@RunWith(RobolectricTestRunner::class)
class BottomNavigationBarTest {
    /**
     * A minimal DestinationItem whose label is an Android framework string, so labels resolve to
     * "OK" and "Cancel" without app resources.
     */
    private class Destination(private val route: String, private val label: Int) : DestinationItem {
        override fun getRoute() = route
        override fun getLabel() = label
        override fun getFontWeight() = FontWeight.Normal
        override fun getFontFamily(): FontFamily? = null
        override fun getFontStyle(): FontStyle? = null
        override fun getTextAlign(): TextAlign? = null
        override fun getMaxLines() = 1
        override fun getSelectedIcon() = NavRoute.DrawableResource(android.R.drawable.star_on)
        override fun getUnselectedIcon() = NavRoute.DrawableResource(android.R.drawable.star_off)
    }

    /**
     * Pre-order flattening: every parent precedes its children, so nodes come out in tree order.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Searches the view tree depth-first for the first ViewRootForTest; runCatching absorbs the
     * failure from a leaf view that is not a ViewGroup or a group with no root beneath it.
     */
    private fun root(view: View): ViewRootForTest =
        view as? ViewRootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { root(view.getChildAt(it)) }.getOrNull() }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Test
    fun barShowsEachDestinationSelectsTheCurrentOneAndBadgesTheBadgedOne() {
        val home = Destination("home", android.R.string.ok)
        val menu = Destination("menu", android.R.string.cancel)
        // A route of "menu" makes the second destination the current one.
        val current = NavDestination("test").apply { route = "menu" }
        val clicked = mutableListOf<DestinationItem>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The trailing bit mask tells the bar which positional arguments to replace with their
            // defaults. BadgedDestination(home, "3") asks for a badge of "3" on the home item.
            BottomNavigationBarKt.NCBottomNavigationBar(
                listOf(home, menu), { it: DestinationItem -> clicked.add(it) }, current, Modifier, 0L, 0L,
                BadgedDestination(home, "3"), null, currentComposer, 0, 8 or 16 or 32 or 128,
            )
        }
        // Idling the main looper lets composition and layout finish before the semantics tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val all = nodes(root(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode)
        // Only nodes carrying the Selected property count as items, which leaves out badge and
        // label nodes.
        val items = all.filter { it.config.contains(SemanticsProperties.Selected) }
        val itemTexts = items.map { item -> nodes(item).flatMap { texts(it) } }

        // The unmerged tree keeps nested texts apart, so the badge "3" appears inside home's item
        // after its label.
        assertEquals(listOf(listOf("OK", "3"), listOf("Cancel")), itemTexts)
        assertEquals(listOf(false, true), items.map { it.config[SemanticsProperties.Selected] })

        // The click action is invoked directly rather than by touch, and clicked must then hold
        // exactly home.
        items[0].config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf<DestinationItem>(home), clicked)
    }
}
