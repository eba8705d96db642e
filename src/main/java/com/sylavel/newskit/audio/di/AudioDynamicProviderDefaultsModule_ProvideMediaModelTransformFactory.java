/*
 * Supplies Dagger with a MediaModelTransform from AudioDynamicProviderDefaultsModule; it needs no
 * other dependency, so get calls the module's provideMediaModelTransform directly.
 */
package com.sylavel.newskit.audio.di;

import com.sylavel.newskit.audio.api.MediaModelTransform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioDynamicProviderDefaultsModule_ProvideMediaModelTransformFactory
    implements Factory<MediaModelTransform> {
  /**
   * The module captured at construction; every get call delegates to it.
   */
  private final AudioDynamicProviderDefaultsModule module;

  public AudioDynamicProviderDefaultsModule_ProvideMediaModelTransformFactory(
      AudioDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public MediaModelTransform get() {
    return provideMediaModelTransform(module);
  }

  public static AudioDynamicProviderDefaultsModule_ProvideMediaModelTransformFactory create(
      AudioDynamicProviderDefaultsModule module) {
    return new AudioDynamicProviderDefaultsModule_ProvideMediaModelTransformFactory(module);
  }

  public static MediaModelTransform provideMediaModelTransform(
      AudioDynamicProviderDefaultsModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a null transform never
    // reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaModelTransform());
  }
}
