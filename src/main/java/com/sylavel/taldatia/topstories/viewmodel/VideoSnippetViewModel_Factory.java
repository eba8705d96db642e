/*
 * Builds VideoSnippetViewModel from a single provider whose value is cast to Application in get()
 * and passed to newInstance. create() does the same as the constructor, and newInstance can be
 * called directly with an Application, skipping the provider.
 */
package com.sylavel.taldatia.topstories.viewmodel;

import android.app.Application;

import dependency.DependencyProvider;

import lookup.ClassLookupProvider;

public final class VideoSnippetViewModel_Factory implements ClassLookupProvider {
  private final DependencyProvider appProvider;

  @Override
  public VideoSnippetViewModel get() {
    return newInstance((Application) appProvider.get());
  }

  public VideoSnippetViewModel_Factory(DependencyProvider appProvider) {
    this.appProvider = appProvider;
  }

  public static VideoSnippetViewModel_Factory create(DependencyProvider appProvider) {
    return new VideoSnippetViewModel_Factory(appProvider);
  }

  public static VideoSnippetViewModel newInstance(Application app) {
    return new VideoSnippetViewModel(app);
  }
}
