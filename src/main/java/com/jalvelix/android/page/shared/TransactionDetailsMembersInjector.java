/*
 * Dagger members injector that assigns a TransactionDetailsActivity's orderPresenter from a
 * Provider. injectMembers rejects a null activity, while the static injectPresenter assigns
 * without that check.
 */
package com.jalvelix.android.page.shared;

import com.jalvelix.android.page.dashboard.presenter.TransactionListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionDetailsMembersInjector implements MembersInjector<TransactionDetailsActivity> {
  private final Provider<TransactionListPresenter> presenterProvider;

  public TransactionDetailsMembersInjector(Provider<TransactionListPresenter> presenterProvider) {
    // Checked only when assertions are enabled, so a null provider may be accepted here and fail
    // later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransactionDetailsActivity> create(Provider<TransactionListPresenter> presenterProvider) {
    return new TransactionDetailsMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransactionDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on each injection, so each activity receives whatever the provider returns at
    // that moment.
    instance.orderPresenter = presenterProvider.get();
  }

  public static void injectPresenter(TransactionDetailsActivity instance, Provider<TransactionListPresenter> presenterProvider) {
    instance.orderPresenter = presenterProvider.get();
  }
}
