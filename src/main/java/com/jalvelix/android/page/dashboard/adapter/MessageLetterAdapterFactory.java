/*
 * Builds a MessageLetterAdapter for Dagger by calling its no-argument constructor and then running
 * the given members injector on the new instance, so each get() returns a fresh adapter.
 */
package com.jalvelix.android.page.dashboard.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MessageLetterAdapterFactory implements Factory<MessageLetterAdapter> {
  private final MembersInjector<MessageLetterAdapter> messageLetterAdapterMembersInjector;

  public MessageLetterAdapterFactory(
      MembersInjector<MessageLetterAdapter> messageLetterAdapterMembersInjector) {
    // With assertions enabled, a null injector fails here instead of at the first get().
    assert messageLetterAdapterMembersInjector != null;
    this.messageLetterAdapterMembersInjector = messageLetterAdapterMembersInjector;
  }

  @Override
  public MessageLetterAdapter get() {
    return MembersInjectors.injectMembers(
        messageLetterAdapterMembersInjector, new MessageLetterAdapter());
  }

  public static Factory<MessageLetterAdapter> create(
      MembersInjector<MessageLetterAdapter> messageLetterAdapterMembersInjector) {
    return new MessageLetterAdapterFactory(messageLetterAdapterMembersInjector);
  }
}
