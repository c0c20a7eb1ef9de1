/*
 * Dagger members injector for TalentWebActivity that sets commentsPresenter from a
 * TalentCommentsPresenter provider and adapter from a TalentAboutsAdapter provider. injectMembers
 * rejects a null activity and then fills both fields, the comments presenter first, while the
 * static helpers each set a single field without that check. Each injection calls get again, so
 * whether the object is fresh or shared depends on the provider's scope.
 */
package com.jalvelix.android.page.talent;

import com.jalvelix.android.page.talent.presenter.TalentCommentsPresenter;
import com.jalvelix.android.page.talent.story.TalentAboutsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TalentWebActivity_MembersInjector implements MembersInjector<TalentWebActivity> {
  private final Provider<TalentCommentsPresenter> commentsPresenterProvider;
  private final Provider<TalentAboutsAdapter> presenterProvider;

  public TalentWebActivity_MembersInjector(Provider<TalentCommentsPresenter> commentsPresenterProvider, Provider<TalentAboutsAdapter> presenterProvider) {
    assert commentsPresenterProvider != null;
    this.commentsPresenterProvider = commentsPresenterProvider;
    // Enforced only when assertions are enabled, so a null provider otherwise slips through until
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TalentWebActivity> create(Provider<TalentCommentsPresenter> commentsPresenterProvider, Provider<TalentAboutsAdapter> presenterProvider) {
      return new TalentWebActivity_MembersInjector(commentsPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TalentWebActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.commentsPresenter = commentsPresenterProvider.get();
    // The field written here is adapter, even though the provider and its static helper carry
    // presenter in their names.
    instance.adapter = presenterProvider.get();
  }

  public static void injectCommentsPresenter(TalentWebActivity instance, Provider<TalentCommentsPresenter> commentsPresenterProvider) {
    instance.commentsPresenter = commentsPresenterProvider.get();
  }

  public static void injectPresenter(TalentWebActivity instance, Provider<TalentAboutsAdapter> presenterProvider) {
    instance.adapter = presenterProvider.get();
  }
}
