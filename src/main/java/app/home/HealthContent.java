/*
 * Describes one health carousel: a route, a title, its stories and a position number. All four
 * take part in equality and hashing.
 */
package app.home;

import com.sylavel.api.content.model.NewsStory;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HealthContent {
    private final String route;
    private final String title;
    private final List<NewsStory> newsStoryList;
    /**
     * Stored as given, with no range check, so negative or duplicate values are kept unchanged.
     */
    private final int order;

    /**
     * route, title and the list must be non-null. The list is kept by reference, not copied.
     */
    public HealthContent(String route, String title, List newsStoryList, int order) {
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(newsStoryList, "newsStoryList");
        this.route = route;
        this.title = title;
        this.newsStoryList = newsStoryList;
        this.order = order;
    }

    public final List<NewsStory> getNewsStoryList() {
        return this.newsStoryList;
    }

    public final int getOrder() {
        return this.order;
    }

    public final String getRoute() {
        return this.route;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HealthContent)) {
            return false;
        } else {
            HealthContent that = (HealthContent)other;
            if (!Intrinsics.areEqual(this.route, that.route)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.newsStoryList, that.newsStoryList)) {
                return false;
            } else {
                // order is compared last, so two entries with the same route, title and stories
                // but different positions are unequal.
                return this.order == that.order;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds route, title, list and order with multiplier 31. With hashes r, t and l and order
        // 2, the result is ((r*31+t)*31+l)*31+2, because Integer.hashCode of an int is the int
        // itself.
        return ((this.route.hashCode() * 31 + this.title.hashCode()) * 31 + this.newsStoryList.hashCode()) * 31 + Integer.hashCode(this.order);
    }

    @Override
    public String toString() {
        String route = this.route;
        String title = this.title;
        List newsStoryList = this.newsStoryList;
        int order = this.order;
        return "HealthContent(route=" + route + ", title=" + title + ", newsStoryList=" + newsStoryList + ", order=" + order + ")";
    }
}
