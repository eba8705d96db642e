/*
 * Defines the closed set of value types that each describe one block of a scrolling feed:
 * single-story cards, carousels, section headers, spacers, dividers, widgets, weather and score
 * cards. FeedBlock and the nested ContentBlock are both sealed, with private constructors, so the
 * nested subtypes declared here are the only ones. OverlayBlock, CompartmentBlock and
 * ElementsBlock hold other blocks inside themselves. Most types compute equals, hashCode and
 * toString from their fields, so blocks compare by content. Constructors that take an int mask
 * fill in defaults, most often a fresh random UUID as the id, for each argument whose bit is set.
 */
package app.feed.blocks;

import article.ArticleSourceResult;
import app.cricket.ScoreResult;
import app.home.CarouselNews;
import com.news.weather.model.WeatherToday;
import com.sylavel.api.content.model.NewsStory;
import com.sylavel.api.sports.v2.models.common.Round;
import com.sylavel.taldatia.repo.model.config.Section;
import com.sylavel.taldatia.repo.model.config.Widget;
import com.sylavel.taldatia.topstories.R;
import d3.h_2;
import g60.s_2;
import o1.o1_2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import u60.Intrinsics;

import java.util.List;
import java.util.UUID;

/**
 * With no permits clause, Java permits exactly the direct subclasses declared in this compilation
 * unit, so a new block type has to be declared in this file, and a pattern switch over FeedBlock
 * with no default branch stops compiling until it handles the new type.
 */
public abstract sealed class FeedBlock {

    /**
     * Private, so only code inside FeedBlock's body can call it; that closes the hierarchy to the
     * outside even apart from the sealed modifier.
     */
    private FeedBlock() {
    }

    /**
     * The marker argument carries no data and is never read. Subclasses pass null here, through
     * super(null), only to reach the private no-argument constructor by a distinct signature.
     */
    public /* synthetic */ FeedBlock(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Pairs one story with a string id. Equality covers both fields, so two blocks built for the
     * same story but with different ids are unequal, and every block made through the mask
     * overload gets an id of its own.
     */
    public static final class HorizontalCalviNexValsaRa extends ContentBlock {
        /**
         * Final and part of equals and hashCode, so a block's identity in any hashed collection
         * stays fixed after construction.
         */
        private final String id;
        private final NewsStory newsStory;

        /**
         * Stores both arguments exactly as given; an id is generated only in the mask overload
         * below, never here.
         */
        public HorizontalCalviNexValsaRa(NewsStory newsStory, String id) {
            Intrinsics.h(newsStory, "newsStory");
            Intrinsics.h(id, "id");
            this.newsStory = newsStory;
            this.id = id;
        }

        // Bit 2 of mask: id was not given, so a random one is generated.
        public /* synthetic */ HorizontalCalviNexValsaRa(NewsStory newsStory, String id, int mask, DefaultConstructorMarker marker) {
            this(newsStory, (mask & 2) != 0 ? UUID.randomUUID().toString() : id);
        }

        public final NewsStory getNewsStory() {
            return newsStory;
        }

        /**
         * Checks reference identity first, then type. The instanceof test also returns false for
         * null, because null is never an instance of a type. Last, the story and then the id are
         * passed to Intrinsics.c, and both comparisons must succeed.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HorizontalCalviNexValsaRa)) {
                return false;
            }
            HorizontalCalviNexValsaRa horizontalCalviNexValsaRa = (HorizontalCalviNexValsaRa) obj;
            if (Intrinsics.c(this.newsStory, horizontalCalviNexValsaRa.newsStory) && Intrinsics.c(this.id, horizontalCalviNexValsaRa.id)) {
                return true;
            }
            return false;
        }

        /**
         * Uses the usual 31-multiplier combination in the same field order as equals. For example,
         * a story hash of 10 and an id hash of 5 give 10*31+5 = 315; large values wrap silently in
         * int arithmetic, which keeps the result consistent with equals.
         */
        public int hashCode() {
            return (this.newsStory.hashCode() * 31) + this.id.hashCode();
        }

        /**
         * Embeds the story's own toString output, so the text is only as detailed as NewsStory
         * makes it.
         */
        public String toString() {
            return "HorizontalCalviNexValsaRa(newsStory=" + this.newsStory + ", id=" + this.id + ")";
        }
    }

    /**
     * Same shape as HorizontalCalviNexValsaRa, but equals tests for its own class, so a block of
     * this type never equals a HorizontalCalviNexValsaRa, even one holding the same story and id.
     */
    public static final class SmallHorizontalThumbnailValsaRa extends ContentBlock {
        private final String id;
        private final NewsStory newsStory;

        public SmallHorizontalThumbnailValsaRa(NewsStory newsStory, String id) {
            Intrinsics.h(newsStory, "newsStory");
            Intrinsics.h(id, "id");
            this.newsStory = newsStory;
            this.id = id;
        }

        /**
         * With mask 2 the id argument is ignored and replaced by a random UUID string; with mask 0
         * the id is used as passed. Other bits of mask have no effect here.
         */
        public /* synthetic */ SmallHorizontalThumbnailValsaRa(NewsStory newsStory, String id, int mask, DefaultConstructorMarker marker) {
            this(newsStory, (mask & 2) != 0 ? UUID.randomUUID().toString() : id);
        }

        public final NewsStory getNewsStory() {
            return newsStory;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SmallHorizontalThumbnailValsaRa)) {
                return false;
            }
            SmallHorizontalThumbnailValsaRa smallHorizontalThumbnailValsaRa = (SmallHorizontalThumbnailValsaRa) obj;
            if (Intrinsics.c(this.newsStory, smallHorizontalThumbnailValsaRa.newsStory) && Intrinsics.c(this.id, smallHorizontalThumbnailValsaRa.id)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            return (this.newsStory.hashCode() * 31) + this.id.hashCode();
        }

        public String toString() {
            return "SmallHorizontalThumbnailValsaRa(newsStory=" + this.newsStory + ", id=" + this.id + ")";
        }
    }

    /**
     * Adds an isOnDefcon flag to the story-and-id pair. The flag takes part in equality, so the
     * same story shown with and without the flag gives two unequal blocks.
     */
    public static final class MediumHorizontalThumbnailValsaRa extends ContentBlock {
        private final String id;
        /**
         * Defaults to false when the mask overload is used with bit 4 set.
         */
        private final boolean isOnDefcon;
        private final NewsStory newsStory;

        public MediumHorizontalThumbnailValsaRa(NewsStory newsStory, String id, boolean isOnDefcon) {
            Intrinsics.h(newsStory, "newsStory");
            Intrinsics.h(id, "id");
            this.newsStory = newsStory;
            this.id = id;
            this.isOnDefcon = isOnDefcon;
        }

        /**
         * Bits follow parameter positions: 2 for id, the second parameter, and 4 for isOnDefcon,
         * the third. For example, mask 6 yields a random id and isOnDefcon false whatever was
         * passed; mask 4 keeps the given id but forces false.
         */
        public /* synthetic */ MediumHorizontalThumbnailValsaRa(NewsStory newsStory, String id, boolean isOnDefcon, int mask, DefaultConstructorMarker marker) {
            this(newsStory, (mask & 2) != 0 ? UUID.randomUUID().toString() : id, (mask & 4) != 0 ? false : isOnDefcon);
        }

        public final NewsStory getNewsStory() {
            return newsStory;
        }

