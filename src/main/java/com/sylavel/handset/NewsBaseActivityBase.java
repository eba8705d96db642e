/*
 * Adds Hilt injection to an abstract activity on base.BaseActivity whose runtime object must be a
 * PodcastBaseActivity. A context-available listener registered in the constructor calls inject,
 * which takes the component from a lazily built manager and injects through
 * PodcastBaseActivityInjector once. onCreate stores the component's saved-state holder and
 * onDestroy clears it. View models are built through Hilt's activity factory.
 */
package com.sylavel.handset;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import core.PodcastBaseActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NewsBaseActivityBase extends base.BaseActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder retainedLifecycle;
  private volatile ActivityComponentManager cachedComponentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Keeps inject to a single effective run per instance.
   */
  private boolean injectionDone = false;

  NewsBaseActivityBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        NewsBaseActivityBase.this.inject();
      }
    });
  }

  private void initRetainedComponent() {
    // The holder is fetched only when the application is a Hilt component manager; otherwise
    // retainedLifecycle stays null and onDestroy does nothing with it.
    if (getApplication() instanceof GeneratedComponentManager) {
      retainedLifecycle = componentManager().getSavedStateHandleHolder();
      // A fresh holder still needs the view-model creation extras.
      if (retainedLifecycle.isInvalid()) {
        retainedLifecycle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Double-checked locking on the volatile field creates the manager once, even when two threads
   * make the first call together.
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
   * Casts to PodcastBaseActivity; a runtime object that is not one makes this throw
   * ClassCastException.
   */
  protected void inject() {
    if (!injectionDone) {
      injectionDone = true;
      ((PodcastBaseActivityInjector) generatedComponent()).injectPodcastBaseActivity((PodcastBaseActivity) UnsafeCasts.unsafeCast(this));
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
