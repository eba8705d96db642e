/*
 * Checks under Robolectric that an image gallery fragment, added to a bare AppCompatActivity,
 * shows its headline and first caption in its Compose semantics and reports a page view. The page
 * view must carry the brand and site passed to newInstance and the headline as its name. The test
 * builds a two-image gallery, commits the fragment synchronously and drains the main looper. It
 * then searches every text node under the window's decor view.
 */
package news.article

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.sylavel.android_analytics.AnalyticsManager
import com.sylavel.api.content.model.Image
import com.sylavel.api.content.model.ImageGallery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageGalleryFragmentTest {
    /**
     * Flattens a semantics tree depth-first, each node before its children, so every text in the
     * subtree can be searched in one list.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Returns the view itself if it is a ViewRootForTest, else tries each child in order.
     * runCatching absorbs the cast failure a non-group leaf raises, and firstNotNullOf throws if
     * no child holds a Compose root.
     */
    private fun root(view: View): ViewRootForTest =
        view as? ViewRootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { root(view.getChildAt(it)) }.getOrNull() }

    @Test
    fun galleryShowsItsTitleAndFirstPictureAndTracksItsPage() {
        val gallery = ImageGallery().apply {
            headline = "Festival line-up revealed"
            galleryImages = listOf(
                Image().apply { link = "http://localhost:8089/images/3003-1.png"; caption = "The main stage" },
                Image().apply { link = "http://localhost:8089/images/3003-2.png"; caption = "The night market" },
            )
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ImageGalleryFragment.newInstance(gallery, false, "brand", "site")).commitNow()
        // commitNow attaches the fragment, but posted work may remain; idling the main looper runs
        // it before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle()

        // The unmerged tree keeps each Text node's strings separate, not folded into a parent's.
        val texts = nodes(root(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // The message is the whole text list, so a failure shows what was on screen; the second
        // caption is not checked.
        assertTrue(texts.toString(), "Festival line-up revealed" in texts && "The main stage" in texts)
        val view = AnalyticsManager.getInstance().sent.last()
        // Reads the most recent entry in the manager's sent list.
        assertEquals(listOf("brand", "site", "Festival line-up revealed"), listOf(view.brand, view.site, view.name))
    }
}