        public final boolean isOnDefcon() {
            return isOnDefcon;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MediumHorizontalThumbnailValsaRa)) {
                return false;
            }
            MediumHorizontalThumbnailValsaRa mediumHorizontalThumbnailValsaRa = (MediumHorizontalThumbnailValsaRa) obj;
            // All three fields must match, the story through Intrinsics.c and the flag by plain
            // boolean comparison.
            if (Intrinsics.c(this.newsStory, mediumHorizontalThumbnailValsaRa.newsStory) && Intrinsics.c(this.id, mediumHorizontalThumbnailValsaRa.id) && this.isOnDefcon == mediumHorizontalThumbnailValsaRa.isOnDefcon) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // Worked example: story hash 1, id hash 2 and flag true give
            // (1*31+2)*31+Boolean.hashCode(true) = 33*31+1231 = 1023+1231 = 2254; with the flag
            // false the last term is 1237, giving 2260.
            return (((this.newsStory.hashCode() * 31) + this.id.hashCode()) * 31) + Boolean.hashCode(this.isOnDefcon);
        }

        public String toString() {
            return "MediumHorizontalThumbnailValsaRa(newsStory=" + this.newsStory + ", id=" + this.id + ", isOnDefcon=" + this.isOnDefcon + ")";
        }
    }

    /**
     * Holds a story, an ad-visibility flag and an id. The parameter order differs from its
     * siblings, with the flag second and the id third, which also shifts the mask bit that
     * controls the id.
     */
    public static final class CalviNexValsaRa extends ContentBlock {
        private final String id;
        private final boolean isAdVisible;
        private final NewsStory newsStory;

        /**
         * Argument order is story, flag, id, unlike most single-story blocks here, which take
         * story then id; swapping the flag and the id will not compile, but callers that build
         * these reflectively or by position need to follow this order.
         */
        public CalviNexValsaRa(NewsStory newsStory, boolean isAdVisible, String id) {
            Intrinsics.h(newsStory, "newsStory");
            Intrinsics.h(id, "id");
            this.newsStory = newsStory;
            this.isAdVisible = isAdVisible;
            this.id = id;
        }

        /**
         * The id is the third parameter, so bit 4, not bit 2, triggers the random UUID. The flag
         * has no default: bit 2 is never tested, so isAdVisible is always taken from the argument.
         */
        public /* synthetic */ CalviNexValsaRa(NewsStory newsStory, boolean isAdVisible, String id, int mask, DefaultConstructorMarker marker) {
            this(newsStory, isAdVisible, (mask & 4) != 0 ? UUID.randomUUID().toString() : id);
        }

        public final NewsStory getNewsStory() {
            return newsStory;
        }

        public final boolean isAdVisible() {
            return isAdVisible;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CalviNexValsaRa)) {
                return false;
            }
            CalviNexValsaRa calviNexValsaRa = (CalviNexValsaRa) obj;
            if (Intrinsics.c(this.newsStory, calviNexValsaRa.newsStory) && this.isAdVisible == calviNexValsaRa.isAdVisible && Intrinsics.c(this.id, calviNexValsaRa.id)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // Fields are combined in constructor order (story, flag, id), so the same values give
            // a different hash than MediumHorizontalThumbnailValsaRa would. This does no harm,
            // because blocks of different classes are never equal.
            return (((this.newsStory.hashCode() * 31) + Boolean.hashCode(this.isAdVisible)) * 31) + this.id.hashCode();
        }

        public String toString() {
            return "CalviNexValsaRa(newsStory=" + this.newsStory + ", isAdVisible=" + this.isAdVisible + ", id=" + this.id + ")";
        }
    }

    /**
     * Another story-and-id block, distinguished from the other card types only by its class;
     * equals, hashCode and id generation follow the same story-then-id pattern.
     */
    public static final class HeroValsaRa extends ContentBlock {
        private final String id;
        private final NewsStory newsStory;

        public HeroValsaRa(NewsStory newsStory, String id) {
            Intrinsics.h(newsStory, "newsStory");
            Intrinsics.h(id, "id");
            this.newsStory = newsStory;
            this.id = id;
        }

        /**
         * Mask bit 2 swaps the id argument for a new random UUID string, so each call with that
         * bit produces a block unequal to any earlier one.
         */
        public /* synthetic */ HeroValsaRa(NewsStory newsStory, String id, int mask, DefaultConstructorMarker marker) {
            this(newsStory, (mask & 2) != 0 ? UUID.randomUUID().toString() : id);
        }

        public final NewsStory getNewsStory() {
            return newsStory;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HeroValsaRa)) {
                return false;
            }
            HeroValsaRa heroValsaRa = (HeroValsaRa) obj;
            if (Intrinsics.c(this.newsStory, heroValsaRa.newsStory) && Intrinsics.c(this.id, heroValsaRa.id)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            return (this.newsStory.hashCode() * 31) + this.id.hashCode();
        }

        public String toString() {
            return "HeroValsaRa(newsStory=" + this.newsStory + ", id=" + this.id + ")";
        }
    }

    /**
     * Holds its story in a field named news rather than newsStory, and the getter and the toString
     * label follow that name, which matters to code that reads the text form.
     */
    public static final class VideoHeroSection extends ContentBlock {
        private final String id;
        private final NewsStory news;

        public VideoHeroSection(NewsStory news, String id) {
            Intrinsics.h(news, "news");
            Intrinsics.h(id, "id");
            this.news = news;
            this.id = id;
        }

        public /* synthetic */ VideoHeroSection(NewsStory newsStory, String id, int mask, DefaultConstructorMarker marker) {
            this(newsStory, (mask & 2) != 0 ? UUID.randomUUID().toString() : id);
        }

        /**
         * Returns the story passed as the first constructor argument; the getter name differs from
         * the getNewsStory used by most sibling blocks.
         */
        public final NewsStory getNews() {
            return news;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VideoHeroSection)) {
                return false;
            }
            VideoHeroSection videoHeroSection = (VideoHeroSection) obj;
            if (Intrinsics.c(this.news, videoHeroSection.news) && Intrinsics.c(this.id, videoHeroSection.id)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            return (this.news.hashCode() * 31) + this.id.hashCode();
        }

        public String toString() {
            return "VideoHeroSection(news=" + this.news + ", id=" + this.id + ")";
        }
    }

    /**
     * A story-and-id block of its own class. As with the other id-bearing types, the mask overload
     * gives each instance a fresh random id unless the caller supplies one.
     */
    public static final class FullScreenDefconBlock extends ContentBlock {
        private final String id;
        private final NewsStory newsStory;

        public FullScreenDefconBlock(NewsStory newsStory, String id) {
            Intrinsics.h(newsStory, "newsStory");
            Intrinsics.h(id, "id");
            this.newsStory = newsStory;
            this.id = id;
        }

        public /* synthetic */ FullScreenDefconBlock(NewsStory newsStory, String id, int mask, DefaultConstructorMarker marker) {
            this(newsStory, (mask & 2) != 0 ? UUID.randomUUID().toString() : id);
        }

        public final NewsStory getNewsStory() {
            return newsStory;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FullScreenDefconBlock)) {
                return false;
            }
            FullScreenDefconBlock fullScreenDefconBlock = (FullScreenDefconBlock) obj;
            if (Intrinsics.c(this.newsStory, fullScreenDefconBlock.newsStory) && Intrinsics.c(this.id, fullScreenDefconBlock.id)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            return (this.newsStory.hashCode() * 31) + this.id.hashCode();
        }

        public String toString() {
            return "FullScreenDefconBlock(newsStory=" + this.newsStory + ", id=" + this.id + ")";
        }
    }

    /**
     * Has no id, so equality depends on the story alone: two commentary blocks built from equal
     * stories are equal and share a hash code, unlike the id-bearing cards.
     */
    public static final class CommentaryBlock extends ContentBlock {
        private final NewsStory newsStory;

        public CommentaryBlock(NewsStory newsStory) {
            Intrinsics.h(newsStory, "newsStory");
            this.newsStory = newsStory;
        }

        public final NewsStory getNewsStory() {
            return newsStory;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Merges the type test and the story comparison into one condition; a null or foreign
            // object fails the instanceof and never reaches the cast.
            if ((obj instanceof CommentaryBlock) && Intrinsics.c(this.newsStory, ((CommentaryBlock) obj).newsStory)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            return this.newsStory.hashCode();
        }

        public String toString() {
            return "CommentaryBlock(newsStory=" + this.newsStory + ")";
        }
    }

    /**
     * Story plus id, same contract as the other id-bearing cards: both fields decide equality, and
     * mask bit 2 replaces the id with a random UUID.
     */
    public static final class OpinionNewsValsaRa extends ContentBlock {
        private final String id;
        private final NewsStory newsStory;

        public OpinionNewsValsaRa(NewsStory newsStory, String id) {
            Intrinsics.h(newsStory, "newsStory");
            Intrinsics.h(id, "id");
            this.newsStory = newsStory;
            this.id = id;
        }

        public /* synthetic */ OpinionNewsValsaRa(NewsStory newsStory, String id, int mask, DefaultConstructorMarker marker) {
            this(newsStory, (mask & 2) != 0 ? UUID.randomUUID().toString() : id);
        }

        public final NewsStory getNewsStory() {
            return newsStory;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpinionNewsValsaRa)) {
                return false;
            }
            OpinionNewsValsaRa opinionNewsValsaRa = (OpinionNewsValsaRa) obj;
            if (Intrinsics.c(this.newsStory, opinionNewsValsaRa.newsStory) && Intrinsics.c(this.id, opinionNewsValsaRa.id)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            return (this.newsStory.hashCode() * 31) + this.id.hashCode();
        }

        public String toString() {
            return "OpinionNewsValsaRa(newsStory=" + this.newsStory + ", id=" + this.id + ")";
        }
    }

    /**
     * Carries a story and a defcon flag but no id, so two blocks with equal stories and the same
     * flag are equal.
     */
    public static final class ThumbnailValsaRa extends ContentBlock {
        private final boolean isOnDefcon;
        private final NewsStory newsStory;

        public ThumbnailValsaRa(NewsStory newsStory, boolean isOnDefcon) {
            Intrinsics.h(newsStory, "newsStory");
            this.newsStory = newsStory;
            this.isOnDefcon = isOnDefcon;
        }

        /**
         * The flag is the second parameter, so bit 2 forces it to false; for example, mask 2 with
         * isOnDefcon true still stores false.
         */
        public /* synthetic */ ThumbnailValsaRa(NewsStory newsStory, boolean isOnDefcon, int mask, DefaultConstructorMarker marker) {
            this(newsStory, (mask & 2) != 0 ? false : isOnDefcon);
        }

        public final NewsStory getNewsStory() {
            return newsStory;
        }

        public final boolean isOnDefcon() {
            return isOnDefcon;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ThumbnailValsaRa)) {
                return false;
            }
            ThumbnailValsaRa thumbnailValsaRa = (ThumbnailValsaRa) obj;
            if (Intrinsics.c(this.newsStory, thumbnailValsaRa.newsStory) && this.isOnDefcon == thumbnailValsaRa.isOnDefcon) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // Story hash times 31 plus 1231 or 1237 for true or false; for a story hash of 0 that
            // is 1231 or 1237.
            return (this.newsStory.hashCode() * 31) + Boolean.hashCode(this.isOnDefcon);
        }

        public String toString() {
            return "ThumbnailValsaRa(newsStory=" + this.newsStory + ", isOnDefcon=" + this.isOnDefcon + ")";
        }
    }

    /**
     * Holds a color as a long, a thickness as a float and a defcon flag. Its constructors are
     * private or take a marker, so code outside FeedBlock builds dividers through the marker or
     * mask overloads.
     */
    public static final class Divider extends FeedBlock {
        /**
         * Stored as a raw long and compared, hashed and printed only through o1_2 calls, never
         * with the primitive operators.
         */
        private final long color;
        private final boolean isOnDefcon;
        /**
         * Stored as a raw float and handled only through h_2 calls in equals, hashCode and
         * toString; the mask default also comes from h_2.i.
         */
        private final float thickness;

        /**
         * Private, so the two public overloads below are the only entry points from outside
         * FeedBlock.
         */
        private Divider(long color, float thickness, boolean isOnDefcon) {
            super(null);
            this.color = color;
            this.thickness = thickness;
            this.isOnDefcon = isOnDefcon;
        }

        /**
         * Forwards unchanged; the marker exists only so this public signature does not clash with
         * the private one.
         */
        public /* synthetic */ Divider(long color, float thickness, boolean isOnDefcon, DefaultConstructorMarker marker) {
            this(color, thickness, isOnDefcon);
        }

        // Default thickness is half a unit, isOnDefcon defaults to false.
        public /* synthetic */ Divider(long color, float thickness, boolean defcon, int mask,
                                       DefaultConstructorMarker marker) {
            this(color, (mask & 2) != 0 ? h_2.i(0.5f) : thickness, (mask & 4) != 0 ? false : defcon, null);
        }

        public final long getColor() {
            return color;
        }

        public final float getThickness() {
            return thickness;
        }

        public final boolean isOnDefcon() {
            return isOnDefcon;
        }

        /**
         * Each field has to match: color through o1_2.r, thickness through h_2.m and the flag by
         * ==, evaluated in that order with short-circuiting.
         */
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Divider)) {
                return false;
            }
            final Divider divider = (Divider)o;
            // Short-circuits, so the thickness and the flag are checked only when the colors
            // already match.
            return o1_2.r(this.color, divider.color) && h_2.m(this.thickness, divider.thickness) && this.isOnDefcon == divider.isOnDefcon;
        }

        @Override
        public int hashCode() {
            // Combines o1_2.x of the color, h_2.p of the thickness and the flag hash with the 31
            // multiplier, in the same field order that equals checks.
            return ((o1_2.x(this.color) * 31 + h_2.p(this.thickness)) * 31 + Boolean.hashCode(this.isOnDefcon));
        }

        @Override
        public String toString() {
            // Formats color and thickness through o1_2.y and h_2.q instead of appending the raw
            // long and float, so the text differs from the stored numbers.
            final String y = o1_2.y(this.color);
            final String q3 = h_2.q(this.thickness);
            final boolean isOnDefcon = this.isOnDefcon;
            final StringBuilder sb = new StringBuilder();
            sb.append("Divider(color=");
            sb.append(y);
            sb.append(", thickness=");
            sb.append(q3);
            sb.append(", isOnDefcon=");
            sb.append(isOnDefcon);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Holds a heading string and a font size. Both fields decide equality, so the same heading at
     * two sizes gives two unequal blocks.
     */
    public static final class SectionHeaderWithHighlightBar extends FeedBlock {
        private final int fontSize;
        private final String heading;

        public SectionHeaderWithHighlightBar(String heading, int fontSize) {
            super(null);
            Intrinsics.h(heading, "heading");
            this.heading = heading;
            this.fontSize = fontSize;
        }

        public /* synthetic */ SectionHeaderWithHighlightBar(String heading, int fontSize, int mask, DefaultConstructorMarker marker) {
            // Bit 2 replaces fontSize with 32; the heading has no default, since bit 1 is never
            // tested.
            this(heading, (mask & 2) != 0 ? 32 : fontSize);
        }

        public final int getFontSize() {
            return this.fontSize;
        }

        public final String getHeading() {
            return this.heading;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SectionHeaderWithHighlightBar)) {
                return false;
            }
            SectionHeaderWithHighlightBar sectionHeaderWithHighlightBar = (SectionHeaderWithHighlightBar) obj;
            if (Intrinsics.c(this.heading, sectionHeaderWithHighlightBar.heading) && this.fontSize == sectionHeaderWithHighlightBar.fontSize) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // Integer.hashCode returns the value itself, so for heading hash h and size 32 the
            // result is h*31+32.
            return (this.heading.hashCode() * 31) + Integer.hashCode(this.fontSize);
        }

        public String toString() {
            return "SectionHeaderWithHighlightBar(heading=" + this.heading + ", fontSize=" + this.fontSize + ")";
        }
    }

    /**
     * A header with optional index navigation. Beyond the heading it holds a flag, an optional
     * Section, a font size, an icon size and an icon resource id, and all six fields take part in
     * equality.
     */
    public static final class SectionHeader extends FeedBlock {
        private final int fontSize;
        private final String heading;
        private final int indexNavigationIcon;
        private final int indexNavigationIconSize;
        private final boolean isIndexNavigationEnabled;
        /**
         * May be null: the mask default sets it to null and hashCode maps null to 0.
         */
        private final Section section;

        /**
         * The heading is stored without going through Intrinsics.h, unlike most other required
         * strings in this file; the other five values are stored as passed.
         */
        public SectionHeader(String heading, boolean isIndexNavigationEnabled, Section section, int fontSize, int indexNavigationIconSize, int indexNavigationIcon) {
            super(null);
            this.heading = heading;
            this.isIndexNavigationEnabled = isIndexNavigationEnabled;
            this.section = section;
            this.fontSize = fontSize;
            this.indexNavigationIconSize = indexNavigationIconSize;
            this.indexNavigationIcon = indexNavigationIcon;
        }

        public /* synthetic */ SectionHeader(String heading, boolean isIndexNavigationEnabled, Section section, int fontSize, int indexNavigationIconSize, int indexNavigationIcon, int mask, DefaultConstructorMarker marker) {
            // Five of the six arguments have defaults, keyed by bits 2 to 32 in parameter order.
            // For example, mask 62 gives navigation off, no section, font size 16, icon size 24
            // and the chevron drawable; mask 8 alone changes only the font size, to 16.
            this(heading, (mask & 2) != 0 ? false : isIndexNavigationEnabled, (mask & 4) != 0 ? null : section, (mask & 8) != 0 ? 16 : fontSize, (mask & 16) != 0 ? 24 : indexNavigationIconSize, (mask & 32) != 0 ? R.drawable.chevron_right_sharp_filled : indexNavigationIcon);
        }

        public final int getFontSize() {
            return this.fontSize;
        }

        public final String getHeading() {
            return this.heading;
        }

        public final int getIndexNavigationIcon() {
            return this.indexNavigationIcon;
        }

        public final Section getSection() {
            return this.section;
        }

        public final boolean isIndexNavigationEnabled() {
            return this.isIndexNavigationEnabled;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SectionHeader)) {
                return false;
            }
            final SectionHeader sectionHeader = (SectionHeader)other;
            // Compares the fields in declaration order and needs every one to match; the section
            // comparison goes through Intrinsics.c, while the four ints and the flag use ==.
            if (Intrinsics.c(this.heading, sectionHeader.heading) && this.isIndexNavigationEnabled == sectionHeader.isIndexNavigationEnabled && Intrinsics.c(this.section, sectionHeader.section) && this.fontSize == sectionHeader.fontSize && this.indexNavigationIconSize == sectionHeader.indexNavigationIconSize && this.indexNavigationIcon == sectionHeader.indexNavigationIcon) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds the heading and the navigation flag, then multiplies by 31 before the section
            // term is added below.
            final int n = (this.heading.hashCode() * 31 + Boolean.hashCode(this.isIndexNavigationEnabled)) * 31;
            final Section section = this.section;
            // A null section contributes 0. For example, with the first partial value n, section
            // null, font 16, icon size 24 and icon id d, the result is (((n*31+16)*31+24)*31+d),
            // with int wrap-around.
            return ((((n + ((section == null) ? 0 : section.hashCode())) * 31 + Integer.hashCode(this.fontSize)) * 31 + Integer.hashCode(this.indexNavigationIconSize)) * 31 + Integer.hashCode(this.indexNavigationIcon));
        }

        @Override
        public String toString() {
            // Copies the fields into locals and appends them in order;
            // StringBuilder.append(Object) writes the text null for a missing section instead of
            // throwing.
            final String heading = this.heading;
            final boolean isIndexNavigationEnabled = this.isIndexNavigationEnabled;
            final Section section = this.section;
            final int fontSize = this.fontSize;
            final int indexNavigationIconSize = this.indexNavigationIconSize;
            final int indexNavigationIcon = this.indexNavigationIcon;
            final StringBuilder sb = new StringBuilder();
            sb.append("SectionHeader(heading=");
            sb.append(heading);
            sb.append(", isIndexNavigationEnabled=");
            sb.append(isIndexNavigationEnabled);
            sb.append(", section=");
            sb.append(section);
            sb.append(", fontSize=");
            sb.append(fontSize);
            sb.append(", indexNavigationIconSize=");
            sb.append(indexNavigationIconSize);
            sb.append(", indexNavigationIcon=");
            sb.append(indexNavigationIcon);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Holds one float height; equality and hashing go through h_2.m and h_2.p rather than the
     * primitive float operators.
     */
    public static final class VerticalSpacer extends FeedBlock {
        private final float height;

        /**
         * Private, so code outside FeedBlock must use the marker overload, passing null as the
         * marker.
         */
        private VerticalSpacer(float height) {
            super(null);
            this.height = height;
        }

        /**
         * Only forwards to the private constructor; the marker argument is ignored.
         */
        public /* synthetic */ VerticalSpacer(float height, DefaultConstructorMarker defaultConstructorMarker) {
            this(height);
        }

        public final float getHeight() {
            return this.height;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VerticalSpacer)) {
                return false;
            }
            // The type check has already passed, so the cast cannot fail; the result is whatever
            // h_2.m returns for the two heights.
            return h_2.m(this.height, ((VerticalSpacer) obj).height);
        }

        public int hashCode() {
            return h_2.p(this.height);
        }

        public String toString() {
            return "VerticalSpacer(height=" + h_2.q(this.height) + ")";
        }
    }

    /**
     * Wraps one ArticleSourceResult that may be null: the constructor does not route it through
     * Intrinsics.h, and hashCode handles null.
     */
    public static final class AuthorInfoBlock extends FeedBlock {
        private final ArticleSourceResult data;

        /**
         * Stores the argument as given, null included.
         */
        public AuthorInfoBlock(ArticleSourceResult articleSourceResult) {
            super(null);
            this.data = articleSourceResult;
        }

        public final ArticleSourceResult getData() {
            return this.data;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AuthorInfoBlock)) {
                return false;
            }
            return Intrinsics.c(this.data, ((AuthorInfoBlock) obj).data);
        }

        /**
         * Returns 0 for a missing source; otherwise the result is the source's own hash, so two
         * blocks with equal sources collide, as equals requires.
         */
        public int hashCode() {
            ArticleSourceResult articleSourceResult = this.data;
            if (articleSourceResult == null) {
                return 0;
            }
            return articleSourceResult.hashCode();
        }

        public String toString() {
            return "AuthorInfoBlock(data=" + this.data + ")";
        }
    }

    /**
     * Holds a list of child blocks and a long. It does not override equals or hashCode, so two
     * instances are equal only when they are the same object, whatever their contents.
     */
    public static final class ElementsBlock extends FeedBlock {
        private final List elements;
        private final long timestamp;

        /**
         * Private; code outside FeedBlock reaches it through the marker overload below.
         */
        private ElementsBlock(List elements, long timestamp) {
            super(null);
            Intrinsics.h(elements, "elements");
            this.elements = elements;
            this.timestamp = timestamp;
        }

        public /* synthetic */ ElementsBlock(List elements, long timestamp, DefaultConstructorMarker defaultConstructorMarker) {
            this(elements, timestamp);
        }

        public final long getBackgroundColor() {
            return this.timestamp;
        }

        /**
         * Casts the raw stored list to List<FeedBlock> without a check; because of generic
         * erasure, a non-FeedBlock element surfaces as a ClassCastException only where a caller
         * reads it as a FeedBlock.
         */
        public final List<FeedBlock> getElements() {
            return this.elements;
        }
    }

    /**
     * Pairs today's weather data with a defcon flag; both decide equality, and the block can also
     * appear as the overlay half of an OverlayBlock.
     */
    public static final class WeatherBlock extends FeedBlock {
        private final boolean isOnDefcon;
        /**
         * Set only in the constructor, and no method shown assigns it afterwards, so its value
         * stays the one passed in.
         */
        private WeatherToday weatherData;

        public WeatherBlock(WeatherToday weatherToday, boolean isOnDefcon) {
            super(null);
            Intrinsics.h(weatherToday, "weatherData");
            this.weatherData = weatherToday;
            this.isOnDefcon = isOnDefcon;
        }

        /**
         * Bit 2 forces the flag to false, since the flag is the second parameter; the weather data
         * has no default.
         */
        public /* synthetic */ WeatherBlock(WeatherToday weatherToday, boolean isOnDefcon, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(weatherToday, (mask & 2) != 0 ? false : isOnDefcon);
        }

        public final WeatherToday getWeatherData() {
            return weatherData;
        }

        public final boolean isOnDefcon() {
            return isOnDefcon;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WeatherBlock)) {
                return false;
            }
            WeatherBlock weatherBlock = (WeatherBlock) obj;
            if (Intrinsics.c(this.weatherData, weatherBlock.weatherData) && this.isOnDefcon == weatherBlock.isOnDefcon) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // Weather hash times 31 plus 1231 or 1237; if the weather object's hash changed while
            // the block sat in a hashed set, the block would no longer be found there.
            return (this.weatherData.hashCode() * 31) + Boolean.hashCode(this.isOnDefcon);
        }

        public String toString() {
            return "WeatherBlock(weatherData=" + this.weatherData + ", isOnDefcon=" + this.isOnDefcon + ")";
        }
    }

    /**
     * A second sealed level that groups the story cards and some carousels. OverlayBlock accepts
     * any ContentBlock as its base, so only subtypes of this class can sit under a weather
     * overlay.
     */
    public abstract sealed static class ContentBlock extends FeedBlock {

        /**
         * Private like FeedBlock's constructor; subclasses reach it through the marker overload or
         * an implicit super() call, which nested classes are allowed to make.
         */
        private ContentBlock() {
            super(null);
        }

        public /* synthetic */ ContentBlock(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Combines a base ContentBlock with a WeatherBlock. The base may itself be an OverlayBlock,
     * because this class is a ContentBlock, so overlays can nest, and equals and hashCode recurse
     * through every level.
     */
    public static final class OverlayBlock extends ContentBlock {
        private final ContentBlock baseStory;
        private final WeatherBlock overlayBlock;

        /**
         * Both parts are required, and the order matters: the first argument is the base content
         * and the second the weather overlay.
         */
        public OverlayBlock(ContentBlock contentBlock, WeatherBlock weatherBlock) {
            super(null);
            Intrinsics.h(contentBlock, "baseStory");
            Intrinsics.h(weatherBlock, "overlayBlock");
            this.baseStory = contentBlock;
            this.overlayBlock = weatherBlock;
        }

        public final ContentBlock getBaseStory() {
            return this.baseStory;
        }

        public final WeatherBlock getOverlayBlock() {
            return this.overlayBlock;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OverlayBlock)) {
                return false;
            }
            OverlayBlock overlayBlock = (OverlayBlock) obj;
            // Delegates to the base block's equals and then the weather block's equals; a
            // difference at any depth of a nested overlay makes the whole comparison false.
            if (Intrinsics.c(this.baseStory, overlayBlock.baseStory) && Intrinsics.c(this.overlayBlock, overlayBlock.overlayBlock)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // The base hash times 31 plus the weather hash; for a nested overlay this recursion
            // repeats once per level.
            return (this.baseStory.hashCode() * 31) + this.overlayBlock.hashCode();
        }

        public String toString() {
            return "OverlayBlock(baseStory=" + this.baseStory + ", overlayBlock=" + this.overlayBlock + ")";
        }
    }

    /**
     * A score card model holding a title, the rounds list, the current round, the sport type,
     * series and season ids, an optional ScoreResult, a position and a route. Every field takes
     * part in equality, and copy and copy$default produce changed variants without touching the
     * original.
     */
    public static final class ScoreCardWithHeaderUIModel extends FeedBlock {
        private final Round currentRound;
        private final int position;
        private final List rounds;
        private final String route;
        /**
         * The only nullable field, as hashCode shows: a missing result contributes 0.
         */
        private final ScoreResult scoreListUiState;
        private final int seasonId;
        private final int series;
        private final String sportsType;
        private final String title;

        /**
         * There is no explicit super call: the implicit super() reaches FeedBlock's private
         * no-argument constructor, which is legal from a nested class. The sport type parameter is
         * named type but stored as sportsType.
         */
        public ScoreCardWithHeaderUIModel(String title, List rounds, Round currentRound, String type, int series, int seasonId, ScoreResult scoreResult, int position, String route) {
            Intrinsics.h(title, "title");
            Intrinsics.h(rounds, "rounds");
            Intrinsics.h(currentRound, "currentRound");
            Intrinsics.h(type, "sportsType");
            Intrinsics.h(route, "route");
            this.title = title;
            this.rounds = rounds;
            this.currentRound = currentRound;
            this.sportsType = type;
            this.series = series;
            this.seasonId = seasonId;
            this.scoreListUiState = scoreResult;
            this.position = position;
            this.route = route;
        }

        // Each set bit of mask keeps the current value of the matching field.
        public static /* synthetic */ ScoreCardWithHeaderUIModel copy$default(ScoreCardWithHeaderUIModel scoreCardWithHeaderUIModel, String title, List rounds, Round currentRound, String sportsType, int series, int seasonId, ScoreResult scoreResult, int position, String route, int mask, Object unused) {
            // Worked example: mask 129 sets bits 1 and 128, so the copy keeps the current title
            // and position and takes the other seven values from the arguments; mask 0 takes all
            // nine arguments; the trailing Object is ignored.
            return scoreCardWithHeaderUIModel.copy((mask & 1) != 0 ? scoreCardWithHeaderUIModel.title : title, (mask & 2) != 0 ? scoreCardWithHeaderUIModel.rounds : rounds, (mask & 4) != 0 ? scoreCardWithHeaderUIModel.currentRound : currentRound, (mask & 8) != 0 ? scoreCardWithHeaderUIModel.sportsType : sportsType, (mask & 16) != 0 ? scoreCardWithHeaderUIModel.series : series, (mask & 32) != 0 ? scoreCardWithHeaderUIModel.seasonId : seasonId, (mask & 64) != 0 ? scoreCardWithHeaderUIModel.scoreListUiState : scoreResult, (mask & 128) != 0 ? scoreCardWithHeaderUIModel.position : position, (mask & 256) != 0 ? scoreCardWithHeaderUIModel.route : route);
        }

        /**
         * Builds a new instance and leaves the receiver unchanged; the lists and the round are
         * handed over as the same references, not copied, so the copy and the original share them.
         */
        public final ScoreCardWithHeaderUIModel copy(String title, List rounds, Round currentRound, String type, int series, int seasonId, ScoreResult scoreResult, int position, String route) {
            Intrinsics.h(title, "title");
            Intrinsics.h(rounds, "rounds");
            Intrinsics.h(currentRound, "currentRound");
            Intrinsics.h(type, "sportsType");
            Intrinsics.h(route, "route");
            // Runs the constructor, which passes the required arguments through Intrinsics.h
            // again, so these values go through it twice on this path.
            return new ScoreCardWithHeaderUIModel(title, rounds, currentRound, type, series, seasonId, scoreResult, position, route);
        }

        public final Round getCurrentRound() {
            return this.currentRound;
        }

        public final List getRounds() {
            return this.rounds;
        }

        public final String getRoute() {
            return this.route;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ScoreCardWithHeaderUIModel)) {
                return false;
            }
            ScoreCardWithHeaderUIModel scoreCardWithHeaderUIModel = (ScoreCardWithHeaderUIModel) obj;
            // Stops at the first field that differs, in declaration order, and returns false; only
            // if all nine fields match does it fall through to true.
            if (!Intrinsics.c(this.title, scoreCardWithHeaderUIModel.title) || !Intrinsics.c(this.rounds, scoreCardWithHeaderUIModel.rounds) || !Intrinsics.c(this.currentRound, scoreCardWithHeaderUIModel.currentRound) || !Intrinsics.c(this.sportsType, scoreCardWithHeaderUIModel.sportsType) || this.series != scoreCardWithHeaderUIModel.series || this.seasonId != scoreCardWithHeaderUIModel.seasonId || !Intrinsics.c(this.scoreListUiState, scoreCardWithHeaderUIModel.scoreListUiState) || this.position != scoreCardWithHeaderUIModel.position || !Intrinsics.c(this.route, scoreCardWithHeaderUIModel.route)) {
                return false;
            }
            return true;
        }

        public final ScoreResult getScoreListUiState() {
            return this.scoreListUiState;
        }

        public final int getSeasonId() {
            return this.seasonId;
        }

        public final int getSeries() {
            return this.series;
        }

        public final String getSportsType() {
            return this.sportsType;
        }

        public final String getTitle() {
            return this.title;
        }

        public int hashCode() {
            // The title, rounds and current round are combined first and then multiplied by 31
            // ahead of the sport type term.
            int hashCode = ((((this.title.hashCode() * 31) + this.rounds.hashCode()) * 31) + this.currentRound.hashCode()) * 31;
            String sportsType = this.sportsType;
            int hashCode2 = (((((hashCode + sportsType.hashCode()) * 31) + Integer.hashCode(this.series)) * 31) + Integer.hashCode(this.seasonId)) * 31;
            ScoreResult scoreResult = this.scoreListUiState;
            // A null score result adds 0. For example, if everything before it sums to 0, the
            // position is 2 and the route hash is 5, the result is (0*31+2)*31+5 = 67.
            return ((((hashCode2 + (scoreResult == null ? 0 : scoreResult.hashCode())) * 31) + Integer.hashCode(this.position)) * 31) + this.route.hashCode();
        }

        /**
         * Copies the fields into locals and concatenates them in declaration order; a null score
         * result prints as null.
         */
        public String toString() {
            String title = this.title;
            List rounds = this.rounds;
            Round currentRound = this.currentRound;
            String type = this.sportsType;
            int series = this.series;
            int seasonId = this.seasonId;
            ScoreResult scoreResult = this.scoreListUiState;
            int position = this.position;
            String route = this.route;
            return "ScoreCardWithHeaderUIModel(title=" + title + ", rounds=" + rounds + ", currentRound=" + currentRound + ", sportsType=" + type + ", series=" + series + ", seasonId=" + seasonId + ", scoreListUiState=" + scoreResult + ", position=" + position + ", route=" + route + ")";
        }
    }

    /**
     * Has the same nine fields and contract as ScoreCardWithHeaderUIModel, but is a separate
     * class: equals tests for its own type, so a cricket model never equals a plain score model
     * with identical values.
     */
    public static final class CricketScoreCardWithHeaderUIModel extends FeedBlock {
        private final Round currentRound;
        private final int position;
        private final List rounds;
        private final String route;
        private final ScoreResult scoreListUiState;
        private final int seasonId;
        private final int series;
        private final String sportsType;
        private final String title;

        /**
         * Like the plain model, it relies on the implicit super() reaching FeedBlock's private
         * constructor, and it stores the type argument as sportsType.
         */
        public CricketScoreCardWithHeaderUIModel(String title, List rounds, Round currentRound, String type, int series,
                                                 int seasonId, ScoreResult scoreResult, int position, String route) {
            Intrinsics.h(title, "title");
            Intrinsics.h(rounds, "rounds");
            Intrinsics.h(currentRound, "currentRound");
            Intrinsics.h(type, "sportsType");
            Intrinsics.h(route, "route");
            this.title = title;
            this.rounds = rounds;
            this.currentRound = currentRound;
            this.sportsType = type;
            this.series = series;
            this.seasonId = seasonId;
            this.scoreListUiState = scoreResult;
            this.position = position;
            this.route = route;
        }

        /**
         * Each mask bit, from 1 up to 256, keeps the receiver's value for the matching parameter.
         * For example, mask 511 keeps all nine, giving a new object equal to the receiver; mask 64
         * takes everything from the arguments except the score result.
         */
        public static CricketScoreCardWithHeaderUIModel copy$default(CricketScoreCardWithHeaderUIModel
                                                                                   cricketScoreCardWithHeaderUIModel, String title, List rounds, Round currentRound, String sportsType, int series, int seasonId, ScoreResult scoreResult, int position, String route, int mask, Object unused){
            return cricketScoreCardWithHeaderUIModel.copy((mask & 1) != 0 ? cricketScoreCardWithHeaderUIModel.title : title, (mask & 2) != 0 ? cricketScoreCardWithHeaderUIModel.rounds : rounds, (mask & 4) != 0 ? cricketScoreCardWithHeaderUIModel.currentRound : currentRound, (mask & 8) != 0 ? cricketScoreCardWithHeaderUIModel.sportsType : sportsType, (mask & 16) != 0 ? cricketScoreCardWithHeaderUIModel.series : series, (mask & 32) != 0 ? cricketScoreCardWithHeaderUIModel.seasonId : seasonId, (mask & 64) != 0 ? cricketScoreCardWithHeaderUIModel.scoreListUiState : scoreResult, (mask & 128) != 0 ? cricketScoreCardWithHeaderUIModel.position : position, (mask & 256) != 0 ? cricketScoreCardWithHeaderUIModel.route : route);
        }

        /**
         * Returns a fresh instance and never mutates this one; the list and round references are
         * shared with the result.
         */
        public final CricketScoreCardWithHeaderUIModel copy(String title, List rounds, Round currentRound, String type, int series, int seasonId, ScoreResult scoreResult, int position, String route) {
            Intrinsics.h(title, "title");
            Intrinsics.h(rounds, "rounds");
            Intrinsics.h(currentRound, "currentRound");
            Intrinsics.h(type, "sportsType");
            Intrinsics.h(route, "route");
            return new CricketScoreCardWithHeaderUIModel(title, rounds, currentRound, type, series, seasonId, scoreResult, position, route);
        }

        public final Round getCurrentRound() {
            return this.currentRound;
        }

        public final List getRounds() {
            return this.rounds;
        }

        public final String getRoute() {
            return this.route;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CricketScoreCardWithHeaderUIModel)) {
                return false;
            }
            CricketScoreCardWithHeaderUIModel cricketScoreCardWithHeaderUIModel = (CricketScoreCardWithHeaderUIModel) obj;
            // The same short-circuit order as the plain model: the first mismatching field ends
            // the check with false.
            if (!Intrinsics.c(this.title, cricketScoreCardWithHeaderUIModel.title) || !Intrinsics.c(this.rounds, cricketScoreCardWithHeaderUIModel.rounds) || !Intrinsics.c(this.currentRound, cricketScoreCardWithHeaderUIModel.currentRound) || !Intrinsics.c(this.sportsType, cricketScoreCardWithHeaderUIModel.sportsType) || this.series != cricketScoreCardWithHeaderUIModel.series || this.seasonId != cricketScoreCardWithHeaderUIModel.seasonId || !Intrinsics.c(this.scoreListUiState, cricketScoreCardWithHeaderUIModel.scoreListUiState) || this.position != cricketScoreCardWithHeaderUIModel.position || !Intrinsics.c(this.route, cricketScoreCardWithHeaderUIModel.route)) {
                return false;
            }
            return true;
        }

        public final ScoreResult getScoreListUiState() {
            return this.scoreListUiState;
        }

        public final int getSeasonId() {
            return this.seasonId;
        }

        public final int getSeries() {
            return this.series;
        }

        public final String getSportsType() {
            return this.sportsType;
        }

        public final String getTitle() {
            return this.title;
        }

        public int hashCode() {
            int hashCode = ((((this.title.hashCode() * 31) + this.rounds.hashCode()) * 31) + this.currentRound.hashCode()) * 31;
            String sportsType = this.sportsType;
            int hashCode2 = (((((hashCode + sportsType.hashCode()) * 31) + Integer.hashCode(this.series)) * 31) + Integer.hashCode(this.seasonId)) * 31;
            ScoreResult scoreResult = this.scoreListUiState;
            return ((((hashCode2 + (scoreResult == null ? 0 : scoreResult.hashCode())) * 31) + Integer.hashCode(this.position)) * 31) + this.route.hashCode();
        }

        public String toString() {
            String title = this.title;
            List rounds = this.rounds;
            Round currentRound = this.currentRound;
            String type = this.sportsType;
            int series = this.series;
            int seasonId = this.seasonId;
            ScoreResult scoreResult = this.scoreListUiState;
            int position = this.position;
            String route = this.route;
            return "CricketScoreCardWithHeaderUIModel(title=" + title + ", rounds=" + rounds + ", currentRound=" + currentRound + ", sportsType=" + type + ", series=" + series + ", seasonId=" + seasonId + ", scoreListUiState=" + scoreResult + ", position=" + position + ", route=" + route + ")";
        }
    }

    /**
     * Wraps a single utilities list; equality and hashing both depend on that list alone.
     */
    public static final class UtilityCarousal extends FeedBlock {
        private final List utilities;

        public UtilityCarousal(List utilities) {
            super(null);
            Intrinsics.h(utilities, "utilities");
            this.utilities = utilities;
        }

        public final List getUtilities() {
            return this.utilities;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UtilityCarousal)) {
                return false;
            }
            return Intrinsics.c(this.utilities, ((UtilityCarousal) obj).utilities);
        }

        public int hashCode() {
            // List.hashCode depends on the elements and their order, so the same utilities in a
            // different order usually hash differently.
            return this.utilities.hashCode();
        }

        public String toString() {
            return "UtilityCarousal(utilities=" + this.utilities + ")";
        }
    }

    /**
     * Wraps one Widget. ImageWidget and WebViewWidget hold the same kind of data but are different
     * classes, so the same Widget inside each never makes them equal.
     */
    public static final class ImageWidget extends FeedBlock {
        private final Widget data;

        public ImageWidget(Widget widget) {
            super(null);
            Intrinsics.h(widget, "data");
            this.data = widget;
        }

        public final Widget getData() {
            return this.data;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ImageWidget)) {
                return false;
            }
            return Intrinsics.c(this.data, ((ImageWidget) obj).data);
        }

        public int hashCode() {
            return this.data.hashCode();
        }

        public String toString() {
            return "ImageWidget(data=" + this.data + ")";
        }
    }

    /**
     * Wraps one CarouselNews and, being a ContentBlock, may serve as the base of an OverlayBlock;
     * equality rests entirely on the carousel.
     */
    public static final class GenericCarousalNews extends ContentBlock {
        private final CarouselNews carousal;

        public GenericCarousalNews(CarouselNews carouselNews) {
            super(null);
            Intrinsics.h(carouselNews, "carousal");
            this.carousal = carouselNews;
        }

        public final CarouselNews getCarousal() {
            return this.carousal;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GenericCarousalNews)) {
                return false;
            }
            return Intrinsics.c(this.carousal, ((GenericCarousalNews) obj).carousal);
        }

        public int hashCode() {
            return this.carousal.hashCode();
        }

        public String toString() {
            return "GenericCarousalNews(carousal=" + this.carousal + ")";
        }
    }

    /**
     * Holds an optional title, an optional images endpoint, a lozenge flag and a required topics
     * list; the two strings may be null, as hashCode shows.
     */
    public static final class TrendingTopicsCarousal extends ContentBlock {
        private final String imagesEndpoint;
        private final boolean isLozengesEnabled;
        private final String title;
        private final List topics;

        /**
         * Only the topics list goes through Intrinsics.h; the title and the endpoint are stored as
         * passed, null included.
         */
        public TrendingTopicsCarousal(String title, String imagesEndpoint, boolean isLozengesEnabled, List topics) {
            super(null);
            Intrinsics.h(topics, "topics");
            this.title = title;
            this.imagesEndpoint = imagesEndpoint;
            this.isLozengesEnabled = isLozengesEnabled;
            this.topics = topics;
        }

        public final String getImagesEndpoint() {
            return this.imagesEndpoint;
        }

        public final String getTitle() {
            return this.title;
        }

        public final List getTopics() {
            return this.topics;
        }

        public final boolean isLozengesEnabled() {
            return this.isLozengesEnabled;
        }

        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TrendingTopicsCarousal)) {
                return false;
            }
            final TrendingTopicsCarousal trendingTopicsCarousal = (TrendingTopicsCarousal)o;
            return Intrinsics.c(this.title, trendingTopicsCarousal.title) && Intrinsics.c(this.imagesEndpoint, trendingTopicsCarousal.imagesEndpoint) && this.isLozengesEnabled == trendingTopicsCarousal.isLozengesEnabled && Intrinsics.c(this.topics, trendingTopicsCarousal.topics);
        }

        @Override
        public int hashCode() {
            // Maps a null title or endpoint to 0 before combining, reusing a hashCode local that
            // starts at 0 for the endpoint case.
            final String title = this.title;
            int hashCode = 0;
            int hashCode2;
            if (title == null) {
                hashCode2 = 0;
            }
            else {
                hashCode2 = title.hashCode();
            }
            final int n = hashCode2 * 31;
            final String imagesEndpoint = this.imagesEndpoint;
            if (imagesEndpoint != null) {
                hashCode = imagesEndpoint.hashCode();
            }
            // Worked example: title and endpoint both null and the flag false give
            // ((0*31+0)*31+1237)*31 + topics hash = 38347 + topics hash.
            return ((n + hashCode) * 31 + Boolean.hashCode(this.isLozengesEnabled)) * 31 + this.topics.hashCode();
        }

        @Override
        public String toString() {
            return "TrendingTopicsCarousal(title=" + this.title + ", imagesEndpoint=" + this.imagesEndpoint + ", isLozengesEnabled=" + this.isLozengesEnabled + ", topics=" + this.topics + ")";
        }
    }

    /**
     * Holds a required topics list and an optional title; the constructor takes the list first and
     * the title second, the reverse of the other carousels here.
     */
    public static final class ExploreTopicsCarousalUIModel extends FeedBlock {
        private final String title;
        private final List topicsList;

        /**
         * Only the list goes through Intrinsics.h; a null title is allowed and is handled in
         * hashCode.
         */
        public ExploreTopicsCarousalUIModel(List topicsList, String title) {
            super(null);
            Intrinsics.h(topicsList, "topicsList");
            this.topicsList = topicsList;
            this.title = title;
        }

        public final String getTitle() {
            return this.title;
        }

        public final List getTopicsList() {
            return this.topicsList;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ExploreTopicsCarousalUIModel)) {
                return false;
            }
            ExploreTopicsCarousalUIModel exploreTopicsCarousalUIModel = (ExploreTopicsCarousalUIModel) obj;
            if (Intrinsics.c(this.topicsList, exploreTopicsCarousalUIModel.topicsList) && Intrinsics.c(this.title, exploreTopicsCarousalUIModel.title)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // The list hash times 31, plus 0 for a null title or the title's hash otherwise.
            int hashCode = this.topicsList.hashCode() * 31;
            String title = this.title;
            return hashCode + (title == null ? 0 : title.hashCode());
        }

        public String toString() {
            return "ExploreTopicsCarousalUIModel(topicsList=" + this.topicsList + ", title=" + this.title + ")";
        }
    }

    /**
     * Wraps a Widget just like ImageWidget; the class alone separates the two kinds of block, and
     * instanceof keeps them unequal.
     */
    public static final class WebViewWidget extends FeedBlock {
        private final Widget data;

        public WebViewWidget(Widget widget) {
            super(null);
            Intrinsics.h(widget, "data");
            this.data = widget;
        }

        public final Widget getData() {
            return this.data;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WebViewWidget)) {
                return false;
            }
            return Intrinsics.c(this.data, ((WebViewWidget) obj).data);
        }

        public int hashCode() {
            return this.data.hashCode();
        }

        public String toString() {
            return "WebViewWidget(data=" + this.data + ")";
        }
    }

    /**
     * Holds a news list and a required carousel title. Unlike VideoShortsCarousal, which has the
     * same fields, it is a ContentBlock, so only this one can be wrapped by an OverlayBlock.
     */
    public static final class DTTVCarousal extends ContentBlock {
        private final String carousalTitle;
        private final List news;

        public DTTVCarousal(List news, String carousalTitle) {
            super(null);
            Intrinsics.h(news, "news");
            Intrinsics.h(carousalTitle, "carousalTitle");
            this.news = news;
            this.carousalTitle = carousalTitle;
        }

        public final String getCarousalTitle() {
            return this.carousalTitle;
        }

        public final List getNews() {
            return this.news;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DTTVCarousal)) {
                return false;
            }
            DTTVCarousal dTTVCarousal = (DTTVCarousal) obj;
            if (Intrinsics.c(this.news, dTTVCarousal.news) && Intrinsics.c(this.carousalTitle, dTTVCarousal.carousalTitle)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            return (this.news.hashCode() * 31) + this.carousalTitle.hashCode();
        }

        public String toString() {
            return "DTTVCarousal(news=" + this.news + ", carousalTitle=" + this.carousalTitle + ")";
        }
    }

    /**
     * Holds a list of stories beside a separate list of ids plus a defcon flag; all three decide
     * equality.
     */
    public static final class TwoThumbnailRowValsaRa extends ContentBlock {
        /**
         * Kept parallel to news; when the mask overload supplies it, it gets two fresh random ids.
         */
        private final List ids;
        private final boolean isOnDefcon;
        private final List news;

        public TwoThumbnailRowValsaRa(List news, List ids, boolean isOnDefcon) {
            super(null);
            Intrinsics.h(news, "news");
            Intrinsics.h(ids, "ids");
            this.news = news;
            this.ids = ids;
            this.isOnDefcon = isOnDefcon;
        }

        // Without ids, one random id is generated for each of the two stories.
        public /* synthetic */ TwoThumbnailRowValsaRa(List news, List ids, boolean isOnDefcon, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(news, (mask & 2) != 0 ? s_2.p(new String[]{UUID.randomUUID().toString(), UUID.randomUUID().toString()}) : ids, (mask & 4) != 0 ? false : isOnDefcon);
        }

        public final List getNews() {
            return this.news;
        }

        public final boolean isOnDefcon() {
            return this.isOnDefcon;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TwoThumbnailRowValsaRa)) {
                return false;
            }
            TwoThumbnailRowValsaRa twoThumbnailRowValsaRa = (TwoThumbnailRowValsaRa) obj;
            if (Intrinsics.c(this.news, twoThumbnailRowValsaRa.news) && Intrinsics.c(this.ids, twoThumbnailRowValsaRa.ids) && this.isOnDefcon == twoThumbnailRowValsaRa.isOnDefcon) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // For example, the news hash 1, the ids hash 2 and the flag false give
            // (1*31+2)*31+1237 = 1023+1237 = 2260.
            return (((this.news.hashCode() * 31) + this.ids.hashCode()) * 31) + Boolean.hashCode(this.isOnDefcon);
        }

        public String toString() {
            return "TwoThumbnailRowValsaRa(news=" + this.news + ", ids=" + this.ids + ", isOnDefcon=" + this.isOnDefcon + ")";
        }
    }

    /**
     * Story-and-id content block; its mask overload uses bit 2 for the id, like most single-story
     * cards here.
     */
    public static final class BigHeroValsaRa extends ContentBlock {
        private final String id;
        private final NewsStory newsStory;

        public BigHeroValsaRa(NewsStory newsStory, String id) {
            super(null);
            Intrinsics.h(newsStory, "newsStory");
            Intrinsics.h(id, "id");
            this.newsStory = newsStory;
            this.id = id;
        }

        public /* synthetic */ BigHeroValsaRa(NewsStory newsStory, String id, int mask, DefaultConstructorMarker marker) {
            this(newsStory, (mask & 2) != 0 ? UUID.randomUUID().toString() : id);
        }

        public final NewsStory getNewsStory() {
            return newsStory;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BigHeroValsaRa)) {
                return false;
            }
            BigHeroValsaRa bigHeroValsaRa = (BigHeroValsaRa) obj;
            if (Intrinsics.c(this.newsStory, bigHeroValsaRa.newsStory) && Intrinsics.c(this.id, bigHeroValsaRa.id)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            return (this.newsStory.hashCode() * 31) + this.id.hashCode();
        }

        public String toString() {
            return "BigHeroValsaRa(newsStory=" + this.newsStory + ", id=" + this.id + ")";
        }
    }

    /**
     * A ContentBlock holding child blocks. Children may be any FeedBlock, including further
     * compartments, and equals and hashCode recurse into them through the list.
     */
    public static final class CompartmentBlock extends ContentBlock {
        private final List elements;

        public CompartmentBlock(List elements) {
            super(null);
            Intrinsics.h(elements, "elements");
            this.elements = elements;
        }

        /**
         * Casts the raw list to List<FeedBlock> unchecked; a wrong element type shows up only when
         * the caller reads it as a FeedBlock.
         */
        public final List<FeedBlock> getElements() {
            return this.elements;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CompartmentBlock)) {
                return false;
            }
            return Intrinsics.c(this.elements, ((CompartmentBlock) obj).elements);
        }

        public int hashCode() {
            return this.elements.hashCode();
        }

        public String toString() {
            return "CompartmentBlock(elements=" + this.elements + ")";
        }
    }

    /**
     * Same fields as DTTVCarousal, but it extends FeedBlock directly, so it cannot be the base of
     * an OverlayBlock.
     */
    public static final class VideoShortsCarousal extends FeedBlock {
        private final String carousalTitle;
        private final List news;

        public VideoShortsCarousal(List news, String carousalTitle) {
            super(null);
            Intrinsics.h(news, "news");
            Intrinsics.h(carousalTitle, "carousalTitle");
            this.news = news;
            this.carousalTitle = carousalTitle;
        }

        public final String getCarousalTitle() {
            return this.carousalTitle;
        }

        public final List getNews() {
            return this.news;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VideoShortsCarousal)) {
                return false;
            }
            VideoShortsCarousal videoShortsCarousal = (VideoShortsCarousal) obj;
            if (Intrinsics.c(this.news, videoShortsCarousal.news) && Intrinsics.c(this.carousalTitle, videoShortsCarousal.carousalTitle)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            return (this.news.hashCode() * 31) + this.carousalTitle.hashCode();
        }

        public String toString() {
            return "VideoShortsCarousal(news=" + this.news + ", carousalTitle=" + this.carousalTitle + ")";
        }
    }

    /**
     * Holds a route, a news list and a title, all three required; all three decide equality and
     * are hashed in constructor order.
     */
    public static final class HealthContentCarousal extends FeedBlock {
        private final String carousalTitle;
        private final List news;
        private final String route;

        /**
         * The route comes first here, before the news list and the title, unlike the two-field
         * carousels.
         */
        public HealthContentCarousal(String route, List news, String carousalTitle) {
            super(null);
            Intrinsics.h(route, "route");
            Intrinsics.h(news, "news");
            Intrinsics.h(carousalTitle, "carousalTitle");
            this.route = route;
            this.news = news;
            this.carousalTitle = carousalTitle;
        }

        public final String getCarousalTitle() {
            return this.carousalTitle;
        }

        public final List getNews() {
            return this.news;
        }

        public final String getRoute() {
            return this.route;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HealthContentCarousal)) {
                return false;
            }
            HealthContentCarousal healthContentCarousal = (HealthContentCarousal) obj;
            if (Intrinsics.c(this.route, healthContentCarousal.route) && Intrinsics.c(this.news, healthContentCarousal.news) && Intrinsics.c(this.carousalTitle, healthContentCarousal.carousalTitle)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            return (((this.route.hashCode() * 31) + this.news.hashCode()) * 31) + this.carousalTitle.hashCode();
        }

        public String toString() {
            return "HealthContentCarousal(route=" + this.route + ", news=" + this.news + ", carousalTitle=" + this.carousalTitle + ")";
        }
    }

    /**
     * Story and id with the standard mask default (bit 2 gives a random id); equality needs both
     * to match.
     */
    public static final class SemiMediumHorizontalThumbnailValsaRa extends ContentBlock {
        private final String id;
        private final NewsStory newsStory;

        public SemiMediumHorizontalThumbnailValsaRa(NewsStory newsStory, String id) {
            Intrinsics.h(newsStory, "newsStory");
            Intrinsics.h(id, "id");
            this.newsStory = newsStory;
            this.id = id;
        }

        public /* synthetic */ SemiMediumHorizontalThumbnailValsaRa(NewsStory newsStory, String id, int mask, DefaultConstructorMarker marker) {
            this(newsStory, (mask & 2) != 0 ? UUID.randomUUID().toString() : id);
        }

        public final NewsStory getNewsStory() {
            return newsStory;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SemiMediumHorizontalThumbnailValsaRa)) {
                return false;
            }
            SemiMediumHorizontalThumbnailValsaRa semiMediumHorizontalThumbnailValsaRa = (SemiMediumHorizontalThumbnailValsaRa) obj;
            if (Intrinsics.c(this.newsStory, semiMediumHorizontalThumbnailValsaRa.newsStory) && Intrinsics.c(this.id, semiMediumHorizontalThumbnailValsaRa.id)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            return (this.newsStory.hashCode() * 31) + this.id.hashCode();
        }

        public String toString() {
            return "SemiMediumHorizontalThumbnailValsaRa(newsStory=" + this.newsStory + ", id=" + this.id + ")";
        }
    }

    /**
     * Has no fields, and its only constructor is private and called once, in the static
     * initializer, so INSTANCE is the one instance the code creates; reference comparison is
     * enough to recognise it.
     */
    public static final class EmptyBlock extends FeedBlock {
        /**
         * Created when the class initialises, before first use, so it is never null to readers.
         */
        public static final EmptyBlock INSTANCE;

        static {
            INSTANCE = new EmptyBlock();
        }

        private EmptyBlock() {
            super(null);
        }
    }

    /**
     * No id: two breaking-news blocks for equal stories are equal and hash the same, since only
     * the story is compared.
     */
    public static final class BreakingNewsBlock extends ContentBlock {
        private final NewsStory newsStory;

        public BreakingNewsBlock(NewsStory newsStory) {
            super(null);
            Intrinsics.h(newsStory, "newsStory");
            this.newsStory = newsStory;
        }

        public final NewsStory getNewsStory() {
            return newsStory;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if ((obj instanceof BreakingNewsBlock) && Intrinsics.c(this.newsStory, ((BreakingNewsBlock) obj).newsStory)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            return this.newsStory.hashCode();
        }

        public String toString() {
            return "BreakingNewsBlock(newsStory=" + this.newsStory + ")";
        }
    }

    /**
     * Wraps a recipes list; equality and hash follow the list's contents and order.
     */
    public static final class RecipeTrendingCarousal extends ContentBlock {
        private final List recipes;

        public RecipeTrendingCarousal(List recipes) {
            super(null);
            Intrinsics.h(recipes, "recipes");
            this.recipes = recipes;
        }

        public final List getRecipes() {
            return this.recipes;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RecipeTrendingCarousal)) {
                return false;
            }
            return Intrinsics.c(this.recipes, ((RecipeTrendingCarousal) obj).recipes);
        }

        public int hashCode() {
            return this.recipes.hashCode();
        }

        public String toString() {
            return "RecipeTrendingCarousal(recipes=" + this.recipes + ")";
        }
    }

    /**
     * Wraps a teams list only; two models are equal exactly when their teams lists compare equal.
     */
    public static final class TeamsCarousalUIModel extends FeedBlock {
        private final List teams;

        public TeamsCarousalUIModel(List teams) {
            super(null);
            Intrinsics.h(teams, "teams");
            this.teams = teams;
        }

        public final List getTeams() {
            return this.teams;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TeamsCarousalUIModel)) {
                return false;
            }
            return Intrinsics.c(this.teams, ((TeamsCarousalUIModel) obj).teams);
        }

        public int hashCode() {
            return this.teams.hashCode();
        }

        public String toString() {
            return "TeamsCarousalUIModel(teams=" + this.teams + ")";
        }
    }

    /**
     * Holds a sections list and a tri-state Boolean for the new-tag status: true, false or null
     * are all kept distinct by equals and hashCode.
     */
    public static final class RecipeFeaturedCarousal extends ContentBlock {
        /**
         * A boxed Boolean so that null can stand apart from false; no getter is needed for
         * equality to use it.
         */
        private final Boolean recipeNewTagVisibilityStatus;
        private final List sections;

        public RecipeFeaturedCarousal(List sections, Boolean recipeNewTagVisibilityStatus) {
            super(null);
            Intrinsics.h(sections, "sections");
            this.sections = sections;
            this.recipeNewTagVisibilityStatus = recipeNewTagVisibilityStatus;
        }

        public final List getSections() {
            return this.sections;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RecipeFeaturedCarousal)) {
                return false;
            }
            RecipeFeaturedCarousal recipeFeaturedCarousal = (RecipeFeaturedCarousal) obj;
            if (Intrinsics.c(this.sections, recipeFeaturedCarousal.sections) && Intrinsics.c(this.recipeNewTagVisibilityStatus, recipeFeaturedCarousal.recipeNewTagVisibilityStatus)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            int hashCode = this.sections.hashCode() * 31;
            Boolean recipeNewTagVisibilityStatus = this.recipeNewTagVisibilityStatus;
            // Null adds 0, true adds 1231 and false adds 1237, so with a sections hash of 0 the
            // three states hash to 0, 1231 and 1237.
            return hashCode + (recipeNewTagVisibilityStatus == null ? 0 : recipeNewTagVisibilityStatus.hashCode());
        }

        public String toString() {
            return "RecipeFeaturedCarousal(sections=" + this.sections + ", recipeNewTagVisibilityStatus=" + this.recipeNewTagVisibilityStatus + ")";
        }
    }

    /**
     * Holds a single required alert message string; two banners are equal when their messages are
     * equal.
     */
    public static final class EOLBannerBlock extends FeedBlock {
        private final String alertMessage;

        public EOLBannerBlock(String alertMessage) {
            super(null);
            Intrinsics.h(alertMessage, "alertMessage");
            this.alertMessage = alertMessage;
        }

        public final String getAlertMessage() {
            return this.alertMessage;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EOLBannerBlock)) {
                return false;
            }
            return Intrinsics.c(this.alertMessage, ((EOLBannerBlock) obj).alertMessage);
        }

        public int hashCode() {
            return this.alertMessage.hashCode();
        }

        public String toString() {
            return "EOLBannerBlock(alertMessage=" + this.alertMessage + ")";
        }
    }

    /**
     * Holds a required list of featured carousels and an optional section route.
     */
    public static final class FeaturedCarousalUIModel extends FeedBlock {
        private final List featuredCarousels;
        private final String sectionRoute;

        public FeaturedCarousalUIModel(List featuredCarousels, String sectionRoute) {
            super(null);
            Intrinsics.h(featuredCarousels, "featuredCarousels");
            this.featuredCarousels = featuredCarousels;
            this.sectionRoute = sectionRoute;
        }

        public final List getFeaturedCarousels() {
            return this.featuredCarousels;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FeaturedCarousalUIModel)) {
                return false;
            }
            FeaturedCarousalUIModel featuredCarousalUIModel = (FeaturedCarousalUIModel) obj;
            if (Intrinsics.c(this.featuredCarousels, featuredCarousalUIModel.featuredCarousels) && Intrinsics.c(this.sectionRoute, featuredCarousalUIModel.sectionRoute)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            int hashCode = this.featuredCarousels.hashCode() * 31;
            String sectionRoute = this.sectionRoute;
            // A null route adds 0 to the list hash times 31, otherwise the route's String hash is
            // added.
            return hashCode + (sectionRoute == null ? 0 : sectionRoute.hashCode());
        }

        public String toString() {
            return "FeaturedCarousalUIModel(featuredCarousels=" + this.featuredCarousels + ", sectionRoute=" + this.sectionRoute + ")";
        }
    }
}
