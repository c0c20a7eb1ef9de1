package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that creates a new SubjectsAdapter on every get call, for the activity context it is given.
 */
public final class SubjectsAdapter_Factory implements Factory<SubjectsAdapter> {
  private final MembersInjector<SubjectsAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public SubjectsAdapter_Factory(MembersInjector<SubjectsAdapter> membersInjector, Provider<Context> contextProvider) {
    // These asserts only run when the JVM is started with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SubjectsAdapter get() {
    return MembersInjectors.injectMembers(membersInjector, new SubjectsAdapter(contextProvider.get()));
  }

  public static Factory<SubjectsAdapter> create(MembersInjector<SubjectsAdapter> membersInjector, Provider<Context> contextProvider) {
      return new SubjectsAdapter_Factory(membersInjector, contextProvider);
  }
}
