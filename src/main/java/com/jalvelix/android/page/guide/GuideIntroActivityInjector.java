/*
 * Fills the adapter field of GuideIntroActivity from a provider when the graph injects that
 * activity. The graph builds this injector through create().
 */
package com.jalvelix.android.page.guide;

import dagger.MembersInjector;

import com.jalvelix.android.page.guide.adapter.GuideIntroPicAdapter;

import javax.inject.Provider;

public final class GuideIntroActivityInjector implements MembersInjector<GuideIntroActivity> {
  private final Provider<GuideIntroPicAdapter> pPicAdapterProvider;

  public GuideIntroActivityInjector(Provider<GuideIntroPicAdapter> pPicAdapterProvider) {
    assert pPicAdapterProvider != null;
    this.pPicAdapterProvider = pPicAdapterProvider;
  }

  @Override
  public void injectMembers(GuideIntroActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() afresh, so whether activities share an adapter depends on the
    // provider's scope.
    instance.adapter = pPicAdapterProvider.get();
  }

  public static MembersInjector<GuideIntroActivity> create(Provider<GuideIntroPicAdapter> pPicAdapterProvider) {
    return new GuideIntroActivityInjector(pPicAdapterProvider);
  }
}
