/*
 * Dagger factory for TheaterActivityViewModelFactory, which needs no dependencies: each get()
 * builds a new instance, while create() returns one shared factory.
 */
package com.news.screens.di.viewmodel;

import dagger.internal.Factory;

public final class TheaterActivityViewModelFactory_Factory implements Factory<TheaterActivityViewModelFactory> {
  @Override
  public TheaterActivityViewModelFactory get() {
    return newInstance();
  }

  public static TheaterActivityViewModelFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TheaterActivityViewModelFactory newInstance() {
    return new TheaterActivityViewModelFactory();
  }

  /**
   * The holder delays building the shared factory until create() first runs, and class
   * initialization builds it only once.
   */
  private static final class InstanceHolder {
    private static final TheaterActivityViewModelFactory_Factory INSTANCE = new TheaterActivityViewModelFactory_Factory();
  }
}
