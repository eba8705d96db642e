/*
 * Builds a BrightcoveConfig.Result from the Item and flag via SubComponent.INSTANCE.createResult,
 * cast after f30.b_2.c.
 */
package app.di;

import app.brightcove.BrightcoveConfig;
import app.video.Item;

public abstract class ResultProvider implements f30.c_2{
    public static BrightcoveConfig.Result provide(Item item, boolean flag) {
        return (BrightcoveConfig.Result) f30.b_2.c(SubComponent.INSTANCE.createResult(item, flag));
    }

}
