/*
 * Bundles a featured carousel's config with its stories. The config may be missing but the list
 * may not, and equality covers both.
 */
package app.home;

import com.sylavel.api.content.model.NewsStory;
import com.sylavel.taldatia.repo.model.config.FeaturedCarouselConfig;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FeaturedCarouselNews {
    /**
     * Nullable: the constructor does not check it, and equals and hashCode accept null as an
     * ordinary value.
     */
    private final FeaturedCarouselConfig config;

    private final List<NewsStory> news;

    /**
     * news arrives as a raw List but is exposed as List<NewsStory>, so element types are not
     * checked when it is stored.
     */
    public FeaturedCarouselNews(FeaturedCarouselConfig config, List news) {
        Intrinsics.checkNotNullParameter(news, "news");
        this.config = config;
        this.news = news;
    }

    public final FeaturedCarouselConfig getConfig() {
        return this.config;
    }

    public final List<NewsStory> getNews() {
        return this.news;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FeaturedCarouselNews)) {
            return false;
        } else {
            FeaturedCarouselNews that = (FeaturedCarouselNews)other;
            if (!Intrinsics.areEqual(this.config, that.config)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.news, that.news);
            }
        }
    }

    @Override
    public int hashCode() {
        FeaturedCarouselConfig config = this.config;
        // A null config contributes 0. For example, (null, stories) hashes to stories.hashCode(),
        // while equals still tells it apart from any non-null config.
        return ((config == null ? 0 : config.hashCode()) * 31) + this.news.hashCode();
    }

    @Override
    public String toString() {
        FeaturedCarouselConfig config = this.config;
        List news = this.news;
        return "FeaturedCarouselNews(config=" + config + ", news=" + news + ")";
    }
}
