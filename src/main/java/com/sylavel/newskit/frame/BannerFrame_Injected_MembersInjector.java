/*
 * Dagger members injector that sets the file repository field of a BannerFrame.Injected object.
 * injectMembers asks the provider for a repository on every call and hands it to the static
 * injectFileRepository, which callers can also use directly with a repository they already hold.
 */
package com.sylavel.newskit.frame;

import com.sylavel.newskit.data.repository.repositories.FileRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings("squid:S1192")
public final class BannerFrame_Injected_MembersInjector implements MembersInjector<BannerFrame.Injected> {
  private final Provider<FileRepository> fileRepositoryProvider;

  public BannerFrame_Injected_MembersInjector(
      Provider<FileRepository> fileRepositoryProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  public static MembersInjector<BannerFrame.Injected> create(
      Provider<FileRepository> fileRepositoryProvider) {
    return new BannerFrame_Injected_MembersInjector(fileRepositoryProvider);
  }

  @Override
  public void injectMembers(BannerFrame.Injected instance) {
    // The provider is queried at injection time, not when the injector is built.
    injectFileRepository(instance, fileRepositoryProvider.get());
  }

  @Named("media_repository")
  public static void injectFileRepository(BannerFrame.Injected instance,
      FileRepository fileRepository) {
    // Assigns the field outright, replacing any earlier value.
    instance.fileRepository = fileRepository;
  }
}
