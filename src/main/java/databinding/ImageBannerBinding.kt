/*
 * Binds an already inflated banner row by resolving its picture and tap indicator once; bind
 * inflates nothing, and a missing id throws IllegalArgumentException.
 */
package databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import com.sylavel.couriermail.R

/** The views of section_item_image_banner.xml: the banner's picture and its tap indicator. */
class ImageBannerBinding private constructor(val root: View) {
    @JvmField
    val bannerImage: AppCompatImageView = ViewCompat.requireViewById(root, R.id.banner_image)
    @JvmField
    val clickIndicator: View = ViewCompat.requireViewById(root, R.id.click_indicator)

    companion object {
        @JvmStatic
        fun bind(root: View) = ImageBannerBinding(root)
    }
}
