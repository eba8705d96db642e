/*
 * Fills the fileManager and eventBus fields of an existing MEMediaDownloadManager from two Dagger
 * providers. The constructor or create stores the providers; injectMembers then asks each for a
 * value and writes it through the static injectFileManager and injectEventBus helpers, file
 * manager first. The static helpers can also be called with ready values and no injector at all.
 */
package com.sylavel.newscomau.app.utils;

import com.news.screens.events.EventBus;
import com.sylavel.newskit.file.FileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MEMediaDownloadManager_MembersInjector
    implements MembersInjector<MEMediaDownloadManager> {
  private final Provider<FileManager> fileManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public MEMediaDownloadManager_MembersInjector(
      Provider<FileManager> fileManagerProvider, Provider<EventBus> eventBusProvider) {
    this.fileManagerProvider = fileManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<MEMediaDownloadManager> create(
      Provider<FileManager> fileManagerProvider, Provider<EventBus> eventBusProvider) {
    return new MEMediaDownloadManager_MembersInjector(fileManagerProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(MEMediaDownloadManager instance) {
    // Values are pulled from the providers on every call, so whether two injected managers share a
    // FileManager depends on how that provider is scoped.
    injectFileManager(instance, fileManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectFileManager(
      MEMediaDownloadManager instance, FileManager fileManager) {
    instance.fileManager = fileManager;
  }

  public static void injectEventBus(
      MEMediaDownloadManager instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
