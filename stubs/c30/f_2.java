package c30;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Minified name of Hilt's FragmentComponentManager; the served class does the work. */
public class f_2 extends FragmentComponentManager {
    public f_2(Fragment fragment) {
        super(fragment);
    }

    /** createContextWrapper(context, fragment). */
    public static ContextWrapper b(Context base, Fragment fragment) {
        return FragmentComponentManager.createContextWrapper(base, fragment);
    }

    /** createContextWrapper(inflater, fragment). */
    public static ContextWrapper c(LayoutInflater inflater, Fragment fragment) {
        return FragmentComponentManager.createContextWrapper(inflater, fragment);
    }

    /** findActivity(context). */
    public static Context d(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
