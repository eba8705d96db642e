/*
 * Returns AppModule.INSTANCE.createPaddingProvider's result, after f30.b_2.c, as PaddingProvider.
 */
package app.di;

import layout.PaddingProvider;

public abstract class PaddingProviderProvider implements f30.c_2{
    public static PaddingProvider provide() {
        return (PaddingProvider) f30.b_2.c(AppModule.INSTANCE.createPaddingProvider());
    }

}
