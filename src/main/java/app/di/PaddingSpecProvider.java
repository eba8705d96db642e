/*
 * Builds the PaddingSpec from the application via AppModule.INSTANCE.createPaddingSpec, cast after
 * f30.b_2.c.
 */
package app.di;

import android.app.Application;

import recipetheme.PaddingSpec;

public abstract class PaddingSpecProvider implements f30.c_2{
    public static PaddingSpec provide(Application application) {
        return (PaddingSpec) f30.b_2.c(AppModule.INSTANCE.createPaddingSpec(application));
    }

}
