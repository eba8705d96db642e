/*
 * Wires Hilt into an abstract activity on base.BaseActivity whose runtime object must be an
 * OnboardingActivity. The constructor's context-available listener calls inject, which gets the
 * activity component from a lazily created manager and injects the subclass once. After
 * super.onCreate the component's saved-state holder is kept, and onDestroy clears it. View models
 * are created through Hilt's activity factory.
 */
package com.sylavel.handset;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import core.OnboardingActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class OnboardingActivityBase extends base.BaseActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder retainedLifecycle;
  private volatile ActivityComponentManager cachedComponentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before the injector call, so later inject calls, from the listener or elsewhere, are
   * no-ops.
   */
  private boolean injectionDone = false;

  OnboardingActivityBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        OnboardingActivityBase.this.inject();
      }
    });
  }

  private void initRetainedComponent() {
    // A non-Hilt application skips this branch, leaving retainedLifecycle null for onDestroy's
    // check.
    if (getApplication() instanceof GeneratedComponentManager) {
      retainedLifecycle = componentManager().getSavedStateHandleHolder();
      // A fresh holder still needs the view-model creation extras.
      if (retainedLifecycle.isInvalid()) {
        retainedLifecycle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * The first call builds the manager under the lock and every later call returns the cached one;
   * the inner null check stops a waiting thread from building a second manager.
   */
  public final ActivityComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass's default factory to Hilt as the fallback for view models it does not
    // supply.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injectionDone) {
      injectionDone = true;
      ((OnboardingActivityInjector) generatedComponent()).injectOnboardingActivity((OnboardingActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initRetainedComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (retainedLifecycle != null) {
      retainedLifecycle.clear();
    }
  }
}
