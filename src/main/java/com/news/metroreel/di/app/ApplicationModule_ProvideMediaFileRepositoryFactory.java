/*
 * Supplies a FileRepository to Dagger's graph by delegating to
 * ApplicationModule.provideMediaFileRepository. The seven providers are stored when the factory is
 * constructed. Each get() call draws one value from each provider in a fixed order (app config,
 * memory cache, network, parser, persistence manager, time, config) and passes them to the static
 * provide method. That method rejects a null result through
 * Preconditions.checkNotNullFromProvides, so the module method must not return null.
 */
package com.news.metroreel.di.app;

import com.news.screens.repository.cache.MemoryCache;
import com.news.screens.repository.network.Network;
import com.news.screens.repository.persistence.PersistenceManager;
import com.news.screens.util.config.ConfigProvider;
import com.news.screens.util.time.TimeProvider;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.data.repository.parse.parsers.SavedFileParser;
import com.sylavel.newskit.data.repository.repositories.FileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class ApplicationModule_ProvideMediaFileRepositoryFactory implements Factory<FileRepository> {
  // Providers are held instead of values, so each dependency is resolved at get() time and not at
  // construction.
  private final Provider<NKAppConfig> appConfigProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<Network> networkProvider;

  private final Provider<SavedFileParser> parserProvider;

  private final Provider<PersistenceManager> persistenceManagerProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<ConfigProvider> configProvider;

  public ApplicationModule_ProvideMediaFileRepositoryFactory(
      Provider<NKAppConfig> appConfigProvider,
      Provider<MemoryCache> memoryCacheProvider,
      Provider<Network> networkProvider,
      Provider<SavedFileParser> parserProvider,
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<TimeProvider> timeProvider,
      Provider<ConfigProvider> configProvider) {
    // The providers are stored as given, with no null check, so a null provider fails only when
    // get() runs.
    this.appConfigProvider = appConfigProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.networkProvider = networkProvider;
    this.parserProvider = parserProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
    this.timeProvider = timeProvider;
    this.configProvider = configProvider;
  }

  @Override
  public FileRepository get() {
    // Nothing is cached here, so each call reaches the module method again.
    return provideMediaFileRepository(appConfigProvider.get(), memoryCacheProvider.get(), networkProvider.get(), parserProvider.get(), persistenceManagerProvider.get(), timeProvider.get(), configProvider.get());
  }

  // Equivalent to calling the constructor with the same seven providers in the same order.
  public static ApplicationModule_ProvideMediaFileRepositoryFactory create(
      Provider<NKAppConfig> appConfigProvider,
      Provider<MemoryCache> memoryCacheProvider,
      Provider<Network> networkProvider,
      Provider<SavedFileParser> parserProvider,
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<TimeProvider> timeProvider,
      Provider<ConfigProvider> configProvider) {
    return new ApplicationModule_ProvideMediaFileRepositoryFactory(appConfigProvider, memoryCacheProvider, networkProvider, parserProvider, persistenceManagerProvider, timeProvider, configProvider);
  }

  // Lets a caller that already has resolved values build the repository without providers; a null
  // from the module method raises NullPointerException here instead of entering the graph.
  public static FileRepository provideMediaFileRepository(NKAppConfig appConfig,
      MemoryCache memoryCache, Network network, SavedFileParser parser,
      PersistenceManager persistenceManager, TimeProvider timeProvider,
      ConfigProvider configProvider) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.provideMediaFileRepository(appConfig, memoryCache, network, parser, persistenceManager, timeProvider, configProvider));
  }
}
