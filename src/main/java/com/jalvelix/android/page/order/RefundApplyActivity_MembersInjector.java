/*
 * Dagger members injector that fills RefundApplyActivity's presenter field from a provider.
 * injectMembers rejects a null activity with a NullPointerException, while the static
 * injectPresenter does the same assignment without that check. Each call asks the provider again,
 * so the provider's scoping decides whether pages share a presenter.
 */
package com.jalvelix.android.page.order;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.jalvelix.android.page.order.presenter.RefundApplyPresenter;

public final class RefundApplyActivity_MembersInjector implements MembersInjector<RefundApplyActivity> {
  private final Provider<RefundApplyPresenter> presenterProvider;

  public RefundApplyActivity_MembersInjector(Provider<RefundApplyPresenter> presenterProvider) {
    // This assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails later inside get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RefundApplyActivity> create(Provider<RefundApplyPresenter> presenterProvider) {
      return new RefundApplyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RefundApplyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(RefundApplyActivity instance, Provider<RefundApplyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
