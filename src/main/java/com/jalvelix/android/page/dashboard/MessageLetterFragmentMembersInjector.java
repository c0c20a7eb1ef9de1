/*
 * Fills two fields of a MessageLetterFragment. The field presenter receives a MessageLetterModule
 * and the field adapter receives a MessageLetterAdapter, each from a provider held by the
 * injector. create builds the injector, and injectMembers asks each provider once per call,
 * presenter first.
 */
package com.jalvelix.android.page.dashboard;

import com.jalvelix.android.page.dashboard.adapter.MessageLetterAdapter;
import com.jalvelix.android.page.dashboard.presenter.MessageLetterModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageLetterFragmentMembersInjector implements MembersInjector<MessageLetterFragment> {
  private final Provider<MessageLetterModule> presenterProvider;

  private final Provider<MessageLetterAdapter> adapterProvider;

  public MessageLetterFragmentMembersInjector(
      Provider<MessageLetterModule> presenterProvider,
      Provider<MessageLetterAdapter> adapterProvider) {
    // The asserts act only when Java assertions are enabled; otherwise a null provider fails
    // later, on get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(MessageLetterFragment instance) {
    // A null fragment is refused before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<MessageLetterFragment> create(
      Provider<MessageLetterModule> presenterProvider,
      Provider<MessageLetterAdapter> adapterProvider) {
    return new MessageLetterFragmentMembersInjector(presenterProvider, adapterProvider);
  }
}
