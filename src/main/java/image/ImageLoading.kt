package image

import android.widget.ImageView
import app.podcast2.ImageLoader

/** Loads the picture at url into this view (a null url leaves it as it is). */
fun ImageView.loadBitmap(url: String?) = ImageLoader.loadImage(this, url)
