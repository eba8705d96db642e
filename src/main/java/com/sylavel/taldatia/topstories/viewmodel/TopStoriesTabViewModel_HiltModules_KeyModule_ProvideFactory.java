/*
 * Supplies the TopStoriesTabViewModel key: provide() passes KeyModule's class-name string through
 * ClassLookup.lookup and casts the result to String, failing with ClassCastException if it is not
 * one. create() returns one shared instance, built on first use because InstanceHolder is
 * initialised only when create() first reads it.
 */
package com.sylavel.taldatia.topstories.viewmodel;

import lookup.ClassLookup;
import lookup.ClassLookupProvider;

public final class TopStoriesTabViewModel_HiltModules_KeyModule_ProvideFactory implements ClassLookupProvider {
  @Override
  public String get() {
    return provide();
  }

  public static TopStoriesTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return (String) ClassLookup.lookup(TopStoriesTabViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TopStoriesTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopStoriesTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
