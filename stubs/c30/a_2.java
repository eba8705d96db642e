package c30;

import android.app.Activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/** Minified name of Hilt's ActivityComponentManager; the served class does the work. */
public class a_2 extends ActivityComponentManager {
    public a_2(Activity activity) {
        super(activity);
    }

    /** getSavedStateHandleHolder(). */
    public final g_2 b() {
        return new g_2(getSavedStateHandleHolder());
    }
}
