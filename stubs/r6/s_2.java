package r6;

import android.app.Activity;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

/** Minified name of Navigation (navigation-runtime); each member hands on to the served class. */
public final class s_2 {
    private s_2() {
    }

    /** findNavController(activity, viewId). */
    public static NavController b(Activity activity, int viewId) {
        return Navigation.findNavController(activity, viewId);
    }
}
