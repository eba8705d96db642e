/*
 * Image tap action for the video hero. It hands the captured story to the image callback when one
 * was given.
 */
package ui.home.builders;

import com.sylavel.api.content.model.NewsStory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class VideoHeroImageAction extends Lambda implements Function0 {
    final Function1 $onImageClick;
    final NewsStory $story;

    @Override
    public Object invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    /**
     * Holds toVideoHeroContent's imageClick, which is separate from the story callback, so image
     * taps can be handled apart from body and headline taps.
     */
    public final void performAction() {
        Function1 $this$let = this.$onImageClick;
        if ($this$let != null) {
            $this$let.invoke(this.$story);
        }
    }

    VideoHeroImageAction(Function1 function1, NewsStory newsStory) {
        super(0);
        this.$onImageClick = function1;
        this.$story = newsStory;
    }
}
