/*
 * Gives DTTVOnboardingActivityV2 its Hilt component, its injection and its view-model factory. A
 * listener registered in the constructor calls inject() once a context is available, which
 * androidx does inside super.onCreate, so injection is done before onCreate fetches the
 * saved-state holder. componentManager() builds one ActivityComponentManager per instance under a
 * lock, and injection, the holder lookup and generatedComponent() all go through it. onDestroy
 * clears the holder that onCreate fetched.
 */
package com.sylavel.taldatia.dttv.screen.onboarding;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.onboarding.OnboardingActivityCallback;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt entry point for DTTVOnboardingActivityV2: one injection per instance, with retained state
 * cleared on destroy.
 */
public abstract class BaseOnboardingActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Null until onCreate, and it stays null when the application is not a
   * GeneratedComponentManager; onDestroy checks for that.
   */
  private SavedStateHandleHolder retainedLifecycle;
  /**
   * Volatile so the unlocked first check in componentManager() sees a fully built manager that
   * another thread published.
   */
  private volatile ActivityComponentManager cachedComponentManager;
  private final Object componentManagerLock = new Object();
  private boolean injectionDone = false;

  protected BaseOnboardingActivity() {
    // Registered in the constructor so the listener exists before the context becomes available.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        BaseOnboardingActivity.this.inject();
      }
    });
  }

  private void initRetainedComponent() {
    if (getApplication() instanceof GeneratedComponentManager) {
      retainedLifecycle = componentManager().getSavedStateHandleHolder();
      // A fresh holder still needs the view-model creation extras.
      if (retainedLifecycle.isInvalid()) {
        retainedLifecycle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          // The second null check under the lock stops two threads that both saw null from each
          // creating a manager.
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

  protected void inject() {
    // The flag is set before injecting, so a repeat callback or a throwing injection never injects
    // twice. This must be a DTTVOnboardingActivityV2, or the cast throws.
    if (!injectionDone) {
      injectionDone = true;
      ((OnboardingActivityCallback) generatedComponent()).attachActivity((DTTVOnboardingActivityV2) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already called inject().
    initRetainedComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application had no generated component, and then nothing is cleared.
    if (retainedLifecycle != null) {
      retainedLifecycle.clear();
    }
  }
}
