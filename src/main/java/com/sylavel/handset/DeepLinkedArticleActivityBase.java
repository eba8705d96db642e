/*
 * Wires Hilt into an abstract activity whose runtime object must be a DeepLinkedArticleActivity. A
 * context-available listener added in the constructor triggers inject, which pulls the activity
 * component from a lazily created manager and injects the subclass's fields. onCreate then takes
 * the component's saved-state holder, and onDestroy clears it. getDefaultViewModelProviderFactory
 * routes view-model creation through Hilt's activity factory.
 */
package com.sylavel.handset;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import core.DeepLinkedArticleActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DeepLinkedArticleActivityBase extends base.BaseActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder retainedLifecycle;
  private volatile ActivityComponentManager cachedComponentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before the injector call, so a repeated inject skips straight past it.
   */
  private boolean injectionDone = false;

  DeepLinkedArticleActivityBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        DeepLinkedArticleActivityBase.this.inject();
      }
    });
  }

  private void initRetainedComponent() {
    // Only a Hilt component manager application gets a holder; otherwise retainedLifecycle remains
    // null for the whole lifecycle.
    if (getApplication() instanceof GeneratedComponentManager) {
      retainedLifecycle = componentManager().getSavedStateHandleHolder();
      // A fresh holder still needs the view-model creation extras.
      if (retainedLifecycle.isInvalid()) {
        retainedLifecycle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Creates the manager once; the second null check inside the lock stops two racing threads from
   * each building one, and volatile makes the finished instance visible to readers outside the
   * lock.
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
      ((DeepLinkedArticleActivityInjector) generatedComponent()).injectDeepLinkedArticleActivity((DeepLinkedArticleActivity) UnsafeCasts.unsafeCast(this));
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
