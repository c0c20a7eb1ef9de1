/*
 * Dagger factory that builds a CommentAdapter from the Context that the provider yields, then runs
 * the members injector on it before returning it.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentsAdapterFactory implements Factory<CommentAdapter> {
  private final MembersInjector<CommentAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public CommentsAdapterFactory(MembersInjector<CommentAdapter> membersInjector, Provider<Context> contextProvider) {  
      // These null checks run only when Java assertions are enabled; otherwise a null argument is
      // stored as-is.
      assert membersInjector != null;
      this.membersInjector = membersInjector;  
      assert contextProvider != null;
      this.contextProvider = contextProvider;  
  }

  @Override
  public CommentAdapter get() {  
    // Nothing is cached: each get call asks the provider for a Context and returns a newly
    // injected adapter.
    return MembersInjectors.injectMembers(membersInjector, new CommentAdapter(contextProvider.get()));  
  }

  public static Factory<CommentAdapter> create(MembersInjector<CommentAdapter> membersInjector, Provider<Context> contextProvider) {    return new CommentsAdapterFactory(membersInjector, contextProvider);
  }

}
