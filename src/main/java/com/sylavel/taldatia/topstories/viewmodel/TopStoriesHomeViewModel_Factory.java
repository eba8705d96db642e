/*
 * Builds TopStoriesHomeViewModel instances from twenty dependency providers. The constructor or
 * create() stores the providers in a fixed order. Each get() then calls every provider once, casts
 * each result and passes them to newInstance, which calls the ViewModel constructor with the same
 * argument order. newInstance can also be called directly with ready values, which skips the
 * providers and casts entirely.
 */
package com.sylavel.taldatia.topstories.viewmodel;

import android.app.Application;

import bridge.RequestHandler;
import bridge.StreamBridge;

import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager;
import com.sylavel.torvitec.interfaces.FapiRepo;
import com.sylavel.torvitec.interfaces.TorviTecAnalytics;
import com.sylavel.videos.util.StringEncoderDecoder;

import app.resources.SelriTiaConfig;

import dependency.DependencyProvider;

import lookup.ClassLookupProvider;

import repository.WeatherRepository;

import weather.WeatherSharedPreferences;

import content.ContentRepository;

import repository.CommentRepository;

import sports.SportsRepository;

import trending.TrendingTopicsRepository;

import torvitec.common.AppInfo;

import configrepo.ConfigApi;

import tracking.TrackingContextV2;

public final class TopStoriesHomeViewModel_Factory implements ClassLookupProvider {
  /**
   * Every provider field has the same untyped DependencyProvider type, so the compiler cannot
   * catch two providers handed to the constructor in each other's slots; the casts in get() are
   * the first check.
   */
  private final DependencyProvider appProvider;

  /**
   * Yields the RequestHandler passed to the ViewModel as subscriptionRepository, the second
   * argument.
   */
  private final DependencyProvider subscriptionRepositoryProvider;

  private final DependencyProvider contentRepoProvider;

  /**
   * Yields the String passed as apiKey, the fourth argument.
   */
  private final DependencyProvider apiKeyProvider;

  private final DependencyProvider weatherRepoProvider;

  private final DependencyProvider weatherSharedPreferencesProvider;

  private final DependencyProvider commentRepoProvider;

  private final DependencyProvider sportsRepoProvider;

  private final DependencyProvider trendingTopicsRepoProvider;

  private final DependencyProvider fapiRepoProvider;

  private final DependencyProvider appInfoProvider;

  /**
   * Yields the StreamBridge passed as localConfigDataStorage, the twelfth argument.
   */
  private final DependencyProvider localConfigDataStorageProvider;

  private final DependencyProvider stringEncoderDecoderProvider;

  private final DependencyProvider preferenceManagerProvider;

  /**
   * Yields the String passed as torviTecAuthorQuery, the fifteenth argument.
   */
  private final DependencyProvider torviTecAuthorQueryProvider;

  private final DependencyProvider torviTecAnalyticsProvider;

  private final DependencyProvider trackingContextV2Provider;

  /**
   * Yields the SelriTiaConfig passed as appResource, the eighteenth argument.
   */
  private final DependencyProvider appResourceProvider;

  /**
   * Yields the String passed as scoresApiKey, the nineteenth argument.
   */
  private final DependencyProvider scoresApiKeyProvider;

  private final DependencyProvider configAPIProvider;

  /**
   * Each call builds a new TopStoriesHomeViewModel. Java evaluates the arguments left to right, so
   * the twenty providers are called once each in field order, and an exception from any one stops
   * the build before the later providers run.
   */
  @Override
  public TopStoriesHomeViewModel get() {
    // Each result is cast at call time, so a provider bound to the wrong type fails here with
    // ClassCastException. Argument order must match newInstance exactly. Three parameters are
    // plain Strings (apiKey, torviTecAuthorQuery, scoresApiKey), so swapping two of them would
    // still compile but pass the wrong value.
    return newInstance((Application) appProvider.get(), (RequestHandler) subscriptionRepositoryProvider.get(), (ContentRepository) contentRepoProvider.get(), (String) apiKeyProvider.get(), (WeatherRepository) weatherRepoProvider.get(), (WeatherSharedPreferences) weatherSharedPreferencesProvider.get(), (CommentRepository) commentRepoProvider.get(), (SportsRepository) sportsRepoProvider.get(), (TrendingTopicsRepository) trendingTopicsRepoProvider.get(), (FapiRepo) fapiRepoProvider.get(), (AppInfo) appInfoProvider.get(), (StreamBridge) localConfigDataStorageProvider.get(), (StringEncoderDecoder) stringEncoderDecoderProvider.get(), (AppPreferenceManager) preferenceManagerProvider.get(), (String) torviTecAuthorQueryProvider.get(), (TorviTecAnalytics) torviTecAnalyticsProvider.get(), (TrackingContextV2) trackingContextV2Provider.get(), (SelriTiaConfig) appResourceProvider.get(), (String) scoresApiKeyProvider.get(), (ConfigApi) configAPIProvider.get());
  }

