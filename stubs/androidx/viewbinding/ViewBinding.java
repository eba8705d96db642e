package androidx.viewbinding;

import android.view.View;

/** Stands in for AndroidX ViewBinding's interface (not served here): a layout's views, reached from its root. */
public interface ViewBinding {
    View getRoot();
}
