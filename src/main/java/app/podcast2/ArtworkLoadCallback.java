package app.podcast2;

import android.graphics.Bitmap;

/** The answer of AudioUtils.loadArtwork: the loaded picture, or that it could not be loaded. */
public interface ArtworkLoadCallback {
    void onLoaded(Bitmap result);

    void onLoadFailed();
}
