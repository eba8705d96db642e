package app.di;

import android.content.Context;

import app.feature.FeatureHelper;

public abstract class ContextServiceProvider implements f30.c_2{
    /**
     * Static factory returning AppModule's createFeatureHelper(context) result cast to
     * FeatureHelper.
     */
    public static FeatureHelper provide(Context context) {
        return (FeatureHelper) f30.b_2.c(AppModule.INSTANCE.createFeatureHelper(context));
    }

}
