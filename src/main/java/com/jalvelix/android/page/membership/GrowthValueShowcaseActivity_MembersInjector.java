/*
 * Fills the two injectable fields of GrowthValueShowcaseActivity from Dagger providers.
 * injectMembers first assigns growthValuePresenter from the presenter provider, then
 * growthValueAdapter from the adapter provider, calling get() once on each per injection. The
 * static injectPresenter and injectDataSource each set only one of these fields. Both fields are
 * written directly, so they must stay visible from this package.
 */
package com.jalvelix.android.page.membership;

import com.jalvelix.android.page.membership.adapter.GrowthValueAdapter;
import com.jalvelix.android.page.membership.presenter.GrowthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrowthValueShowcaseActivity_MembersInjector
    implements MembersInjector<GrowthValueShowcaseActivity> {
  private final Provider<GrowthPresenter> presenterProvider;

  private final Provider<GrowthValueAdapter> dataSourceProvider;

  public GrowthValueShowcaseActivity_MembersInjector(
      Provider<GrowthPresenter> presenterProvider,
      Provider<GrowthValueAdapter> dataSourceProvider) {
    // These asserts take effect only when Java assertions are enabled; otherwise a null provider
    // is stored and fails with a NullPointerException at the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static MembersInjector<GrowthValueShowcaseActivity> create(
      Provider<GrowthPresenter> presenterProvider,
      Provider<GrowthValueAdapter> dataSourceProvider) {
    return new GrowthValueShowcaseActivity_MembersInjector(presenterProvider, dataSourceProvider);
  }

  @Override
  public void injectMembers(GrowthValueShowcaseActivity instance) {
    // A null instance fails fast, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.growthValuePresenter = presenterProvider.get();
    instance.growthValueAdapter = dataSourceProvider.get();
  }

  public static void injectPresenter(
      GrowthValueShowcaseActivity instance, Provider<GrowthPresenter> presenterProvider) {
    instance.growthValuePresenter = presenterProvider.get();
  }

  public static void injectDataSource(
      GrowthValueShowcaseActivity instance, Provider<GrowthValueAdapter> dataSourceProvider) {
    instance.growthValueAdapter = dataSourceProvider.get();
  }
}
