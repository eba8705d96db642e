/*
 * Hands the context to AppModule.INSTANCE.createAnalyticsConfig and returns the f30.b_2.c result
 * cast to AnalyticsConfig.
 */
package app.di;

import android.content.Context;

import common.AnalyticsConfig;

public abstract class AnalyticsConfigProvider implements f30.c_2{
    public static AnalyticsConfig provide(Context context) {
        return (AnalyticsConfig) f30.b_2.c(AppModule.INSTANCE.createAnalyticsConfig(context));
    }

}
