/*
 * Loads the image at a URL into an ImageView through Glide, and does nothing when the URL is null.
 */
package app.podcast2;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public abstract class ImageLoader {

    public static void loadImage(ImageView imageView, String url) {
        if (url != null) {
            Glide.with(imageView.getContext())
                    .load(url)
                    .into(imageView);
        }
    }
}
