/*
 * Gives the application a Hilt application component and injects the application's own fields
 * once. The holder wraps a supplier that builds DaggerAppComponent with an
 * ApplicationContextModule for this application. generatedComponent reads the component through
 * the holder, and onCreate injects before the superclass's onCreate runs.
 */
package com.sylavel.handset;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltApplicationBase extends support.ApplicationBase implements GeneratedComponentManagerHolder {
  /**
   * Makes a second injectApplication call a no-op.
   */
  private boolean injectionDone = false;

  private final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAppComponent.builder()
          .applicationContextModule(new ApplicationContextModule(HiltApplicationBase.this))
          .build();
    }
  });

  public final ApplicationComponentManager componentManager() {
    return componentHolder;
  }

  protected void injectApplication() {
    if (!injectionDone) {
      injectionDone = true;
      ((core.BaseApplicationInjector) generatedComponent()).injectBaseApplication((BaseApplication) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injecting first means fields are set before support.ApplicationBase's onCreate runs.
    injectApplication();
    super.onCreate();
  }
}
