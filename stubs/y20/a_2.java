package y20;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** Minified name of Hilt's FragmentGetContextFix; hands on to the served class. */
public final class a_2 {
    private a_2() {
    }

    /** isFragmentGetContextFixDisabled(context). */
    public static boolean a(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
