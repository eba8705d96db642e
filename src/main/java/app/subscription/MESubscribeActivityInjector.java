/*
 * Stores the supplied TrackingContextV2 directly in the MESubscribeActivity's trackingContext
 * field. Nothing else on the activity is set, and a null context is stored as null.
 */
package app.subscription;

import com.sylavel.handset.subscription.MESubscribeActivity;

import u20.a_2;

import tracking.TrackingContextV2;

public abstract class MESubscribeActivityInjector implements a_2 {
  public static void injectViewModel(
      MESubscribeActivity activity,
      TrackingContextV2 trackingContext
  ) {
    activity.trackingContext = trackingContext;
  }
}
