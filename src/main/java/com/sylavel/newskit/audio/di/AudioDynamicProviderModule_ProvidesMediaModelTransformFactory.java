/*
 * Supplies Dagger with the MediaModelTransform returned by
 * AudioDynamicProviderModule.providesMediaModelTransform. The static method can also be called
 * with a module directly, without a factory instance.
 */
package com.sylavel.newskit.audio.di;

import com.sylavel.newskit.audio.api.MediaModelTransform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioDynamicProviderModule_ProvidesMediaModelTransformFactory
    implements Factory<MediaModelTransform> {
  /**
   * Fixed at construction; the constructor and create are the only ways to set it.
   */
  private final AudioDynamicProviderModule module;

  public AudioDynamicProviderModule_ProvidesMediaModelTransformFactory(
      AudioDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public MediaModelTransform get() {
    return providesMediaModelTransform(module);
  }

  public static AudioDynamicProviderModule_ProvidesMediaModelTransformFactory create(
      AudioDynamicProviderModule module) {
    return new AudioDynamicProviderModule_ProvidesMediaModelTransformFactory(module);
  }

  public static MediaModelTransform providesMediaModelTransform(
      AudioDynamicProviderModule instance) {
    // checkNotNullFromProvides throws when the module yields null, so get only ever returns a
    // non-null transform.
    return Preconditions.checkNotNullFromProvides(instance.providesMediaModelTransform());
  }
}
