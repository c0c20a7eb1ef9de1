/*
 * Fills the presenter field of a TransactionsActivity from a TransactionListPresenter provider
 * that the injector keeps. injectMembers refuses a null activity before assigning. The static
 * injectPresenter makes the same assignment from a provider passed with the call and does not
 * check the activity.
 */
package com.jalvelix.android.page.dashboard;

import com.jalvelix.android.page.dashboard.presenter.TransactionListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionsActivityMembersInjector implements MembersInjector<TransactionsActivity> {
  private final Provider<TransactionListPresenter> presenterProvider;

  public TransactionsActivityMembersInjector(
      Provider<TransactionListPresenter> presenterProvider) {
    // Active only with Java assertions enabled; a null provider otherwise fails at the first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TransactionsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<TransactionsActivity> create(
      Provider<TransactionListPresenter> presenterProvider) {
    return new TransactionsActivityMembersInjector(presenterProvider);
  }

  public static void injectPresenter(TransactionsActivity instance,
      Provider<TransactionListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
