package com.jalvelix.android.page.home.adapter;

import android.content.Context;


import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that creates a new SubCommentAdapter on every get call.
 */
public final class SubCommentAdapter_Factory implements Factory<SubCommentAdapter> {
  private final MembersInjector<SubCommentAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public SubCommentAdapter_Factory(MembersInjector<SubCommentAdapter> membersInjector, Provider<Context> contextProvider) {
    // These asserts only run when the JVM is started with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SubCommentAdapter get() {
    return MembersInjectors.injectMembers(membersInjector, new SubCommentAdapter(contextProvider.get()));
  }

  public static Factory<SubCommentAdapter> create(MembersInjector<SubCommentAdapter> membersInjector, Provider<Context> contextProvider) {
      return new SubCommentAdapter_Factory(membersInjector, contextProvider);
  }
}
