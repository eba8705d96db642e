/*
 * Static setters that write a DataRepository and a TrackingContextV2 into GroupFragment's
 * package-visible fields, one field per method, with no other effect.
 */
package app.fragments;

import data.DataRepository;

import u20.a_2;

import tracking.TrackingContextV2;

public abstract class GroupMembersInjector implements a_2<GroupFragment> {
    public static void injectRepository(GroupFragment instance, DataRepository repository) {
        instance.repository = repository;
    }

    public static void injectAnalytics(GroupFragment instance, TrackingContextV2 analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
