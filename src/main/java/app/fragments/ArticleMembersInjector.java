/*
 * Static setters that write a logger, a menu cache and a tracking context into SubNavFragment's
 * package-visible fields. Each method sets one field and does nothing else.
 */
package app.fragments;

import u20.a_2;

import com.sylavel.handset.utils.MenuCache;
import com.sylavel.handset.utils.FirebaseCustomLogger;

import tracking.TrackingContextV2;

public abstract class ArticleMembersInjector implements a_2<SubNavFragment> {

    public static void injectPreferences(SubNavFragment instance, FirebaseCustomLogger preferences) {
        instance.firebaseCustomLogger = preferences;
    }
    public static void injectConfig(SubNavFragment instance, MenuCache config) {
        instance.menuCache = config;
    }

    public static void injectAnalytics(SubNavFragment instance, TrackingContextV2 analyticsTracker) {
        instance.trackingContextV2 = analyticsTracker;
    }
}
