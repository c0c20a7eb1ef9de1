/*
 * Dagger members injector that sets LegalizeTalentFormFragment.mPresenter from a provider of
 * ProfileLegalizePresenter. The constructor and create only store the provider. The presenter is
 * fetched when injectMembers or injectPresenter runs, and only the instance method refuses a null
 * fragment.
 */
package com.jalvelix.android.page.user;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.jalvelix.android.page.user.presenter.ProfileLegalizePresenter;

public final class LegalizeTalentFormFragmentMembersInjector implements MembersInjector<LegalizeTalentFormFragment> {
  private final Provider<ProfileLegalizePresenter> presenterProvider;

  public LegalizeTalentFormFragmentMembersInjector(Provider<ProfileLegalizePresenter> presenterProvider) {
    // The assert checks only when assertions are enabled; otherwise a null provider fails later,
    // at the first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LegalizeTalentFormFragment> create(Provider<ProfileLegalizePresenter> presenterProvider) {
    return new LegalizeTalentFormFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LegalizeTalentFormFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectPresenter(LegalizeTalentFormFragment instance, Provider<ProfileLegalizePresenter> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }
}
