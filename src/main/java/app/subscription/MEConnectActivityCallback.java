/*
 * Declares a single callback method that receives an MEConnectActivity instance.
 */
package app.subscription;

import com.sylavel.handset.subscription.MEConnectActivity;

public interface MEConnectActivityCallback {
  void onConnectActivity(MEConnectActivity activity);
}
