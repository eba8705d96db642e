/*
 * Supplies Dagger with a MediaSessionConnectorHelper that AudioDynamicProviderDefaultsModule
 * builds from a MediaModelTransform. get first obtains a transform from transformProvider, then
 * passes it with the module to the static provideMediaSessionConnectorHelper. That method calls
 * the module and throws through checkNotNullFromProvides if it returns null. The transform
 * therefore has to be resolvable before any helper can be built.
 */
package com.sylavel.newskit.audio.di;

import com.sylavel.newskit.audio.api.MediaModelTransform;
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioDynamicProviderDefaultsModule_ProvideMediaSessionConnectorHelperFactory
    implements Factory<MediaSessionConnectorHelper> {
  private final AudioDynamicProviderDefaultsModule module;

  private final Provider<MediaModelTransform> transformProvider;

  public AudioDynamicProviderDefaultsModule_ProvideMediaSessionConnectorHelperFactory(
      AudioDynamicProviderDefaultsModule module, Provider<MediaModelTransform> transformProvider) {
    this.module = module;
    this.transformProvider = transformProvider;
  }

  @Override
  public MediaSessionConnectorHelper get() {
    // transformProvider.get runs before the module method, so a failure resolving the transform
    // surfaces here and no helper is created.
    return provideMediaSessionConnectorHelper(module, transformProvider.get());
  }

  public static AudioDynamicProviderDefaultsModule_ProvideMediaSessionConnectorHelperFactory create(
      AudioDynamicProviderDefaultsModule module,
      Provider<MediaModelTransform> transformProvider) {
    return new AudioDynamicProviderDefaultsModule_ProvideMediaSessionConnectorHelperFactory(
        module, transformProvider);
  }

  public static MediaSessionConnectorHelper provideMediaSessionConnectorHelper(
      AudioDynamicProviderDefaultsModule instance, MediaModelTransform transform) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaSessionConnectorHelper(transform));
  }
}
