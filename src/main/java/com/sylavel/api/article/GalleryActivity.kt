/*
 * Shows an article's images full-screen on black in a horizontal pager. createIntent keeps only
 * the Image entries, packs them as a serializable ArrayList and clamps the start position.
 * onCreate reads both back, and each page shows its image at full width with the caption below it.
 */
package com.sylavel.api.article

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.sylavel.api.content.model.Image

/** An article's pictures full screen, to swipe through, starting at the one tapped. */
class GalleryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast assumes the extra was put by createIntent as an ArrayList of Image.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val images = intent.getSerializableExtra(EXTRA_IMAGES) as ArrayList<Image>
        val start = intent.getIntExtra(EXTRA_POSITION, 0)
        setContent {
            // The page count comes from the image list, and the pager opens at the position passed
            // in, which defaults to 0.
            val pagerState = rememberPagerState(initialPage = start) { images.size }
            HorizontalPager(pagerState, Modifier.fillMaxSize().background(Color.Black)) { page ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    AsyncImage(images[page].link, images[page].caption, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
                    // An image without a caption gets empty caption text.
                    Text(images[page].caption ?: "", Modifier.padding(16.dp), color = Color.White)
                }
            }
        }
    }

    companion object {
        private const val EXTRA_IMAGES = "gallery_images"
        private const val EXTRA_POSITION = "gallery_position"

        /** Null when there are no pictures to show. */
        @JvmStatic
        fun createIntent(context: Context, images: List<*>?, position: Int): Intent? {
            // A null list, or one with no Image left after filtering, returns null, so the caller
            // can skip opening the gallery.
            val pictures = images?.filterIsInstance<Image>()?.takeIf { it.isNotEmpty() } ?: return null
            return Intent(context, GalleryActivity::class.java)
                .putExtra(EXTRA_IMAGES, ArrayList(pictures))
                .putExtra(EXTRA_POSITION, position.coerceIn(0, pictures.size - 1))
        }
    }
}
