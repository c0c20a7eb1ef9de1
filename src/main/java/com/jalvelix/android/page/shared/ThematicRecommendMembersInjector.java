/*
 * Dagger members injector for ThematicRecommendActivity that fills recommendPresenter and
 * recommendAdapter from two Providers. injectMembers rejects a null activity and then assigns the
 * presenter before the adapter. injectPresenter and injectAdapter each set one field without the
 * null check.
 */
package com.jalvelix.android.page.shared;

import com.jalvelix.android.page.shared.search.FeaturedDiscoursePresenter;
import com.jalvelix.android.page.thematic.adapter.ThematicRecommendAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThematicRecommendMembersInjector implements MembersInjector<ThematicRecommendActivity> {
  private final Provider<FeaturedDiscoursePresenter> presenterProvider;

  private final Provider<ThematicRecommendAdapter> adapterProvider;

  public ThematicRecommendMembersInjector(Provider<FeaturedDiscoursePresenter> presenterProvider, Provider<ThematicRecommendAdapter> adapterProvider) {
    // Enforced only when assertions are enabled. Otherwise a null provider is kept and fails at
    // its first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ThematicRecommendActivity> create(Provider<FeaturedDiscoursePresenter> presenterProvider, Provider<ThematicRecommendAdapter> adapterProvider) {
    return new ThematicRecommendMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ThematicRecommendActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned first, so if its provider throws, recommendAdapter stays unset.
    instance.recommendPresenter = presenterProvider.get();
    instance.recommendAdapter = adapterProvider.get();
  }

  /**
   * Calls get() afresh, so combining these static injectors with injectMembers queries the
   * provider again.
   */
  public static void injectPresenter(ThematicRecommendActivity instance, Provider<FeaturedDiscoursePresenter> presenterProvider) {
    instance.recommendPresenter = presenterProvider.get();
  }

  public static void injectAdapter(ThematicRecommendActivity instance, Provider<ThematicRecommendAdapter> adapterProvider) {
    instance.recommendAdapter = adapterProvider.get();
  }
}
