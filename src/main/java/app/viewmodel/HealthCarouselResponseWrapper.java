/*
 * Holds a news list together with its health-topics carousel config, with equality, hash and text
 * form all based on both fields.
 */
package app.viewmodel;

import com.sylavel.handset.config.HealthTopicsCarousel;

import java.util.List;

import u60.t_2;

public final class HealthCarouselResponseWrapper {

    private final List news;
    private final HealthTopicsCarousel carousalConfig;
    public HealthCarouselResponseWrapper(List news, HealthTopicsCarousel carousalConfig) {
        t_2.h(news, "news");
        t_2.h(carousalConfig, "carousalConfig");

        this.news = news;
        this.carousalConfig = carousalConfig;
    }

    public final List getNews() {
        return this.news;
    }

    public final HealthTopicsCarousel getCarousalConfig() {
        return this.carousalConfig;
    }

    /**
     * Equal when other is this same object, or another wrapper whose news and config both pass
     * t_2.c against this one's.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HealthCarouselResponseWrapper) {
                HealthCarouselResponseWrapper that = (HealthCarouselResponseWrapper) other;
                if (t_2.c(this.news, that.news) && t_2.c(this.carousalConfig, that.carousalConfig)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Combines the two hashes as news hash times 31 plus config hash. For example, hashes 2
        // and 5 give 2 * 31 + 5 = 67, so swapping the two values gives a different result.
        return this.news.hashCode() * 31 + this.carousalConfig.hashCode();
    }

    public String toString() {
        List news = this.news;
        HealthTopicsCarousel carousalConfig = this.carousalConfig;
        StringBuilder builder = new StringBuilder();
        builder.append("HealthCarousalResponseWrapper(news=");
        builder.append(news);
        builder.append(", carousalConfig=");
        builder.append(carousalConfig);
        builder.append(")");
        return builder.toString();
    }
}
