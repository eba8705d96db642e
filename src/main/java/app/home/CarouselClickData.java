/*
 * Holds one tap on a carousel: the section it belongs to, the position tapped and the story at
 * that position. Equality and hashing use all three values.
 */
package app.home;

import com.sylavel.api.content.model.NewsStory;
import com.sylavel.taldatia.repo.model.config.Section;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselClickData {
    private final Section section;
    /**
     * The position tapped. Any int is accepted, because nothing checks it against the size of the
     * section.
     */
    private final int clickIndex;
    private final NewsStory story;

    /**
     * Rejects a null section or story through Kotlin's Intrinsics check, so the getters and
     * hashCode can use both without testing for null.
     */
    public CarouselClickData(Section section, int clickIndex, NewsStory story) {
        Intrinsics.checkNotNullParameter(section, "section");
        Intrinsics.checkNotNullParameter(story, "story");
        this.section = section;
        this.clickIndex = clickIndex;
        this.story = story;
    }

    /**
     * component1 and component3 return the first and third constructor values, following Kotlin's
     * positional destructuring convention.
     */
    public final Section component1() {
        return this.section;
    }

    public final NewsStory component3() {
        return this.story;
    }

    public final Section getSection() {
        return this.section;
    }

    public final NewsStory getStory() {
        return this.story;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CarouselClickData)) {
            return false;
        } else {
            CarouselClickData that = (CarouselClickData)other;
            if (!Intrinsics.areEqual(this.section, that.section)) {
                return false;
            } else if (this.clickIndex != that.clickIndex) {
                return false;
            } else {
                return Intrinsics.areEqual(this.story, that.story);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds section, clickIndex and story with multiplier 31, in the same order equals
        // compares them, so equal instances hash alike.
        return ((this.section.hashCode() * 31 + Integer.hashCode(this.clickIndex)) * 31 + this.story.hashCode())
    ;
    }

    @Override
    public String toString() {
        Section section = this.section;
        int clickIndex = this.clickIndex;
        NewsStory story = this.story;
        return "CarousalClickCallbackData(section=" + section + ", clickIndex=" + clickIndex + ", story=" + story + ")";
    }
}
