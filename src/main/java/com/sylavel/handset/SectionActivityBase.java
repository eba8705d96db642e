/*
 * Injects dependencies into the section activity with Hilt. A context listener registered in the
 * constructor calls inject once, and inject casts the component to SectionActivityInjector and
 * injects the SectionActivity instance. The component manager is created lazily with
 * double-checked locking. After onCreate, a holder taken from the manager may receive the default
 * creation extras, and onDestroy calls a() on it. The default ViewModel factory is wrapped by
 * b30.a_2.a.
 */
package com.sylavel.handset;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import base.SectionActivityInjector;

public abstract class SectionActivityBase extends base.BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Read outside the lock in componentManager, so it must stay volatile for the double-checked
     * creation to publish a fully built manager.
     */
    private volatile c30.a_2 componentManagerCache;
    private final Object lock = new Object();
    /**
     * Makes inject a no-op after its first run, even if it is triggered again.
     */
    private boolean injected = false;
    private c30.g_2 componentHolder;

    SectionActivityBase() {
        _initHiltInternal();
    }

    /**
     * Registered from the constructor so that injection runs as soon as the activity's context is
     * available, before this class's own onCreate code runs after super.onCreate.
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
        // componentHolder stays null if the application does not implement GeneratedComponentManager. It is still
        // assigned when its b() returns false, so onDestroy also calls a() in that case.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager
                && (componentHolder = componentManager().b()).b()) {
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
     * Called at most once per instance, under the lock in componentManager; a subclass may
     * override it to supply a different manager.
     */
    protected c30.a_2 createComponentManager() {
        return new c30.a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Each call wraps the superclass's default factory afresh through b30.a_2.a.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return b30.a_2.a(this,
                super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((SectionActivityInjector) generatedComponent())
                    .injectSectionActivity((SectionActivity) e30.e_2.a(this));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initComponentViewModel();
    }

    /**
     * super.onDestroy runs before the holder's a().
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            componentHolder.a();
        }
    }
}
