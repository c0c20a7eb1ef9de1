/*
 * Dagger members injector for TalentDetailsActivity that fills the activity's adapter field from a
 * TalentStoryAdapter provider and its presenter field from a TalentPresenter provider.
 * injectMembers rejects a null activity and then sets both fields, while each static helper sets
 * one field without that null check. The providers are asked again on every injection, so whether
 * objects are shared depends on how the providers are scoped.
 */
package com.jalvelix.android.page.talent;

import com.jalvelix.android.page.talent.presenter.TalentPresenter;
import com.jalvelix.android.page.talent.story.TalentStoryAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TalentDetailsActivity_MembersInjector implements MembersInjector<TalentDetailsActivity> {
  private final Provider<TalentStoryAdapter> presenterProvider;
  private final Provider<TalentPresenter> sharePresenterProvider;

  public TalentDetailsActivity_MembersInjector(Provider<TalentStoryAdapter> presenterProvider, Provider<TalentPresenter> sharePresenterProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // accepted here and fails later, when get is called during injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sharePresenterProvider != null;
    this.sharePresenterProvider = sharePresenterProvider;
  }

  public static MembersInjector<TalentDetailsActivity> create(Provider<TalentStoryAdapter> presenterProvider, Provider<TalentPresenter> sharePresenterProvider) {
      return new TalentDetailsActivity_MembersInjector(presenterProvider, sharePresenterProvider);
  }

  @Override
  public void injectMembers(TalentDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adapter = presenterProvider.get();
    instance.presenter = sharePresenterProvider.get();
  }

  public static void injectPresenter(TalentDetailsActivity instance, Provider<TalentStoryAdapter> presenterProvider) {
    instance.adapter = presenterProvider.get();
  }

  public static void injectSharePresenter(TalentDetailsActivity instance, Provider<TalentPresenter> sharePresenterProvider) {
    instance.presenter = sharePresenterProvider.get();
  }
}
