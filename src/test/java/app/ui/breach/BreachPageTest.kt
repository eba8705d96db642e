/*
 * Renders BreachPageScreen in a ComponentActivity under Robolectric and reads the text of its
 * Compose semantics tree to check what a reader without a subscription sees and what a subscriber
 * sees. The view model gets a SelriTiaConfig built as a reflective Proxy that answers only the
 * calls listed in it, plus a RequestHandler that is either UnpaidSubscriptionRepository or the
 * always-paid object. The helper that builds the screen then polls: it idles the main looper,
 * gathers every Text entry and stops early once the test's predicate holds.
 */
package app.ui.breach

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.garderio.CommentsEnabledFlag
import app.resources.SelriTiaConfig
import audio.AudioAnalyticsTracker
import bridge.RequestHandler
import com.sylavel.couriermail.R
import com.sylavel.handset.BaseApplication
import com.sylavel.taldatia.breachpage.viewmodel.BreachPageViewModel
import java.lang.reflect.Proxy
import k60.d_2
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import subscription.UnpaidSubscriptionRepository
import tracking.TrackingContextV2

@RunWith(RobolectricTestRunner::class)
class BreachPageTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    /** The app's resources provider as far as the breach page reads it: the subscriptions and the price lines. */
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SelriTiaConfig::class.java)) { _, method, args ->
        when (method.name) {
            "getTags" -> app.resources.getStringArray(R.array.sku_product_ids)
            "getApiKey" -> ""
            "getLogoRes" -> 0
            "resolveUrl" -> app.getString(R.string.introductory_offer_roadblock, args[0])
            "formatDate" -> app.getString(R.string.billed_monthly_template, args[0])
            else -> null
        }
    } as SelriTiaConfig

    /** Only tests pay: this subscription repository holds a subscription. */
    private val paid = object : RequestHandler {
        // query, delete, fetch and update all answer true, while load and save answer null; the
        // d_2 argument is never read.
        override fun query(coroutine: d_2<*>?): Any = true
        override fun load(coroutine: d_2<*>?): Any? = null
        override fun save(coroutine: d_2<*>?): Any? = null
        override fun delete(coroutine: d_2<*>?): Any = true
        override fun fetch(coroutine: d_2<*>?): Any = true
        override fun update(coroutine: d_2<*>?): Any = true
    }

    /**
     * Flattens the tree depth-first, each parent before its children, so the order of texts
     * follows the order of the tree.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Searches the view tree for the first ViewRootForTest. runCatching swallows the
     * ClassCastException thrown at leaf views that are not ViewGroups, and the
     * NoSuchElementException from branches with no root, so firstNotNullOf moves on to the next
     * child. The call throws if no root exists anywhere.
     */
    private fun root(view: View): ViewRootForTest =
        view as? ViewRootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { root(view.getChildAt(it)) }.getOrNull() }

    /** The texts the breach page of the type shows once its price has come in (or after a few seconds). */
    private fun shown(subscriptions: RequestHandler, type: Int, until: (List<String>) -> Boolean): List<String> {
        // The receipt service is read from the running application, so that object's state is
        // shared with anything else that uses it.
        val model = BreachPageViewModel(config, CommentsEnabledFlag(), subscriptions, TrackingContextV2(), AudioAnalyticsTracker(), app.receiptService)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { BreachPageScreen(viewModel = model, position = type) }
        var texts = emptyList<String>()
        // Makes at most 50 rounds with a 100 ms sleep each, so the wait gives up after roughly
        // five seconds and returns whatever texts were last read.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            // The unmerged tree keeps each Text node's strings separate instead of joining a node
            // with its children's text.
            texts = nodes(root(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode)
                .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            if (until(texts)) return texts
            Thread.sleep(100)
        }
        return texts
    }

    @Test
    fun aNonSubscriberSeesTheOfferWithThePriceFromTheStore() {
        // Waits for the price, which arrives later than the rest of the page, before checking the
        // offer texts.
        val texts = shown(UnpaidSubscriptionRepository(), 0) { texts -> texts.any { "$4.00" in it } }
        assertTrue(texts.toString(), "Subscribe to unlock this section" in texts)
        assertTrue(texts.toString(), "Get unlimited access to every story, puzzle and edition. \$4.00 a month for your first months" in texts)
        assertTrue(texts.toString(), "Subscribe" in texts)
    }

    @Test
    fun aSubscriberGetsNoOffer() {
        // Returns as soon as the page shows some text without "Subscribe". If "Subscribe" stays on
        // screen, all 50 rounds run and the assertion below fails.
        val texts = shown(paid, 0) { texts -> texts.isNotEmpty() && "Subscribe" !in texts }
        assertFalse(texts.toString(), "Subscribe" in texts)
    }
}
