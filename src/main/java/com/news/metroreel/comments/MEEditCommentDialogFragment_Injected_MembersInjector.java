/*
 * Supplies the EventBus to an edit-comment dialog's Injected holder for Dagger: injectMembers
 * takes one bus from the provider on each call and passes it to injectEventBus, which writes the
 * field directly.
 */
package com.news.metroreel.comments;

import com.news.screens.events.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class MEEditCommentDialogFragment_Injected_MembersInjector implements MembersInjector<MEEditCommentDialogFragment.Injected> {
  private final Provider<EventBus> eventBusProvider;

  public MEEditCommentDialogFragment_Injected_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<MEEditCommentDialogFragment.Injected> create(Provider<EventBus> eventBusProvider) {
    return new MEEditCommentDialogFragment_Injected_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(MEEditCommentDialogFragment.Injected instance) {
    // The provider is asked again for every instance, so whether instances share one bus depends
    // on how its binding is scoped.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(MEEditCommentDialogFragment.Injected instance,
      EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
