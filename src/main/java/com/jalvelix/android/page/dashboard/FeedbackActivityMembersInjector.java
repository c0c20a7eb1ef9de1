/*
 * Fills the presenter field of a FeedbackActivity from a FeedbackPresenter provider held by the
 * injector. injectMembers checks the activity for null before assigning; the static
 * injectPresenter makes the same assignment from a provider passed with the call and skips that
 * check.
 */
package com.jalvelix.android.page.dashboard;

import com.jalvelix.android.page.dashboard.presenter.FeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivityMembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<FeedbackPresenter> presenterProvider;

  public FeedbackActivityMembersInjector(Provider<FeedbackPresenter> presenterProvider) {
    // This check runs only with Java assertions enabled; a null provider otherwise fails at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<FeedbackPresenter> presenterProvider) {
    return new FeedbackActivityMembersInjector(presenterProvider);
  }

  public static void injectPresenter(FeedbackActivity instance,
      Provider<FeedbackPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
