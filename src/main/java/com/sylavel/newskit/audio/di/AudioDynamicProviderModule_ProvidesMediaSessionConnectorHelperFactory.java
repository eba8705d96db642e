/*
 * Supplies Dagger with the MediaSessionConnectorHelper from
 * AudioDynamicProviderModule.providesMediaSessionConnectorHelper. Unlike the
 * AudioDynamicProviderDefaultsModule version, that method receives no MediaModelTransform, so this
 * factory holds only the module.
 */
package com.sylavel.newskit.audio.di;

import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioDynamicProviderModule_ProvidesMediaSessionConnectorHelperFactory
    implements Factory<MediaSessionConnectorHelper> {
  private final AudioDynamicProviderModule module;

  public AudioDynamicProviderModule_ProvidesMediaSessionConnectorHelperFactory(
      AudioDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public MediaSessionConnectorHelper get() {
    // Each get delegates to the module again; this factory keeps no copy of an earlier result.
    return providesMediaSessionConnectorHelper(module);
  }

  public static AudioDynamicProviderModule_ProvidesMediaSessionConnectorHelperFactory create(
      AudioDynamicProviderModule module) {
    return new AudioDynamicProviderModule_ProvidesMediaSessionConnectorHelperFactory(module);
  }

  public static MediaSessionConnectorHelper providesMediaSessionConnectorHelper(
      AudioDynamicProviderModule instance) {
    // A null helper from the module causes an exception here instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(instance.providesMediaSessionConnectorHelper());
  }
}
