/*
 * Builds LayoutSpacing from the application via AppModule.INSTANCE.createAppModuleSpacing, cast
 * after f30.b_2.c.
 */
package app.di;

import android.app.Application;

import recipetheme.LayoutSpacing;

public abstract class LayoutSpacingProvider implements f30.c_2{
    public static LayoutSpacing provide(Application application) {
        return (LayoutSpacing) f30.b_2.c(AppModule.INSTANCE.createAppModuleSpacing(application));
    }

}
