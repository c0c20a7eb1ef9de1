/*
 * Fills the talentPresenter field of a DetailsActivity from a provider. Each injectMembers call
 * asks the provider again, so what the field receives depends on what that provider returns.
 */
package com.jalvelix.android.page.talent;

import com.jalvelix.android.page.talent.presenter.TalentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the TalentPresenter field of the talent DetailsActivity from the provider.
 */
public final class DetailsActivity_MembersInjector implements MembersInjector<DetailsActivity> {
  private final Provider<TalentPresenter> talentPresenterProvider;

  public DetailsActivity_MembersInjector(Provider<TalentPresenter> talentPresenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later, on
    // the first injectMembers call.
    assert talentPresenterProvider != null;
    this.talentPresenterProvider = talentPresenterProvider;
  }

  public static MembersInjector<DetailsActivity> create(Provider<TalentPresenter> talentPresenterProvider) {
    return new DetailsActivity_MembersInjector(talentPresenterProvider);
  }

  @Override
  public void injectMembers(DetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity must not read talentPresenter before this call has run on it.
    instance.talentPresenter = talentPresenterProvider.get();
  }
}
