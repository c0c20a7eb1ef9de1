/*
 * Sets the presenter field of a RoundTableCommentPostActivity from a CommentPresenter provider
 * kept since construction. injectMembers first rejects a null activity. The static injectPresenter
 * does the same assignment using a provider passed in per call.
 */
package com.jalvelix.android.page.speech;

import com.jalvelix.android.page.speech.presenter.CommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoundTableCommentPostActivity_MembersInjector
    implements MembersInjector<RoundTableCommentPostActivity> {
  private final Provider<CommentPresenter> presenterProvider;

  public RoundTableCommentPostActivity_MembersInjector(
      Provider<CommentPresenter> presenterProvider) {
    // Checked only with assertions enabled; otherwise a null provider fails at the get in
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RoundTableCommentPostActivity instance) {
    // Explicit check so a null activity fails with a clear message before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RoundTableCommentPostActivity> create(
      Provider<CommentPresenter> presenterProvider) {
    return new RoundTableCommentPostActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      RoundTableCommentPostActivity instance, Provider<CommentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
