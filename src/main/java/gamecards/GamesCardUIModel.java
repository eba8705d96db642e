/*
 * Holds one games card's title, icon, slug and url as an immutable value whose equality, hash and
 * string forms use only those four fields and never the unique key kept by BaseGamesCardModel.
 */
package gamecards;

import games.card.BaseGamesCardModel;
import kotlin.jvm.internal.Intrinsics;

public final class GamesCardUIModel extends BaseGamesCardModel {
    private final String icon;
    private final String slug;
    private final String title;
    private final String url;

    public GamesCardUIModel(String title, String icon, String slug, String url) {
        // Bit 1 of the second argument makes the base class generate a random UUID key and ignore
        // the null passed here, so each instance gets a fresh key even when its four fields match
        // another card's.
        super(null, 1, null);
        this.title = title;
        this.icon = icon;
        this.slug = slug;
        this.url = url;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GamesCardUIModel)) {
            return false;
        }
        GamesCardUIModel gamesCardUiModel = (GamesCardUIModel) other;
        // Intrinsics.areEqual treats two nulls as equal, so cards with the same nullable fields
        // compare equal; the unique key is left out here, as it is in hashCode.
        if (!Intrinsics.areEqual(this.title, gamesCardUiModel.title) || !Intrinsics.areEqual(this.icon, gamesCardUiModel.icon) || !Intrinsics.areEqual(this.slug, gamesCardUiModel.slug) || !Intrinsics.areEqual(this.url, gamesCardUiModel.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String titleValue = this.title;
        int urlHash = 0;
        // Fields are folded in the order title, icon, slug, url with multiplier 31 and null
        // counting as 0; for title "a" (hash 97) and the rest null the result is ((97*31)*31)*31 =
        // 2889727.
        int titlePart = (titleValue == null ? 0 : titleValue.hashCode()) * 31;
        String iconValue = this.icon;
        int iconPart = (titlePart + (iconValue == null ? 0 : iconValue.hashCode())) * 31;
        String slugValue = this.slug;
        int slugPart = (iconPart + (slugValue == null ? 0 : slugValue.hashCode())) * 31;
        String urlValue = this.url;
        if (urlValue != null) {
            urlHash = urlValue.hashCode();
        }
        return slugPart + urlHash;
    }

    @Override
    public String toString() {
        return "GamesCardUIModel(title=" + this.title + ", icon=" + this.icon + ", slug=" + this.slug + ", url=" + this.url + ')';
    }
}
