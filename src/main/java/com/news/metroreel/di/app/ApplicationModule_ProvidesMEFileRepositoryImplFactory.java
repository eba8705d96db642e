/*
 * Supplies the concrete MEFileRepositoryImpl to Dagger by delegating to
 * ApplicationModule.providesMEFileRepositoryImpl, with the same seven inputs as the media file
 * repository factory. The providers are stored at construction. Each get() draws one value from
 * each provider in the order app config, memory cache, network, parser, persistence manager, time,
 * config, and hands them to the static provides method. That method's null check turns a null
 * module result into an exception, so a null repository never reaches callers.
 */
package com.news.metroreel.di.app;

import com.news.screens.repository.cache.MemoryCache;
import com.news.screens.repository.network.Network;
import com.news.screens.repository.persistence.PersistenceManager;
import com.news.screens.util.config.ConfigProvider;
import com.news.screens.util.time.TimeProvider;
import com.sylavel.newscomau.app.repository.MEFileRepositoryImpl;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.data.repository.parse.parsers.SavedFileParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class ApplicationModule_ProvidesMEFileRepositoryImplFactory implements Factory<MEFileRepositoryImpl> {
  // Providers, not instances, are stored, so each dependency is resolved only when get() runs.
  private final Provider<NKAppConfig> appConfigProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<Network> networkProvider;

  private final Provider<SavedFileParser> parserProvider;

  private final Provider<PersistenceManager> persistenceManagerProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<ConfigProvider> configProvider;

  public ApplicationModule_ProvidesMEFileRepositoryImplFactory(
      Provider<NKAppConfig> appConfigProvider,
      Provider<MemoryCache> memoryCacheProvider,
      Provider<Network> networkProvider,
      Provider<SavedFileParser> parserProvider,
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<TimeProvider> timeProvider,
      Provider<ConfigProvider> configProvider) {
    // Assigned without null checks; a null provider surfaces as an exception on the first get().
    this.appConfigProvider = appConfigProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.networkProvider = networkProvider;
    this.parserProvider = parserProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
    this.timeProvider = timeProvider;
    this.configProvider = configProvider;
  }

  @Override
  public MEFileRepositoryImpl get() {
    // Every call goes back to the module method, and this class keeps no repository between calls.
    return providesMEFileRepositoryImpl(appConfigProvider.get(), memoryCacheProvider.get(), networkProvider.get(), parserProvider.get(), persistenceManagerProvider.get(), timeProvider.get(), configProvider.get());
  }

  // Builds a factory from the same seven providers the constructor takes.
  public static ApplicationModule_ProvidesMEFileRepositoryImplFactory create(
      Provider<NKAppConfig> appConfigProvider,
      Provider<MemoryCache> memoryCacheProvider,
      Provider<Network> networkProvider,
      Provider<SavedFileParser> parserProvider,
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<TimeProvider> timeProvider,
      Provider<ConfigProvider> configProvider) {
    return new ApplicationModule_ProvidesMEFileRepositoryImplFactory(appConfigProvider, memoryCacheProvider, networkProvider, parserProvider, persistenceManagerProvider, timeProvider, configProvider);
  }

  // Usable with dependencies already resolved; Preconditions.checkNotNullFromProvides throws
  // NullPointerException if the module returns null and otherwise returns that same object.
  public static MEFileRepositoryImpl providesMEFileRepositoryImpl(NKAppConfig appConfig,
      MemoryCache memoryCache, Network network, SavedFileParser parser,
      PersistenceManager persistenceManager, TimeProvider timeProvider,
      ConfigProvider configProvider) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.providesMEFileRepositoryImpl(appConfig, memoryCache, network, parser, persistenceManager, timeProvider, configProvider));
  }
}
