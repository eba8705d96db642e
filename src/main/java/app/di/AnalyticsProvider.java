package app.di;

import app.resources.FeatureFlag;

public abstract class AnalyticsProvider implements f30.c_2{
    public static FeatureFlag provide() {
        // Returns AppModule's createFeatureFlag result cast to FeatureFlag.
        return (FeatureFlag) f30.b_2.c(AppModule.INSTANCE.createFeatureFlag());
    }

}
