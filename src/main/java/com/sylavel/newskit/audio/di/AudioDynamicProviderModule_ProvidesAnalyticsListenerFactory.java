/*
 * Supplies Dagger with the AnalyticsListener returned by
 * AudioDynamicProviderModule.providesAnalyticsListener. That method takes no arguments, unlike the
 * AudioDynamicProviderDefaultsModule variant, which needs an EventBus.
 */
package com.sylavel.newskit.audio.di;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioDynamicProviderModule_ProvidesAnalyticsListenerFactory
    implements Factory<AnalyticsListener> {
  private final AudioDynamicProviderModule module;

  public AudioDynamicProviderModule_ProvidesAnalyticsListenerFactory(
      AudioDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsListener get() {
    // The factory holds no state beyond the module, so each call is a fresh delegation.
    return providesAnalyticsListener(module);
  }

  public static AudioDynamicProviderModule_ProvidesAnalyticsListenerFactory create(
      AudioDynamicProviderModule module) {
    return new AudioDynamicProviderModule_ProvidesAnalyticsListenerFactory(module);
  }

  public static AnalyticsListener providesAnalyticsListener(
      AudioDynamicProviderModule instance) {
    // A null from the module method is turned into an exception here rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesAnalyticsListener());
  }
}
