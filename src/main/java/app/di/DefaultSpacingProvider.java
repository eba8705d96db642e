package app.di;

import app.spacing.DefaultSpacing;

public abstract class DefaultSpacingProvider implements f30.c_2{
    public static DefaultSpacing provide() {
        // Takes no arguments; returns AppModule's createDefaultSpacing result as DefaultSpacing.
        return (DefaultSpacing) f30.b_2.c(AppModule.INSTANCE.createDefaultSpacing());
    }

}
