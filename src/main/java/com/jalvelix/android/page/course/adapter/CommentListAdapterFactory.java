/*
 * Provides CommentListAdapter instances for dependency injection: each get call builds a new
 * adapter with the no-argument constructor and runs the members injector on it before returning
 * it.
 */
package com.jalvelix.android.page.course.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CommentListAdapterFactory implements Factory<CommentListAdapter> {

  private final MembersInjector<CommentListAdapter> commentListAdapterMembersInjector;

  public CommentListAdapterFactory(
      MembersInjector<CommentListAdapter> commentListAdapterMembersInjector) {
    // This null check is an assert, so it runs only when Java assertions are enabled.
    assert commentListAdapterMembersInjector != null;
    this.commentListAdapterMembersInjector = commentListAdapterMembersInjector;
  }

  @Override
  public CommentListAdapter get() {
    return MembersInjectors.injectMembers(
        commentListAdapterMembersInjector, new CommentListAdapter());
  }

  public static Factory<CommentListAdapter> create(
      MembersInjector<CommentListAdapter> commentListAdapterMembersInjector) {
    return new CommentListAdapterFactory(commentListAdapterMembersInjector);
  }
}
