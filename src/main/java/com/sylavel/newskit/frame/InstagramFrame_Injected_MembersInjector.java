/*
 * Dagger members injector that sets the version checker and UI-mode helper fields of an
 * InstagramFrame.Injected object. The constructor, or the static create factory, stores two
 * providers. Each injectMembers call queries both providers and passes the results to two static
 * setters, which only assign the fields.
 */
package com.sylavel.newskit.frame;

import com.news.screens.util.styles.UiModeHelper;
import com.news.screens.util.versions.VersionChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("squid:S1192")
public final class InstagramFrame_Injected_MembersInjector implements MembersInjector<InstagramFrame.Injected> {
  private final Provider<VersionChecker> versionCheckerProvider;

  private final Provider<UiModeHelper> uiModeHelperProvider;

  public InstagramFrame_Injected_MembersInjector(Provider<VersionChecker> versionCheckerProvider,
      Provider<UiModeHelper> uiModeHelperProvider) {
    this.versionCheckerProvider = versionCheckerProvider;
    this.uiModeHelperProvider = uiModeHelperProvider;
  }

  public static MembersInjector<InstagramFrame.Injected> create(
      Provider<VersionChecker> versionCheckerProvider, Provider<UiModeHelper> uiModeHelperProvider) {
    return new InstagramFrame_Injected_MembersInjector(versionCheckerProvider, uiModeHelperProvider);
  }

  @Override
  public void injectMembers(InstagramFrame.Injected instance) {
    // The providers are queried in this order, version checker first. Neither setter reads the
    // other field, so the order only affects when each provider is asked.
    injectVersionChecker(instance, versionCheckerProvider.get());
    injectUiModeHelper(instance, uiModeHelperProvider.get());
  }

  /**
   * Can be called on its own to set just this field, replacing any earlier value.
   */
  public static void injectVersionChecker(InstagramFrame.Injected instance, VersionChecker versionChecker) {
    instance.versionChecker = versionChecker;
  }

  /**
   * Like the version checker setter, this assigns without checking for null.
   */
  public static void injectUiModeHelper(InstagramFrame.Injected instance, UiModeHelper uiModeHelper) {
    instance.uiModeHelper = uiModeHelper;
  }
}
