/*
 * Tap action for toImageWidget's image. When run, it reads the widget's click URL and openIn
 * target and passes both to the stored two-argument callback. Nothing is called when either string
 * or the callback is null.
 */
package ui.home.builders;

import app.feed.blocks.FeedBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ImageClickAction extends Lambda implements Function0 {
    final FeedBlock.ImageWidget $this_toImageWidget;
    final Function2 $onClick;

    @Override
    public Object invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    /**
     * The data is read when the tap happens, not when the action is built.
     */
    public final void performAction() {
        String clickUrl = this.$this_toImageWidget.getData().getClickUrl();
        String openIn = this.$this_toImageWidget.getData().getOpenIn();
        if (clickUrl != null && openIn != null) {
            Function2 function2 = this.$onClick;
            if (function2 != null) {
                function2.invoke(clickUrl, openIn);
            }
        }
    }

    ImageClickAction(FeedBlock.ImageWidget imageWidget, Function2 function2) {
        super(0);
        this.$this_toImageWidget = imageWidget;
        this.$onClick = function2;
    }
}
