/*
 * Declares a single callback method that receives an MESubscribeActivity instance.
 */
package app.subscription;

import com.sylavel.handset.subscription.MESubscribeActivity;

public interface MESubscribeActivityCallback {
  void onSubscribeActivity(MESubscribeActivity activity);
}
