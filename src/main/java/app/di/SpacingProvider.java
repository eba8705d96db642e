/*
 * Builds the coral Spacing from the application via AppModule.INSTANCE.createSpacing.
 */
package app.di;

import android.app.Application;

import coral.Spacing;

public abstract class SpacingProvider implements f30.c_2{
    public static Spacing provide(Application application) {
        return (Spacing) f30.b_2.c(AppModule.INSTANCE.createSpacing(application));
    }

}
