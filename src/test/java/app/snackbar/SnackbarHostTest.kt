/*
 * Robolectric test of SnackbarHost fed by the main screen's view model. The view model comes from
 * a splash activity that serves as its owner. SnackbarHost is composed alone in a second, visible
 * activity with a callback that counts actions. A bottom-nav event to the view model brings up the
 * recipes banner. The test then clicks the banner's button and checks that the action ran once,
 * that the current snackbar clears and that the banner's text goes.
 */
package app.snackbar

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.priteren.state.DttvAction
import com.sylavel.handset.SplashScreenActivity
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import com.sylavel.handset.v2.viewmodels.MainActivityViewModelV2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnackbarHostTest {

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    /**
     * Reads the merged semantics tree. The !! fails if the activity holds no Compose host.
     */
    private fun texts(activity: ComponentActivity) = nodes(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun recipesBannerShowsAndItsButtonActsAndHidesIt() {
        val owner = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // The view model is scoped to the splash activity's store, which lives as long as that
        // activity.
        val viewModel = ViewModelProvider(owner)[MainActivityViewModelV2::class.java]
        var actions = 0
        // visible() attaches the activity's window so the content set below composes and lays out.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().visible().get()
        activity.setContent { SnackbarHost(viewModel.snackbarStateManager, onAction = { actions++ }) }

        // The banner the test waits for below is the view model's answer to this bottom-nav click.
        viewModel.onUiEvent(DttvAction.OnBottomNavItemClick("top_stories_route", "couriermail", "games", "home", 0, false))
        waitFor { "View now" in texts(activity) }
        // The whole merged tree holds exactly these two texts, in this order.
        assertEquals(listOf("Discover our new recipes", "View now"), texts(activity))

        // Picks the first clickable node, depth-first, whose own subtree shows View now.
        val button = nodes(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null && "View now" in nodes(it).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
        button.config[SemanticsActions.OnClick].action!!()
        // First waits for the state to drop the snackbar, then counts the actions.
        waitFor { viewModel.snackbarStateManager.snackbarState.currentSnackbar.value == null }
        assertEquals(1, actions)
        // Waits separately, because the screen updates after the state changes.
        waitFor { "View now" !in texts(activity) }
    }
}