  /**
   * Only stores the providers and calls none of them, so a null or failing provider shows up only
   * when get() runs, as a NullPointerException or the provider's own error.
   */
  public TopStoriesHomeViewModel_Factory(DependencyProvider appProvider,
      DependencyProvider subscriptionRepositoryProvider, DependencyProvider contentRepoProvider,
      DependencyProvider apiKeyProvider, DependencyProvider weatherRepoProvider,
      DependencyProvider weatherSharedPreferencesProvider,
      DependencyProvider commentRepoProvider, DependencyProvider sportsRepoProvider,
      DependencyProvider trendingTopicsRepoProvider, DependencyProvider fapiRepoProvider,
      DependencyProvider appInfoProvider, DependencyProvider localConfigDataStorageProvider,
      DependencyProvider stringEncoderDecoderProvider,
      DependencyProvider preferenceManagerProvider, DependencyProvider torviTecAuthorQueryProvider,
      DependencyProvider torviTecAnalyticsProvider, DependencyProvider trackingContextV2Provider,
      DependencyProvider appResourceProvider, DependencyProvider scoresApiKeyProvider,
      DependencyProvider configAPIProvider) {
    this.appProvider = appProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.contentRepoProvider = contentRepoProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.weatherRepoProvider = weatherRepoProvider;
    this.weatherSharedPreferencesProvider = weatherSharedPreferencesProvider;
    this.commentRepoProvider = commentRepoProvider;
    this.sportsRepoProvider = sportsRepoProvider;
    this.trendingTopicsRepoProvider = trendingTopicsRepoProvider;
    this.fapiRepoProvider = fapiRepoProvider;
    this.appInfoProvider = appInfoProvider;
    this.localConfigDataStorageProvider = localConfigDataStorageProvider;
    this.stringEncoderDecoderProvider = stringEncoderDecoderProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.torviTecAuthorQueryProvider = torviTecAuthorQueryProvider;
    this.torviTecAnalyticsProvider = torviTecAnalyticsProvider;
    this.trackingContextV2Provider = trackingContextV2Provider;
    this.appResourceProvider = appResourceProvider;
    this.scoresApiKeyProvider = scoresApiKeyProvider;
    this.configAPIProvider = configAPIProvider;
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order; each
   * call returns a new factory.
   */
  public static TopStoriesHomeViewModel_Factory create(DependencyProvider appProvider,
      DependencyProvider subscriptionRepositoryProvider, DependencyProvider contentRepoProvider,
      DependencyProvider apiKeyProvider, DependencyProvider weatherRepoProvider,
      DependencyProvider weatherSharedPreferencesProvider,
      DependencyProvider commentRepoProvider, DependencyProvider sportsRepoProvider,
      DependencyProvider trendingTopicsRepoProvider, DependencyProvider fapiRepoProvider,
      DependencyProvider appInfoProvider, DependencyProvider localConfigDataStorageProvider,
      DependencyProvider stringEncoderDecoderProvider,
      DependencyProvider preferenceManagerProvider, DependencyProvider torviTecAuthorQueryProvider,
      DependencyProvider torviTecAnalyticsProvider, DependencyProvider trackingContextV2Provider,
      DependencyProvider appResourceProvider, DependencyProvider scoresApiKeyProvider,
      DependencyProvider configAPIProvider) {
    return new TopStoriesHomeViewModel_Factory(appProvider, subscriptionRepositoryProvider, contentRepoProvider, apiKeyProvider, weatherRepoProvider, weatherSharedPreferencesProvider, commentRepoProvider, sportsRepoProvider, trendingTopicsRepoProvider, fapiRepoProvider, appInfoProvider, localConfigDataStorageProvider, stringEncoderDecoderProvider, preferenceManagerProvider, torviTecAuthorQueryProvider, torviTecAnalyticsProvider, trackingContextV2Provider, appResourceProvider, scoresApiKeyProvider, configAPIProvider);
  }

  /**
   * Builds the ViewModel from values already in hand, with no provider or cast involved.
   * Parameters map one to one onto the ViewModel constructor, so the three String parameters must
   * stay in the order apiKey, torviTecAuthorQuery, scoresApiKey.
   */
  public static TopStoriesHomeViewModel newInstance(Application app,
      RequestHandler subscriptionRepository, ContentRepository contentRepo, String apiKey,
      WeatherRepository weatherRepo, WeatherSharedPreferences weatherSharedPreferences,
      CommentRepository commentRepo, SportsRepository sportsRepo,
      TrendingTopicsRepository trendingTopicsRepo, FapiRepo fapiRepo, AppInfo appInfo,
      StreamBridge localConfigDataStorage, StringEncoderDecoder stringEncoderDecoder,
      AppPreferenceManager preferenceManager, String torviTecAuthorQuery,
      TorviTecAnalytics torviTecAnalytics, TrackingContextV2 trackingContextV2,
      SelriTiaConfig appResource, String scoresApiKey, ConfigApi configAPI) {
    return new TopStoriesHomeViewModel(app, subscriptionRepository, contentRepo, apiKey, weatherRepo, weatherSharedPreferences, commentRepo, sportsRepo, trendingTopicsRepo, fapiRepo, appInfo, localConfigDataStorage, stringEncoderDecoder, preferenceManager, torviTecAuthorQuery, torviTecAnalytics, trackingContextV2, appResource, scoresApiKey, configAPI);
  }
}
