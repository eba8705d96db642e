/*
 * Describes one in-body ad slot by its ArticleMrecAd placement, an optional article ID and a
 * required route string, with value equality and hashing over the three in that order.
 */
package app.article.model;

import app.ads.ArticleMrecAd;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BodyAdvertisement extends UiModel {
    @Nullable
    private final String articleId;
    @NotNull
    private final ArticleMrecAd placement;
    @NotNull
    private final String route;

    /**
     * placement and route throw on null before any field is assigned; articleId may be null.
     */
    public BodyAdvertisement(@NotNull ArticleMrecAd placement, @Nullable String articleId, @NotNull String route) {
        super(null);
        Intrinsics.checkNotNullParameter(placement, "placement");
        Intrinsics.checkNotNullParameter(route, "route");
        this.placement = placement;
        this.articleId = articleId;
        this.route = route;
    }

    @Nullable
    public final String getArticleId() {
        return this.articleId;
    }

    @NotNull
    public final ArticleMrecAd getPlacement() {
        return this.placement;
    }

    @NotNull
    public final String getRoute() {
        return this.route;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BodyAdvertisement)) {
            return false;
        }
        BodyAdvertisement bodyAdvertisement = (BodyAdvertisement) obj;
        // placement is compared by reference with != rather than through equals, so two distinct
        // placement objects never match here even if their equals would agree; the other two
        // fields go through Intrinsics.areEqual.
        if (this.placement != bodyAdvertisement.placement) {
            return false;
        }
        if (!Intrinsics.areEqual(this.articleId, bodyAdvertisement.articleId)) {
            return false;
        }
        return Intrinsics.areEqual(this.route, bodyAdvertisement.route);
    }

    public int hashCode() {
        // Hash is (placement*31 + articleId)*31 + route, with a null articleId counting 0;
        // placement hash 5, no articleId and route hash 7 give 155*31+7 = 4812.
        int placementHash = this.placement.hashCode() * 31;
        String articleId = this.articleId;
        return ((placementHash + (articleId == null ? 0 : articleId.hashCode())) * 31) + this.route.hashCode();
    }

    @NotNull
    public String toString() {
        ArticleMrecAd articleMrecAd = this.placement;
        String articleId = this.articleId;
        String route = this.route;
        return "BodyAdvertisement(placement=" + articleMrecAd + ", articleId=" + articleId + ", route=" + route + ")";
    }
}
