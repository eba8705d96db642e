/*
 * Gives a flag-comment dialog's Injected holder its EventBus for Dagger: injectMembers draws one
 * bus from the provider each time and hands it to injectEventBus, which assigns the field
 * directly.
 */
package com.news.metroreel.comments;

import com.news.screens.events.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class MEFlagCommentDialogFragment_Injected_MembersInjector implements MembersInjector<MEFlagCommentDialogFragment.Injected> {
  private final Provider<EventBus> eventBusProvider;

  public MEFlagCommentDialogFragment_Injected_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<MEFlagCommentDialogFragment.Injected> create(Provider<EventBus> eventBusProvider) {
    return new MEFlagCommentDialogFragment_Injected_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(MEFlagCommentDialogFragment.Injected instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  // Because it is static, a caller that already holds a bus can set it on an instance without
  // going through a provider.
  public static void injectEventBus(MEFlagCommentDialogFragment.Injected instance,
      EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
