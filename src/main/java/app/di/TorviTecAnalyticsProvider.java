package app.di;

import android.content.Context;

import com.sylavel.torvitec.interfaces.TorviTecAnalytics;

import tracking.TrackingContextV2;

public abstract class TorviTecAnalyticsProvider implements f30.c_2{
    public static TorviTecAnalytics provide(Context context, TrackingContextV2 trackingContext) {
        // Passes context and trackingContext, in that order, to AppModule's
        // createTorviTecAnalytics.
        return (TorviTecAnalytics) f30.b_2.c(AppModule.INSTANCE.createTorviTecAnalytics(context, trackingContext));
    }

}
