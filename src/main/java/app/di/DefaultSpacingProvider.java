package app.di;

import coral.Dimensions;

public abstract class DefaultSpacingProvider implements f30.c_2{
    public static Dimensions provide() {
        // Takes no arguments; returns AppModule's createDefaultSpacing result as Dimensions.
        return (Dimensions) f30.b_2.c(AppModule.INSTANCE.createDefaultSpacing());
    }

}
