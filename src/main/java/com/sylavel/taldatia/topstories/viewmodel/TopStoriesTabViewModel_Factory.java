/*
 * Builds TopStoriesTabViewModel from four dependency providers. The constructor or create() stores
 * them, and each get() calls them in order (config, repository, tracking context, stream bridge),
 * casts each result and hands them to newInstance, which calls the ViewModel constructor directly.
 * A provider that yields a value of the wrong type fails at get() with ClassCastException.
 */
package com.sylavel.taldatia.topstories.viewmodel;

import app.resources.SelriTiaConfig;

import bridge.StreamBridge;

import dependency.DependencyProvider;

import lookup.ClassLookupProvider;

import repository.TopStoriesRepository;

import tracking.TrackingContextV2;

public final class TopStoriesTabViewModel_Factory implements ClassLookupProvider {
  private final DependencyProvider appResourceProvider;

  private final DependencyProvider repoProvider;

  private final DependencyProvider trackingContextV2Provider;

  private final DependencyProvider localConfigDataStorageProvider;

  @Override
  public TopStoriesTabViewModel get() {
    // Each call builds a new ViewModel; an exception from one provider stops the later ones from
    // being called.
    return newInstance((SelriTiaConfig) appResourceProvider.get(), (TopStoriesRepository) repoProvider.get(), (TrackingContextV2) trackingContextV2Provider.get(), (StreamBridge) localConfigDataStorageProvider.get());
  }

  /**
   * Stores the providers without calling them, so nothing is resolved and no null is caught until
   * get() runs.
   */
  public TopStoriesTabViewModel_Factory(DependencyProvider appResourceProvider,
      DependencyProvider repoProvider, DependencyProvider trackingContextV2Provider,
      DependencyProvider localConfigDataStorageProvider) {
    this.appResourceProvider = appResourceProvider;
    this.repoProvider = repoProvider;
    this.trackingContextV2Provider = trackingContextV2Provider;
    this.localConfigDataStorageProvider = localConfigDataStorageProvider;
  }

  public static TopStoriesTabViewModel_Factory create(DependencyProvider appResourceProvider,
      DependencyProvider repoProvider, DependencyProvider trackingContextV2Provider,
      DependencyProvider localConfigDataStorageProvider) {
    return new TopStoriesTabViewModel_Factory(appResourceProvider, repoProvider, trackingContextV2Provider, localConfigDataStorageProvider);
  }

  /**
   * Takes ready values, skipping the providers and casts; argument order matches the ViewModel
   * constructor.
   */
  public static TopStoriesTabViewModel newInstance(SelriTiaConfig appResource,
      TopStoriesRepository repo, TrackingContextV2 trackingContextV2,
      StreamBridge localConfigDataStorage) {
    return new TopStoriesTabViewModel(appResource, repo, trackingContextV2, localConfigDataStorage);
  }
}
