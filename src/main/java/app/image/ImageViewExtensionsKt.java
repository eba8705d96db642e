/*
 * Static helpers load an image from a URL into an ImageView through Glide, either directly or as a
 * bitmap that is wrapped in a drawable here.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

public abstract class ImageViewExtensionsKt {
    public static final void loadUrl(ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static final void loadBitmap(final ImageView imageView, final String url) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // Asks Glide for a 2 by 2 pixel target instead of the view's measured size, then sets the
        // result as a BitmapDrawable built with the view's resources.
        Glide.with(imageView.getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>(2, 2) {
            @Override
            public void onLoadCleared(Drawable placeholder) {
                // Clears the drawable when Glide releases the bitmap, so the view stops showing a
                // resource Glide may reuse.
                imageView.setImageDrawable(null);
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Intrinsics.checkNotNullParameter(resource, "resource");
                imageView.setImageDrawable(new BitmapDrawable(imageView.getContext().getResources(), resource));
            }
        });
    }
}
