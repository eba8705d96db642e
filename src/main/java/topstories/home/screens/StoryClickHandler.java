package topstories.home.screens;

import com.sylavel.api.content.model.NewsStory;

import f60.j0_2;

import t60.l_2;

import u60.v_2;

/**
 * Click handler for the featured carousel. It forwards the tapped item to the featured story
 * action.
 */
final class StoryClickHandler extends v_2 implements l_2 {
    public static final StoryClickHandler INSTANCE = new StoryClickHandler();

    StoryClickHandler() {
        super(1);
    }

    /**
     * Anything that is not a NewsStory, including null, is ignored. The action is read at click
     * time, and a missing action makes the click a no-op.
     */
    public final void onClick(Object it) {
        NewsStory story;
        if (it instanceof NewsStory) {
            story = (NewsStory) it;
        } else {
            story = null;
        }
        if (story != null) {
            final l_2 featuredStoryAction = TrackingContext.INSTANCE.getFeaturedStoryAction();
            if (featuredStoryAction != null) {
                featuredStoryAction.invoke(story);
            }
        }
    }

    @Override
    public Object invoke(Object object) {
        onClick(object);
        return j0_2.a;
    }
}
