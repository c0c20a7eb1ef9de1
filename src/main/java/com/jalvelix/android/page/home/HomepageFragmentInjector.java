/*
 * Implements Dagger's MembersInjector for HomepageFragment. It keeps one Provider of
 * HomeNoticePresenter, and each injection assigns a value from it to the fragment's
 * homepagePresenter field.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.home.presenter.HomeNoticePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomepageFragmentInjector implements MembersInjector<HomepageFragment> {
  private final Provider<HomeNoticePresenter> presenterProvider;

  /**
   * The assert only checks when Java assertions are enabled.
   */
  public HomepageFragmentInjector(Provider<HomeNoticePresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomepageFragment> create(Provider<HomeNoticePresenter> presenterProvider) {  
      return new HomepageFragmentInjector(presenterProvider);
  }

  /**
   * A null fragment throws NullPointerException before get() is called. Otherwise, each call takes
   * one value from the provider.
   */
  @Override
  public void injectMembers(HomepageFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.homepagePresenter = presenterProvider.get();
  }

  /**
   * Static form that receives the provider directly and does not check the fragment for null.
   */
  public static void injectPresenter(HomepageFragment instance, Provider<HomeNoticePresenter> presenterProvider) {
    instance.homepagePresenter = presenterProvider.get();
  }
}
