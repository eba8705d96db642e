package c30;

import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Minified name of Hilt's SavedStateHandleHolder; hands on to the served holder. */
public final class g_2 {
    private final SavedStateHandleHolder holder;

    g_2(SavedStateHandleHolder holder) {
        this.holder = holder;
    }

    /** clear(). */
    public void a() {
        holder.clear();
    }

    /** isInvalid(). */
    public boolean b() {
        return holder.isInvalid();
    }

    /** setExtras(extras). */
    public void c(CreationExtras extras) {
        holder.setExtras(extras);
    }
}
