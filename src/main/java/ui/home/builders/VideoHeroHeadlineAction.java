/*
 * Headline tap action for the video hero. It forwards the captured story to the stored callback
 * and skips the call when the callback is null.
 */
package ui.home.builders;

import com.sylavel.api.content.model.NewsStory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class VideoHeroHeadlineAction extends Lambda implements Function0 {
    final Function1 $onClick;
    final NewsStory $story;

    @Override
    public Object invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    /**
     * Built from the same callback as VideoHeroBodyAction, so headline and body taps behave alike.
     */
    public final void performAction() {
        Function1 $this$let = this.$onClick;
        if ($this$let != null) {
            $this$let.invoke(this.$story);
        }
    }

    VideoHeroHeadlineAction(Function1 function1, NewsStory newsStory) {
        super(0);
        this.$onClick = function1;
        this.$story = newsStory;
    }
}
