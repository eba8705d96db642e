/*
 * Writes the analytics tracker into CustomFontSettingFragment's package-visible field; it must run
 * before the fragment's onViewCreated.
 */
package app.fragments;

import u20.a_2;

import tracking.TrackingContextV2;

public abstract class CustomFontSettingMembersInjector implements a_2<CustomFontSettingFragment> {
    public static void injectAnalyticsTracker(CustomFontSettingFragment instance, TrackingContextV2 helper) {
        instance.analyticsTracker = helper;
    }
}
