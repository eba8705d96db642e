/*
 * Stores the supplied TrackingContextV2 directly in the MEConnectActivity's trackingContext field.
 * Nothing else on the activity is set, and a null context is stored as null.
 */
package app.subscription;

import com.sylavel.handset.subscription.MEConnectActivity;

import u20.a_2;

import tracking.TrackingContextV2;

public abstract class MEConnectActivityInjector implements a_2 {
  public static void injectViewModel(
      MEConnectActivity activity,
      TrackingContextV2 trackingContext
  ) {
    activity.trackingContext = trackingContext;
  }
}
