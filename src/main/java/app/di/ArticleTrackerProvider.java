/*
 * Builds the ArticleTracker through AppModule.INSTANCE.createArticleTracker, passing application,
 * profile helper and tracking context in that order, and casts the f30.b_2.c result.
 */
package app.di;

import android.app.Application;

import app.news.tracking.ArticleTracker;
import auth.ProfileHelper;
import tracking.TrackingContextV2;

public abstract class ArticleTrackerProvider implements f30.c_2{
    public static ArticleTracker provide(Application application, ProfileHelper profileHelper, TrackingContextV2 trackingContext) {
        return (ArticleTracker) f30.b_2.c(AppModule.INSTANCE.createArticleTracker(application, profileHelper, trackingContext));
    }

}
