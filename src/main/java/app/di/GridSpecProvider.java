/*
 * Returns AppModule.INSTANCE.createGridSpec's result, passed through f30.b_2.c, as GridSpec.
 */
package app.di;

import recipetheme.GridSpec;

public abstract class GridSpecProvider implements f30.c_2{
    public static GridSpec provide() {
        return (GridSpec) f30.b_2.c(AppModule.INSTANCE.createGridSpec());
    }

}
