/*
 * Function object that, on each invoke, returns the activity's current default ViewModel factory.
 * PodcastBaseActivity passes it to ViewModelLazy along with the store and extras providers.
 */
package com.sylavel.handset;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryProvider extends u60.v_2 implements t60.a_2 {
    final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
