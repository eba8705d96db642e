/*
 * Injects dependencies into the settings activity with Hilt. The constructor registers a context
 * listener whose inject call runs once and hands the SettingsActivity instance to the
 * SettingsActivityInjector component. componentManager builds its manager lazily under
 * double-checked locking. onCreate may pass the default creation extras to a holder from that
 * manager, and onDestroy calls a() on the holder when one was taken.
 */
package com.sylavel.handset;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import base.SettingsActivityInjector;

abstract class SettingsActivityBase extends base.BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Must stay volatile, because componentManager reads it before taking the lock.
     */
    private volatile c30.a_2 componentManagerCache;
    private final Object lock = new Object();
    /**
     * Set on the first inject call, so any later call does nothing.
     */
    private boolean injected = false;
    private c30.g_2 componentHolder;

    SettingsActivityBase() {
        _initHiltInternal();
    }

    /**
     * Registered in the constructor so inject runs once the context becomes available, which is
     * before the body of onCreate below continues after super.onCreate.
     */
    private void _initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initComponentViewModel() {
        // componentHolder stays null unless the application implements GeneratedComponentManager. It is assigned
        // even when b() returns false, and onDestroy then still calls a().
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager && (componentHolder = componentManager().b()).b()) {
            componentHolder.c(getDefaultViewModelCreationExtras());
        }
    }

    public final c30.a_2 componentManager() {
        if (componentManagerCache == null) {
            synchronized (lock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    /**
     * Reached only once per instance through componentManager's locked branch; it can be
     * overridden to supply another manager.
     */
    protected c30.a_2 createComponentManager() {
        return new c30.a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Wraps the superclass's default ViewModel factory through b30.a_2.a on every call.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return b30.a_2.a(this,
                super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((SettingsActivityInjector) generatedComponent())
                    .injectSettingsActivity((SettingsActivity) e30.e_2.a(this));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initComponentViewModel();
    }

    /**
     * The holder's a() is called only after super.onDestroy has returned.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            componentHolder.a();
        }
    }
}
