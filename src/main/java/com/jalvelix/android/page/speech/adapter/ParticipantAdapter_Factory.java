/*
 * Holds a members injector and a context provider. create is the static way to get this factory as
 * a Factory<ParticipantAdapter>.
 */
package com.jalvelix.android.page.speech.adapter;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory of ParticipantAdapter: each get() builds a new adapter on the activity's context
 * and runs member injection on it.
 */
public final class ParticipantAdapter_Factory implements Factory<ParticipantAdapter> {
  private final MembersInjector<ParticipantAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public ParticipantAdapter_Factory(
      MembersInjector<ParticipantAdapter> membersInjector, Provider<Context> contextProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument fails at the
    // first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ParticipantAdapter get() {
    // The context provider is asked again on every get(). Member injection runs after the
    // constructor, so injected members are unset while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new ParticipantAdapter(contextProvider.get()));
  }

  public static Factory<ParticipantAdapter> create(
      MembersInjector<ParticipantAdapter> membersInjector, Provider<Context> contextProvider) {
    return new ParticipantAdapter_Factory(membersInjector, contextProvider);
  }
}
