/*
 * Fills the commentAdapter and presenter72 fields of a RoundTableCommentsActivity from two
 * providers fixed at construction. injectMembers rejects a null activity and then sets both
 * fields, adapter first. The static injectCommentsAdapter and injectPresenter each set one field
 * from a provider supplied by the caller.
 */
package com.jalvelix.android.page.speech;

import com.jalvelix.android.page.speech.adapter.RoundTableCommentsAdapter;
import com.jalvelix.android.page.speech.presenter.CommentListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoundTableCommentsActivity_MembersInjector
    implements MembersInjector<RoundTableCommentsActivity> {
  private final Provider<RoundTableCommentsAdapter> commentsAdapterProvider;

  private final Provider<CommentListPresenter> presenterProvider;

  public RoundTableCommentsActivity_MembersInjector(
      Provider<RoundTableCommentsAdapter> commentsAdapterProvider,
      Provider<CommentListPresenter> presenterProvider) {
    // These asserts guard against null providers only when the runtime enables assertions.
    // Otherwise a null provider surfaces later as a NullPointerException inside injectMembers.
    assert commentsAdapterProvider != null;
    this.commentsAdapterProvider = commentsAdapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RoundTableCommentsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.commentAdapter = commentsAdapterProvider.get();
    // The CommentListPresenter goes into the field named presenter72, the same field that the
    // static injectPresenter writes.
    instance.presenter72 = presenterProvider.get();
  }

  public static MembersInjector<RoundTableCommentsActivity> create(
      Provider<RoundTableCommentsAdapter> commentsAdapterProvider,
      Provider<CommentListPresenter> presenterProvider) {
    return new RoundTableCommentsActivity_MembersInjector(commentsAdapterProvider, presenterProvider);
  }

  public static void injectCommentsAdapter(
      RoundTableCommentsActivity instance,
      Provider<RoundTableCommentsAdapter> commentsAdapterProvider) {
    instance.commentAdapter = commentsAdapterProvider.get();
  }

  public static void injectPresenter(
      RoundTableCommentsActivity instance, Provider<CommentListPresenter> presenterProvider) {
    instance.presenter72 = presenterProvider.get();
  }
}
