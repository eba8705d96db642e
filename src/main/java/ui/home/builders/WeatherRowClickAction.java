/*
 * Tap action for the weather row. It passes the block's weather data, not the block itself, to the
 * click callback when one was supplied.
 */
package ui.home.builders;

import app.feed.blocks.FeedBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class WeatherRowClickAction extends Lambda implements Function0 {
    final Function1 $onClick;
    final FeedBlock.WeatherBlock $this_toWeatherBlock;

    @Override
    public Object invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    /**
     * The weather data is read from the block when the tap happens, not when the action is built.
     */
    public final void performAction() {
        Function1 function1 = this.$onClick;
        if (function1 != null) {
            function1.invoke(this.$this_toWeatherBlock.getWeatherData());
        }
    }

    WeatherRowClickAction(Function1 function1, FeedBlock.WeatherBlock weatherBlock) {
        super(0);
        this.$onClick = function1;
        this.$this_toWeatherBlock = weatherBlock;
    }
}
