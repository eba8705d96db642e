/*
 * Click callback for featured carousel items: ToUiBlock passes its single INSTANCE to
 * toFeaturedCarousel, and each click forwards the item to TrackingContext's featured story action.
 */
package topstories.home.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.sylavel.api.content.model.NewsStory;

final class StoryClickHandler extends Lambda implements Function1 {
    public static final StoryClickHandler INSTANCE = new StoryClickHandler();

    StoryClickHandler() {
        super(1);
    }

    public final void onClick(Object it) {
        NewsStory story;
        // Anything that is not a NewsStory, null included, is dropped without calling the action.
        if (it instanceof NewsStory) {
            story = (NewsStory) it;
        } else {
            story = null;
        }
        if (story != null) {
            // The action is looked up per click, so a null action also drops the click.
            final Function1 featuredStoryAction = TrackingContext.INSTANCE.getFeaturedStoryAction();
            if (featuredStoryAction != null) {
                featuredStoryAction.invoke(story);
            }
        }
    }

    @Override
    public Object invoke(Object object) {
        onClick(object);
        return Unit.INSTANCE;
    }
}
