/*
 * Renders NCBottomNavigationBar in a plain ComponentActivity, using MainActivityViewModelV2's
 * tabs, and inspects the result through Compose semantics. nodes flattens the semantics tree, and
 * root finds the Compose view root inside the activity's view hierarchy. Tab items are picked out
 * as the nodes that carry a Selected property. The test checks their labels and selection, then
 * invokes one item's click action and checks which item the callback received.
 */
package com.sylavel.handset.v2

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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination
import app.cricket.BottomNavigationBarKt
import app.cricket.DestinationItem
import app.taldatia.navigation.BottomNavItem
import com.sylavel.handset.SplashScreenActivity
import com.sylavel.handset.v2.viewmodels.MainActivityViewModelV2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    /**
     * Pre-order traversal puts a parent before its children and keeps sibling order, so the list
     * follows on-screen order; the label and index assertions depend on this.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Returns the view itself when it is a ViewRootForTest; otherwise it searches children
     * depth-first and returns the first root found, or null when the hierarchy has none.
     */
    private fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    @Test
    fun barShowsTheBrandsTabsWithTheCurrentOneSelectedAndReportsTheTappedOne() {
        // The SplashScreenActivity serves only as a ViewModelStoreOwner for the tabs. The bar
        // itself is hosted by the separate ComponentActivity built below.
        val owner = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(owner)[MainActivityViewModelV2::class.java]
        // The destination's route is set to TopStories' route, so only the first tab is expected
        // to be selected.
        val current = NavDestination("main").apply { route = BottomNavItem.TopStories.INSTANCE.route }
        val tapped = mutableListOf<DestinationItem>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().visible().get()
        // The composable gets the view model's tabs, a callback that records each tapped item, and
        // the current destination, followed by further arguments passed as shown.
        activity.setContent {
            BottomNavigationBarKt.NCBottomNavigationBar(
                viewModel.tabs, { it: DestinationItem -> tapped.add(it) }, current, Modifier, 0L, 0L,
                null, null, currentComposer, 0, 8 or 16 or 32 or 64 or 128,
            )
        }
        // Idling the main looper runs the pending composition and layout, so the semantics tree is
        // populated before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The `!!` fails the test if no Compose root exists. Only the nodes exposing Selected are
        // kept, which leaves one node per tab.
        val items = nodes(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
            .filter { it.config.contains(SemanticsProperties.Selected) }

        // A node's Text entries are joined with the default ", " separator; a node without text
        // yields an empty string. The third tab, RalreTor in the tabs list, is expected to read
        // "Today's Paper".
        assertEquals(listOf("Top stories", "My News", "Today's Paper", "Games", "Menu"),
            items.map { item -> item.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text } })
        assertEquals(listOf(true, false, false, false, false), items.map { it.config[SemanticsProperties.Selected] })

        // Index 3 is the Games tab. Its OnClick action is called directly, without a touch event,
        // and `!!` fails the test if the action is missing.
        items[3].config[SemanticsActions.OnClick].action!!()
        assertEquals(listOf<DestinationItem>(BottomNavItem.Games.INSTANCE), tapped)
    }
}
