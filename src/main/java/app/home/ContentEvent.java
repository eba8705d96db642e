/*
 * Defines the events the home content flow can emit, in three families: featured, hero and
 * carousel, with carousel lists as a further sub-family. Each concrete event carries its payload,
 * mostly a single Content or a raw List of news, sometimes with a title, collection or layout. The
 * abstract levels hold no state and only chain construction upward, each passing a null Kotlin
 * DefaultConstructorMarker to its parent. Only FeaturedNews and OpinionNews define value equality.
 * Every other event is equal only to itself.
 */
package app.home;

import com.sylavel.api.content.model.Content;
import com.sylavel.api.content.model.Layout;
import com.sylavel.taldatia.repo.model.config.CollectionId;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContentEvent {
    private ContentEvent() {
    }

    /**
     * The marker argument is never read. It only gives this public constructor a signature
     * distinct from the private no-argument one.
     */
    public ContentEvent(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    /**
     * The featured family covers single featured items being selected, clicked or loaded, and
     * whole featured or opinion lists.
     */
    public abstract static class FeaturedEvent extends ContentEvent {
        private FeaturedEvent() {
            super((DefaultConstructorMarker)null);
        }

        public FeaturedEvent(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Carries one required Content. With no equals override, two selections of the same
         * content compare unequal, so de-duplicating events by equality keeps both.
         */
        public static final class FeaturedContentSelected extends FeaturedEvent {
            private final Content news;

            public FeaturedContentSelected(Content news) {
                super((DefaultConstructorMarker)null);
                Intrinsics.checkNotNullParameter(news, "news");
                this.news = news;
            }

            public final Content getNews() {
                return this.news;
            }
        }

        /**
         * Like FeaturedContentSelected, it holds one required Content and is equal only to itself.
         */
        public static final class FeaturedContentClicked extends FeaturedEvent {
            private final Content news;

            public FeaturedContentClicked(Content news) {
                super((DefaultConstructorMarker)null);
                Intrinsics.checkNotNullParameter(news, "news");
                this.news = news;
            }

            public final Content getNews() {
                return this.news;
            }
        }

        /**
         * Holds a featured list together with the collection it came from. Both are required and
         * both take part in equality.
         */
        public static final class FeaturedNews extends FeaturedEvent {
            private final List news;
            private final CollectionId collection;

            public FeaturedNews(List news, CollectionId collection) {
                super((DefaultConstructorMarker)null);
                Intrinsics.checkNotNullParameter(news, "news");
                Intrinsics.checkNotNullParameter(collection, "collection");
                this.news = news;
                this.collection = collection;
            }

            public final List getNews() {
                return this.news;
            }

            public final CollectionId getCollection() {
                return this.collection;
            }

            /**
             * Value equality over news and then collection: emitting an equal list for an equal
             * collection again produces an equal event.
             */
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof FeaturedNews)) {
                    return false;
                } else {
                    FeaturedNews that = (FeaturedNews)other;
                    if (!Intrinsics.areEqual(this.news, that.news)) {
                        return false;
                    } else {
                        return Intrinsics.areEqual(this.collection, that.collection);
                    }
                }
            }

            public int hashCode() {
                // Computed as news hash times 31 plus collection hash, consistent with equals.
                return this.news.hashCode() * 31 + this.collection.hashCode();
            }

            public String toString() {
                List news = this.news;
                CollectionId collection = this.collection;
                return "FeaturedNews(news=" + news + ", collection=" + collection + ")";
            }
        }

        /**
         * Only the list is compared and hashed, so two OpinionNews holding equal but distinct list
         * instances are equal.
         */
        public static final class OpinionNews extends FeaturedEvent {
            private final List news;

            public OpinionNews(List news) {
                super((DefaultConstructorMarker)null);
                Intrinsics.checkNotNullParameter(news, "news");
                this.news = news;
            }

            public final List getNews() {
                return this.news;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof OpinionNews)) {
                    return false;
                } else {
                    OpinionNews that = (OpinionNews)other;
                    return Intrinsics.areEqual(this.news, that.news);
                }
            }

            public int hashCode() {
                return this.news.hashCode();
            }

            public String toString() {
                List news = this.news;
                return "OpinionNews(news=" + news + ")";
            }
        }

        /**
         * One required Content, with identity equality like the other single-item featured events.
         */
        public static final class FeaturedContentLoaded extends FeaturedEvent {
            private final Content news;

            public FeaturedContentLoaded(Content news) {
                super((DefaultConstructorMarker)null);
                Intrinsics.checkNotNullParameter(news, "news");
                this.news = news;
            }

            public final Content getNews() {
                return this.news;
            }
        }
    }

    /**
     * The hero family has two single-Content events, clicked and loaded, and neither defines value
     * equality.
     */
    public abstract static class HeroEvent extends ContentEvent {
        private HeroEvent() {
            super((DefaultConstructorMarker)null);
        }

        public HeroEvent(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public static final class HeroContentClicked extends HeroEvent {
            private final Content news;

            public HeroContentClicked(Content news) {
                super((DefaultConstructorMarker)null);
                Intrinsics.checkNotNullParameter(news, "news");
                this.news = news;
            }

            public final Content getNews() {
                return this.news;
            }
        }

        public static final class HeroContentLoaded extends HeroEvent {
            private final Content news;

            public HeroContentLoaded(Content news) {
                super((DefaultConstructorMarker)null);
                Intrinsics.checkNotNullParameter(news, "news");
                this.news = news;
            }

            public final Content getNews() {
                return this.news;
            }
        }
    }

    /**
     * The carousel family covers single items, titled lists, layout-based news and the
     * lists-of-lists sub-family.
     */
    public abstract static class CarouselEvent extends ContentEvent {
        private CarouselEvent() {
            super((DefaultConstructorMarker)null);
        }

        public CarouselEvent(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * The title is optional: it is stored without a null check, unlike news.
         */
        public static final class CarouselContentLoaded extends CarouselEvent {
            private final Content news;
            private final String title;

            public CarouselContentLoaded(Content news, String title) {
                super((DefaultConstructorMarker)null);
                Intrinsics.checkNotNullParameter(news, "news");
                this.news = news;
                this.title = title;
            }

            // Bit 2 of mask leaves the title out.
            public CarouselContentLoaded(Content news, String title, int mask, DefaultConstructorMarker marker) {
                // Example: with mask 2 the stored title is null whatever was passed. With mask 0
                // the given title is kept. Other bits have no effect because news has no default.
                this(news, (mask & 2) != 0 ? null : title);
            }

            public final Content getNews() {
                return this.news;
            }
        }

        public static final class CarouselContentClicked extends CarouselEvent {
            private final Content news;

            public CarouselContentClicked(Content news) {
                super((DefaultConstructorMarker)null);
                Intrinsics.checkNotNullParameter(news, "news");
                this.news = news;
            }

            public final Content getNews() {
                return this.news;
            }
        }

        /**
         * Same shape as CarouselListLoaded: a required list, an optional title and identity
         * equality.
         */
        public static final class CarouselListWithTitle extends CarouselEvent {
            private final List news;
            private final String title;

            public CarouselListWithTitle(List news, String title) {
                super((DefaultConstructorMarker)null);
                Intrinsics.checkNotNullParameter(news, "news");
                this.news = news;
                this.title = title;
            }

            public final List getNews() {
                return this.news;
            }

            public final String getTitle() {
                return this.title;
            }
        }

        public static final class CarouselItemSelected extends CarouselEvent {
            private final Content news;

            public CarouselItemSelected(Content news) {
                super((DefaultConstructorMarker)null);
                Intrinsics.checkNotNullParameter(news, "news");
                this.news = news;
            }

            public final Content getNews() {
                return this.news;
            }
        }

        /**
         * Adds one more abstract level under CarouselEvent, so all list-of-lists events share a
         * single type.
         */
        public abstract static class CarouselListsEvent extends CarouselEvent {
            private CarouselListsEvent() {
                super((DefaultConstructorMarker)null);
            }

            public CarouselListsEvent(DefaultConstructorMarker $constructor_marker) {
                this();
            }

            public static final class CarouselListsLoaded extends CarouselListsEvent {
                private final List news;
                private final List lists;

                /**
                 * news must be non-null, while lists is stored without a check and may be null.
                 */
                public CarouselListsLoaded(List news, List lists) {
                    super((DefaultConstructorMarker)null);
                    Intrinsics.checkNotNullParameter(news, "news");
                    this.news = news;
                    this.lists = lists;
                }

                public final List getNews() {
                    return this.news;
                }
            }
        }

        /**
         * Unlike the other titled carousel events, the title here is required, and a null
         * layoutTitle fails at construction.
         */
        public static final class LayoutNewsLoaded extends CarouselEvent {
            private final List news;
            private final String layoutTitle;

            public LayoutNewsLoaded(List news, String layoutTitle) {
                super((DefaultConstructorMarker)null);
                Intrinsics.checkNotNullParameter(news, "news");
                Intrinsics.checkNotNullParameter(layoutTitle, "layoutTitle");
                this.news = news;
                this.layoutTitle = layoutTitle;
            }

            public final String getLayoutTitle() {
                return this.layoutTitle;
            }

            public final List getNews() {
                return this.news;
            }
        }

        /**
         * Carries a whole Layout rather than news taken out of it. The layout must be non-null.
         */
        public static final class CarouselLayoutLoaded extends CarouselEvent {
            private final Layout layout;

            public CarouselLayoutLoaded(Layout layout) {
                super((DefaultConstructorMarker)null);
                Intrinsics.checkNotNullParameter(layout, "layout");
                this.layout = layout;
            }

            public final Layout getLayout() {
                return this.layout;
            }
        }

        /**
         * A required list with an optional title. It is equal only to itself.
         */
        public static final class CarouselListLoaded extends CarouselEvent {
            private final List news;
            private final String title;

            public CarouselListLoaded(List news, String title) {
                super((DefaultConstructorMarker)null);
                Intrinsics.checkNotNullParameter(news, "news");
                this.news = news;
                this.title = title;
            }

            public final List getNews() {
                return this.news;
            }

            public final String getTitle() {
                return this.title;
            }
        }
    }
}
