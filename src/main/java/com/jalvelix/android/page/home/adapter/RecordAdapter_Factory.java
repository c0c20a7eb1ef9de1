package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that creates a new RecordAdapter on every get call, for the activity context it is given.
 */
public final class RecordAdapter_Factory implements Factory<RecordAdapter> {
  private final MembersInjector<RecordAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public RecordAdapter_Factory(MembersInjector<RecordAdapter> membersInjector, Provider<Context> contextProvider) {
    // These asserts only run when the JVM is started with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecordAdapter get() {
    return MembersInjectors.injectMembers(membersInjector, new RecordAdapter(contextProvider.get()));
  }

  public static Factory<RecordAdapter> create(MembersInjector<RecordAdapter> membersInjector, Provider<Context> contextProvider) {
      return new RecordAdapter_Factory(membersInjector, contextProvider);
  }
}
