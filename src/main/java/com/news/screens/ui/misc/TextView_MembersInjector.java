/*
 * Injects the app config into the custom TextView: injectMembers takes one SKAppConfig from the
 * provider, and injectAppConfig writes it straight into the view's appConfig field.
 */
package com.news.screens.ui.misc;

import com.news.screens.SKAppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class TextView_MembersInjector implements MembersInjector<TextView> {
  private final Provider<SKAppConfig> appConfigProvider;

  public TextView_MembersInjector(Provider<SKAppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<TextView> create(Provider<SKAppConfig> appConfigProvider) {
    return new TextView_MembersInjector(appConfigProvider);
  }

  @Override
  public void injectMembers(TextView instance) {
    injectAppConfig(instance, appConfigProvider.get());
  }

  // Because it is static, the field can be set with a config already in hand, without going
  // through the provider.
  public static void injectAppConfig(TextView instance, SKAppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
