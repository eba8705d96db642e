/*
 * Function object whose invoke returns the activity's ViewModelStore at each call. ViewModelLazy
 * in PodcastBaseActivity uses it to locate its ViewModel.
 */
package com.sylavel.handset;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreProvider extends u60.v_2 implements t60.a_2 {
    final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }
}
