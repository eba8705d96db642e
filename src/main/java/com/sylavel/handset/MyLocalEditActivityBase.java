/*
 * Wires Hilt into an abstract ComponentActivity whose runtime object must be a
 * MyLocalEditActivity. The constructor registers a context-available listener that calls inject,
 * which gets the activity component from a lazily built manager and injects the subclass once.
 * onCreate stores the component's saved-state holder, onDestroy clears it, and view models come
 * from Hilt's activity factory.
 */
package com.sylavel.handset;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import core.MyLocalEditActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MyLocalEditActivityBase extends ComponentActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder retainedLifecycle;
  private volatile ActivityComponentManager cachedComponentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Once set, further inject calls return without reaching the component.
   */
  private boolean injectionDone = false;

  MyLocalEditActivityBase() {
    _initHiltInternal();
  }

  private void initRetainedComponent() {
    // Only a Hilt component manager application supplies a holder; in any other, retainedLifecycle
    // remains null and onDestroy skips the clear.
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
        MyLocalEditActivityBase.this.inject();
      }
    });
  }

  /**
   * Double-checked locking keeps creation to a single manager: a thread that waited on the lock
   * sees the field already filled and returns it.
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
   * The cast throws ClassCastException if the runtime object is not a MyLocalEditActivity.
   */
  protected void inject() {
    if (!injectionDone) {
      injectionDone = true;
      ((MyLocalEditActivityInjector) generatedComponent()).injectMyLocalEditActivity((MyLocalEditActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // ComponentActivity fires the constructor's listener inside this call, so injection precedes
    // initRetainedComponent.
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
