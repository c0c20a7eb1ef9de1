/*
 * Dagger factory that creates a fresh DailyArticlesListAdapter on every get(). It passes the
 * adapter through the members injector so its injected fields are filled before the caller uses
 * it.
 */
package com.jalvelix.android.page.shared.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DailyArticlesListAdapterFactory implements Factory<DailyArticlesListAdapter> {
  private final MembersInjector<DailyArticlesListAdapter> provider;

  public DailyArticlesListAdapterFactory(MembersInjector<DailyArticlesListAdapter> provider) {
    // This is a Java assert, so the check is skipped unless assertions are enabled at runtime.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public DailyArticlesListAdapter get() {
    return MembersInjectors.injectMembers(provider, new DailyArticlesListAdapter());
  }

  public static Factory<DailyArticlesListAdapter> create(MembersInjector<DailyArticlesListAdapter> provider) {
    return new DailyArticlesListAdapterFactory(provider);
  }
}
