/*
 * Dagger members injector that fills the presenter field of an ExchangeMasterActivity from the
 * provider passed in at construction. injectMembers must run before the activity reads presenter.
 * Each call asks the provider again, so whether injections share one presenter depends on what the
 * provider returns.
 */
package com.jalvelix.android.page.shared;

import com.jalvelix.android.page.shared.search.ExchangeMasterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeMasterActivityMembersInjector implements MembersInjector<ExchangeMasterActivity> {
  private final Provider<ExchangeMasterPresenter> presenterProvider;

  public ExchangeMasterActivityMembersInjector(Provider<ExchangeMasterPresenter> presenterProvider) {
    // The check runs only when assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExchangeMasterActivity> create(
      Provider<ExchangeMasterPresenter> presenterProvider) {
    return new ExchangeMasterActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExchangeMasterActivity instance) {
    // A null target is rejected with a clear message before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
