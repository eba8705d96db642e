/*
 * A Robolectric test of the web page screen: the Compose title, the WebView's loaded URL, the
 * error screen after a failed load, its retry and the back icon. The WebView client's callbacks
 * are called by hand to play a failed and then a successful load, and the Compose semantics tree
 * is read for texts and click actions. shown() idles the looper and measures the single Compose
 * root first, so every read reflects the latest state.
 */
package com.sylavel.handset

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient.ERROR_HOST_LOOKUP
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private val page = "http://localhost:8089/pages/tv-guide"

    /**
     * Every view under the given one, depth-first, root included.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun shown(activity: WebViewActivity): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idle()
        // single() expects exactly one Compose root in the window.
        val root = views(activity.window.decorView).filterIsInstance<ViewRootForTest>().single().also { it.measureAndLayoutForTest() }
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun texts(activity: WebViewActivity) = shown(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /**
     * Walks up from the node to the first ancestor with a click action, since a text node may not
     * be clickable itself, and invokes that action directly.
     */
    private fun tap(node: SemanticsNode) =
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

    /** The menu's "TV guide" entry: its page under its title and the back icon; a failed load shows the error screen, whose retry loads the page again. */
    @Test
    fun pageShowsUnderTheBackIconAndAFailedLoadRetries() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebViewActivity::class.java)
            .putExtra("extra_title", "TV guide").putExtra("extra_url", page)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertTrue(texts(activity).toString(), "TV guide" in texts(activity))
        val webView = views(activity.window.decorView).filterIsInstance<WebView>().single()
        assertEquals(page, shadowOf(webView).lastLoadedUrl)

        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, page, null)
        // A main-frame request, so the error concerns the page itself.
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(page)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        client.onReceivedError(webView, request, object : WebResourceError() {
            override fun getErrorCode() = ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        assertTrue(texts(activity).toString(), "Unable to load this page." in texts(activity))
        // The page is hidden while the error screen shows.
        assertEquals(View.INVISIBLE, webView.visibility)

        // Changes lastLoadedUrl, so the next check proves Retry loaded the page again rather than
        // reading the first load.
        webView.loadUrl("about:blank")
        tap(shown(activity).first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("Retry") })
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        // A started and finished load clears the error and shows the page again.
        client.onPageStarted(webView, page, null)
        client.onPageFinished(webView, page)
        assertTrue(texts(activity).toString(), "Unable to load this page." !in texts(activity))
        assertEquals(View.VISIBLE, webView.visibility)

        tap(shown(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Navigation icon") })
        assertTrue(activity.isFinishing)
    }
}
