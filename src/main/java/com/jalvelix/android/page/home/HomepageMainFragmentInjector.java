/*
 * Implements Dagger's MembersInjector for HomepageMainFragment. It keeps three providers: a
 * HomeCatalogAdapter, a HomepageMainAdapter and a RecommendMainPresenter. Each injection fills one
 * fragment field from each provider. Only the combined injectMembers path exists, with no static
 * per-field helper.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.course.adapter.HomepageAdapter;
import com.jalvelix.android.page.course.adapter.HomepageMainAdapter;
import com.jalvelix.android.page.home.adapter.HomeCatalogAdapter;
import com.jalvelix.android.page.home.presenter.RecommendMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomepageMainFragmentInjector implements MembersInjector<HomepageMainFragment> {
  private final Provider<HomeCatalogAdapter> adapterProvider;

  private final Provider<HomepageMainAdapter> courseAdapterProvider;

  private final Provider<RecommendMainPresenter> presenterProvider;

  /**
   * Each provider is asserted non-null before it is stored. The asserts have effect only when
   * assertions are enabled.
   */
  public HomepageMainFragmentInjector(Provider<HomeCatalogAdapter> adapterProvider,
      Provider<HomepageMainAdapter> courseAdapterProvider,
      Provider<RecommendMainPresenter> presenterProvider) {  
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert courseAdapterProvider != null;
    this.courseAdapterProvider = courseAdapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomepageMainFragment> create(Provider<HomeCatalogAdapter> adapterProvider, Provider<HomepageMainAdapter> courseAdapterProvider, Provider<RecommendMainPresenter> presenterProvider) {  
      return new HomepageMainFragmentInjector(adapterProvider, courseAdapterProvider, presenterProvider);
  }

  /**
   * Rejects a null fragment first. It then assigns catalogAdapter, homepageMainAdapter and
   * recommendMainPresenter in that order, calling get() once on each provider.
   */
  @Override
  public void injectMembers(HomepageMainFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.catalogAdapter = adapterProvider.get();
    instance.homepageMainAdapter = courseAdapterProvider.get();
    instance.recommendMainPresenter = presenterProvider.get();
  }
}
