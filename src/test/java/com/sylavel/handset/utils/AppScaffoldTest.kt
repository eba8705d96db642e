/*
 * Hosts AppScaffold in a bare ComponentActivity and checks that the content's LocalDensity font
 * scale follows navigationState.brightness. The content is a Text that prints the scale, read back
 * through the Compose semantics tree by root, nodes and texts.
 */
package com.sylavel.handset.utils

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import appstate.AppState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import state.NavigationState

@RunWith(RobolectricTestRunner::class)
class AppScaffoldTest {

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Returns null instead of throwing when a branch holds no Compose root; texts applies !! to
     * the decor view's result.
     */
    private fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    private fun texts(activity: ComponentActivity) = nodes(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun showsItsContentWithTheChosenTextScale() {
        // visible() attaches the window, so the content set next is composed and laid out.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().visible().get()
        val navigationState = NavigationState()
        activity.setContent {
            AppScaffold(appState = AppState(), navigationState = navigationState) {
                Text("scale ${LocalDensity.current.fontScale}")
            }
        }
        // Idling the main looper runs the pending composition before the texts are read.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("scale 1.0"), texts(activity))

        // Setting brightness to 1.5 must change the printed font scale from 1.0 to 1.5 after the
        // next idle, which shows that AppScaffold passes this value into the content's density.
        navigationState.brightness.value = 1.5f
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("scale 1.5"), texts(activity))
    }
}
