/*
 * Starts text sharing from a context and opens the rules or settings screen for an activity.
 */
package app.resources;

import android.app.Activity;
import android.content.Context;

public interface ShareLauncher {
    void share(Context context, String text, String title, boolean useToast);
    void showRules(Activity activity);
    void showSettings(Activity activity);
}
