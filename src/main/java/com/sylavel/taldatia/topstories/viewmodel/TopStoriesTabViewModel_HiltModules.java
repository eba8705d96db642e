/*
 * Groups two module classes for TopStoriesTabViewModel, each with a private constructor:
 * BindsModule declares the ViewModel as a ViewModel binding, and KeyModule returns its fully
 * qualified class name as the key.
 */
package com.sylavel.taldatia.topstories.viewmodel;

import androidx.lifecycle.ViewModel;

public final class TopStoriesTabViewModel_HiltModules {
  private TopStoriesTabViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TopStoriesTabViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.sylavel.taldatia.topstories.viewmodel.TopStoriesTabViewModel";
    }
  }
}
