/*
 * Sets up Hilt injection for an abstract ComponentActivity whose runtime object must be a
 * MyNewsEditActivity. The constructor's context-available listener calls inject, which obtains the
 * component from a lazily created manager and injects the subclass's fields once. onCreate keeps
 * the component's saved-state holder and onDestroy clears it, while view models are created
 * through Hilt's activity factory.
 */
package com.sylavel.handset;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import core.MyNewsEditActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MyNewsEditActivityBase extends ComponentActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder retainedLifecycle;
  private volatile ActivityComponentManager cachedComponentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Guards against a second injection; the flag is set before the injector call.
   */
  private boolean injectionDone = false;

  MyNewsEditActivityBase() {
    _initHiltInternal();
  }

  private void initRetainedComponent() {
    // Without a Hilt component manager application no holder is fetched, so retainedLifecycle
    // stays null through onDestroy.
    if (getApplication() instanceof GeneratedComponentManager) {
      retainedLifecycle = componentManager().getSavedStateHandleHolder();
      // A fresh holder still needs the view-model creation extras.
      if (retainedLifecycle.isInvalid()) {
        retainedLifecycle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        MyNewsEditActivityBase.this.inject();
      }
    });
  }

  /**
   * The first caller creates and caches the manager under the lock; the repeated null check makes
   * a thread that waited on the lock reuse that instance.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The cast throws ClassCastException if the runtime object is some other subclass of this base.
   */
  protected void inject() {
    if (!injectionDone) {
      injectionDone = true;
      ((MyNewsEditActivityInjector) generatedComponent()).injectMyNewsEditActivity((MyNewsEditActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The listener added in the constructor is dispatched by ComponentActivity during this super
    // call, so fields are injected before the holder is read.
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
