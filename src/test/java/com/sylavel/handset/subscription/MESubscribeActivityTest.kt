/*
 * Opens MESubscribeActivity under Robolectric, reads its Compose texts through the semantics tree
 * and taps Subscribe. It then checks that the billing client launched the monthly flow while no
 * purchase was recorded and the activity did not return RESULT_OK. root walks the View tree down
 * to the Compose host, nodes flattens its unmerged semantics tree parent first, and texts collects
 * every Text value in that order.
 */
package com.sylavel.handset.subscription

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.android.billingclient.api.UnpaidBillingClient
import com.sylavel.handset.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MESubscribeActivityTest {
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * The cast to ViewGroup throws on leaf views; runCatching turns that into null so the search
     * moves on, and firstNotNullOf throws if no child holds a Compose root.
     */
    private fun root(view: View): ViewRootForTest =
        view as? ViewRootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { root(view.getChildAt(it)) }.getOrNull() }

    private fun texts(activity: Activity) = nodes(root(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode)
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun subscribingStartsThePurchaseFlowWhichTheStoreLeavesUnpaid() {
        val activity = Robolectric.buildActivity(MESubscribeActivity::class.java).setup().get()
        // Up to 50 rounds of idling, each followed by a 100 ms sleep, about five seconds in all,
        // for the price to load; once it shows, return@repeat skips the sleep, so the remaining
        // rounds only idle and check.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (texts(activity).any { "$4.00" in it }) return@repeat
            Thread.sleep(100)
        }
        assertEquals(listOf("Subscribe to keep reading", "\$4.00 a month for your first months", "Subscribe"), texts(activity))

        val button = nodes(root(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode)
            .first { node -> node.children.any { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("Subscribe") } }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        // The click's work is posted to the main looper, so the looper is idled twenty times with
        // short sleeps before the checks.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        // launchedFlows is read on the class, so it can hold flows from earlier tests; takeLast(1)
        // looks only at the latest one.
        assertEquals(listOf("digital_monthly"), UnpaidBillingClient.launchedFlows.takeLast(1))
        assertFalse((activity.application as BaseApplication).receiptService.isPurchased)
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
