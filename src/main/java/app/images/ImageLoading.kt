/*
 * Loads the picture at an address into an image view, through Glide.
 */
package app.images

import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.loadImageUrl(url: String) {
    Glide.with(this).load(url).into(this)
}
