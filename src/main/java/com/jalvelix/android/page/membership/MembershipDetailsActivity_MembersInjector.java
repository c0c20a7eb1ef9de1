/*
 * Populates the three injectable fields of MembershipDetailsActivity from Dagger providers: the
 * presenter, the task adapter and the privilege adapter. injectMembers sets all three in that
 * order, calling get() once on each provider per call. The static inject methods each set a single
 * field. Whatever their names, dataProvider supplies the MembershipTaskAdapter and configProvider
 * supplies the PrivilegeAdapter.
 */
package com.jalvelix.android.page.membership;

import com.jalvelix.android.page.membership.adapter.MembershipTaskAdapter;
import com.jalvelix.android.page.membership.adapter.PrivilegeAdapter;
import com.jalvelix.android.page.membership.presenter.MembershipPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembershipDetailsActivity_MembersInjector
    implements MembersInjector<MembershipDetailsActivity> {
  private final Provider<MembershipPresenter>    presenterProvider;
  private final Provider<MembershipTaskAdapter> dataProvider;
  private final Provider<PrivilegeAdapter> configProvider;

  public MembershipDetailsActivity_MembersInjector(
      Provider<MembershipPresenter> presenterProvider, Provider<MembershipTaskAdapter> dataProvider, Provider<PrivilegeAdapter> configProvider) {
    // These asserts run only when assertions are enabled; without them a null provider is stored
    // and fails on the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  public static MembersInjector<MembershipDetailsActivity> create(
      Provider<MembershipPresenter> presenterProvider, Provider<MembershipTaskAdapter> dataProvider, Provider<PrivilegeAdapter> configProvider) {
    return new MembershipDetailsActivity_MembersInjector(presenterProvider, dataProvider, configProvider);
  }

  @Override
  public void injectMembers(MembershipDetailsActivity instance) {
    // A null activity is rejected before any provider is touched, so no get() runs for a failed
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.membershipPresenter = presenterProvider.get();
    instance.membershipTaskAdapter = dataProvider.get();
    instance.privilegeAdapter = configProvider.get();
  }

  public static void injectPresenter(
      MembershipDetailsActivity instance, Provider<MembershipPresenter> presenterProvider) {
    instance.membershipPresenter = presenterProvider.get();
  }

  public static void injectDataSource(
      MembershipDetailsActivity instance, Provider<MembershipTaskAdapter> dataProvider) {
    instance.membershipTaskAdapter = dataProvider.get();
  }

  /**
   * Sets only privilegeAdapter from configProvider and leaves the presenter and task adapter
   * unchanged.
   */
  public static void injectConfig(
      MembershipDetailsActivity instance, Provider<PrivilegeAdapter> configProvider) {
    instance.privilegeAdapter = configProvider.get();
  }
}
