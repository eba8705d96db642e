/*
 * Pairs a configured section with the list of news shown for it. Equality and hashing use both.
 */
package app.home;

import com.sylavel.taldatia.repo.model.config.Section;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselNews {
    private final Section section;
    /**
     * A raw List, so element types are not checked here. The list is kept by reference, not
     * copied, so later changes made by its owner show through getNews and alter equals and
     * hashCode.
     */
    private final List news;

    public CarouselNews(Section section, List news) {
        Intrinsics.checkNotNullParameter(section, "section");
        Intrinsics.checkNotNullParameter(news, "news");
        this.section = section;
        this.news = news;
    }

    public final List getNews() {
        return this.news;
    }

    public final Section getSection() {
        return this.section;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CarouselNews)) {
            return false;
        } else {
            CarouselNews that = (CarouselNews)other;
            if (!Intrinsics.areEqual(this.section, that.section)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.news, that.news);
            }
        }
    }

    @Override
    public int hashCode() {
        // Computed as section hash times 31 plus news hash, in the same order equals checks.
        return this.section.hashCode() * 31 + this.news.hashCode();
    }

    @Override
    public String toString() {
        Section section = this.section;
        List news = this.news;
        return "CarouselNews(section=" + section + ", news=" + news + ")";
    }
}
