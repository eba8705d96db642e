/*
 * Represents one promotional block by a required target URL and a required promo Image, compared
 * and hashed URL first, then image.
 */
package app.article.model;

import com.sylavel.api.content.model.Image;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BodyPromo extends UiModel {
    @NotNull
    private final String url;
    @NotNull
    private final Image promoImage;

    /**
     * Both arguments throw on null, url checked first, so getUrl and getPromoImage never return
     * null.
     */
    public BodyPromo(@NotNull String url, @NotNull Image promoImage) {
        super(null);
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(promoImage, "promoImage");
        this.url = url;
        this.promoImage = promoImage;
    }

    @NotNull
    public final Image getPromoImage() {
        return this.promoImage;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BodyPromo)) {
            return false;
        }
        BodyPromo bodyPromo = (BodyPromo) obj;
        if (!Intrinsics.areEqual(this.url, bodyPromo.url)) {
            return false;
        }
        // The image comparison relies on Image.equals through Intrinsics.areEqual, so two promos
        // match on the image exactly when that class says the images are equal.
        return Intrinsics.areEqual(this.promoImage, bodyPromo.promoImage);
    }

    public int hashCode() {
        return (this.url.hashCode() * 31) + this.promoImage.hashCode();
    }

    @NotNull
    public String toString() {
        return "BodyPromo(url=" + this.url + ", promoImage=" + this.promoImage + ")";
    }
}
