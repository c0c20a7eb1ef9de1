/*
 * Fills a CoursesMainFragment's presenter field from a provider: create wraps the constructor, and
 * injectMembers or the static injectPresenter does the assignment on a fragment that already
 * exists.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.home.presenter.CoursesListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoursesMainFragmentMembersInjector implements MembersInjector<CoursesMainFragment> {
  private final Provider<CoursesListPresenter> presenterProvider;

  public CoursesMainFragmentMembersInjector(Provider<CoursesListPresenter> presenterProvider) {  
    // The assert runs only when assertions are enabled, so in a normal run a null provider is
    // stored here and fails later with a NullPointerException when injection calls get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CoursesMainFragment> create(Provider<CoursesListPresenter> presenterProvider) {  
      return new CoursesMainFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CoursesMainFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Each injection calls get again, so whether two fragments share one presenter depends on how
    // the provider was bound.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CoursesMainFragment instance, Provider<CoursesListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
