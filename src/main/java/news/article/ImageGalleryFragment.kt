/*
 * Shows a gallery story as a full-page Compose screen. newInstance packs the gallery, brand and
 * site into the fragment's arguments, and those arguments are the fragment's only state: the
 * gallery getter reads the gallery back from them, onCreateView draws the headline over a
 * horizontal pager of images with captions, and onResume tracks a page view. The fragment must
 * therefore be created through newInstance; when the system recreates it, Android restores the
 * saved arguments, so the same data comes back.
 */
package news.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import basecompose.BaseComposeActivity
import coil.compose.AsyncImage
import com.sylavel.android_analytics.AnalyticsManager
import com.sylavel.api.content.model.ImageGallery

/**
 * A gallery story as a page of the article pager: its title, then its pictures one at a time with
 * their captions, to swipe through. Each time it shows, a page view is tracked under the brand and
 * site it was made for.
 */
class ImageGalleryFragment : Fragment() {

    /**
     * Reads the gallery afresh from the arguments on each access. requireArguments throws if the
     * fragment was not made through newInstance, and the cast fails if the stored value is not an
     * ImageGallery.
     */
    private val gallery: ImageGallery
        get() = requireArguments().getSerializable(ARG_GALLERY) as ImageGallery

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Copies the gallery into a local once, so the composition below captures that value
            // instead of deserialising the arguments again.
            val gallery = gallery
            // A gallery with no image list gives an empty pager: the page count is 0, the page
            // lambda never runs, and only the headline shows.
            val images = gallery.galleryImages.orEmpty()
            setContent {
                BaseComposeActivity {
                    Column(Modifier.fillMaxSize().background(Color.Black)) {
                        Text(gallery.headline ?: "", Modifier.padding(16.dp), color = Color.White)
                        // The pager takes the height left under the headline. Its page count comes
                        // from images.size, so 5 images give pages 0 to 4, each indexing
                        // images[page] directly.
                        HorizontalPager(rememberPagerState { images.size }, Modifier.fillMaxWidth().weight(1f)) { page ->
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                // The caption doubles as the image's content description.
                                AsyncImage(images[page].link, images[page].caption, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
                                Text(images[page].caption ?: "", Modifier.padding(16.dp), color = Color.White)
                            }
                        }
                    }
                }
            }
        }

    override fun onResume() {
        super.onResume()
        val arguments = requireArguments()
        // Runs every time the fragment resumes, so each return to it counts as a new view. Brand
        // and site come back as null if the arguments lack them.
        AnalyticsManager.getInstance().trackPageView(
            context, arguments.getString(ARG_BRAND), arguments.getString(ARG_SITE), gallery.headline, gallery.primarySection?.route
        )
    }

    /**
     * newInstance stores the fragment's arguments under these keys, and the getter and onResume
     * read them back. The gallery goes in as a Serializable, which is why the getter uses
     * getSerializable.
     */
    companion object {
        private const val ARG_GALLERY = "arg_image_gallery"
        private const val ARG_BRAND = "arg_brand_name"
        private const val ARG_SITE = "arg_site_name"

        /** [isTablet]: whether the device takes the tablet layouts (the gallery fills the page on both). */
        fun newInstance(imageGallery: ImageGallery, isTablet: Boolean, brandName: String, siteName: String): ImageGalleryFragment =
            ImageGalleryFragment().apply {
                arguments = bundleOf(ARG_GALLERY to imageGallery, ARG_BRAND to brandName, ARG_SITE to siteName)
            }
    }
}
