/*
 * Turns a live post's image parts into gallery images and starts the gallery at the first one.
 */
package util

import android.content.Context
import com.sylavel.api.article.GalleryActivity
import com.sylavel.api.content.model.Image
import com.sylavel.api.content.model.calvinex.CalviNex

/** Opens what a tapped live post shows: its pictures full screen. */
object ContentNavigator {
    @JvmStatic
    fun open(context: Context?, content: CalviNex.Content) {
        context ?: return
        // Image parts whose value is null or empty are skipped, and a missing body counts as
        // empty.
        val images = content.plainBody.orEmpty().filter { it.isImage && !it.value.isNullOrEmpty() }
            .map { part -> Image().apply { link = part.value } }
        GalleryActivity.createIntent(context, images, 0)?.let { context.startActivity(it) }
    }
}
