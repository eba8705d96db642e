/*
 * Checks DTTVOnboardingActivityV2's Compose screen through its semantics tree instead of a Compose
 * test rule. root() searches the view hierarchy depth first for the ViewRootForTest, nodes()
 * flattens the unmerged semantics tree, and texts() reads each node's Text values. The test checks
 * the intro text, clicks Skip through its OnClick action, and expects the activity to finish with
 * RESULT_OK and the onboarding flag to be stored.
 */
package com.sylavel.taldatia.dttv.screen.onboarding

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.sylavel.handset.BaseApplication
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DTTVOnboardingActivityV2Test {
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * A child that is neither a ViewRootForTest nor a ViewGroup throws on the cast, and
     * runCatching turns that into null so the search moves on; firstNotNullOf throws if no child
     * yields a root.
     */
    private fun root(view: View): ViewRootForTest =
        view as? ViewRootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { root(view.getChildAt(it)) }.getOrNull() }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Test
    fun showsTheIntroAndSkipFinishesOnboardedAndRemembersIt() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        // The flag must start false, so the final check shows that Skip stored it.
        assertFalse(AppPreferenceManager(app).getDttvOnboardingStatus())
        val activity = Robolectric.buildActivity(DTTVOnboardingActivityV2::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = nodes(root(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode)
        val all = shown.flatMap { texts(it) }
        assertTrue(all.toString(), "Introducing Harbourview Video" in all)
        assertTrue(all.toString(), "Next" in all)

        // Skip's text may sit on a node that has no click action, so the node that has both is
        // chosen.
        val skip = shown.first { "Skip" in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
        // The action runs on the UI thread, and the looper is then idled so that finishing and the
        // preference write are done before the checks.
        activity.runOnUiThread { skip.config[SemanticsActions.OnClick].action!!.invoke() }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(AppPreferenceManager(app).getDttvOnboardingStatus())
    }
}
