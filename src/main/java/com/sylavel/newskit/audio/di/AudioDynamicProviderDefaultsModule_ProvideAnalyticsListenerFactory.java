/*
 * Supplies Dagger with an AnalyticsListener that AudioDynamicProviderDefaultsModule builds from an
 * EventBus. get takes an EventBus from its provider and passes it with the module to the static
 * provideAnalyticsListener. That method calls the module and rejects a null result through
 * Preconditions.checkNotNullFromProvides, so get never returns null.
 */
package com.sylavel.newskit.audio.di;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.news.screens.events.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioDynamicProviderDefaultsModule_ProvideAnalyticsListenerFactory
    implements Factory<AnalyticsListener> {
  private final AudioDynamicProviderDefaultsModule module;

  private final Provider<EventBus> eventBusProvider;

  public AudioDynamicProviderDefaultsModule_ProvideAnalyticsListenerFactory(
      AudioDynamicProviderDefaultsModule module, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public AnalyticsListener get() {
    // An EventBus is requested from the provider on every get call; this factory caches nothing
    // itself.
    return provideAnalyticsListener(module, eventBusProvider.get());
  }

  public static AudioDynamicProviderDefaultsModule_ProvideAnalyticsListenerFactory create(
      AudioDynamicProviderDefaultsModule module, Provider<EventBus> eventBusProvider) {
    return new AudioDynamicProviderDefaultsModule_ProvideAnalyticsListenerFactory(module, eventBusProvider);
  }

  public static AnalyticsListener provideAnalyticsListener(
      AudioDynamicProviderDefaultsModule instance, EventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsListener(eventBus));
  }
}
