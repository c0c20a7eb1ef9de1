/*
 * Dagger members injector that fills the presenter field of a WebViewActivity with a
 * SharePresenter from the provider given at construction. injectMembers rejects a null activity,
 * while the static injectPresenter assigns directly with no check. Each injection calls get()
 * again.
 */
package com.jalvelix.android.page.shared;

import com.jalvelix.android.page.shared.search.SharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivityMembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<SharePresenter> sharePresenterProvider;

  public WebViewActivityMembersInjector(Provider<SharePresenter> sharePresenterProvider) {
    // Active only when assertions are enabled; otherwise a null provider fails at the first get().
    assert sharePresenterProvider != null;
    this.sharePresenterProvider = sharePresenterProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<SharePresenter> sharePresenterProvider) {
    return new WebViewActivityMembersInjector(sharePresenterProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = sharePresenterProvider.get();
  }

  /**
   * A null instance here throws NullPointerException at the field write rather than the message
   * used by injectMembers.
   */
  public static void injectPresenter(
      WebViewActivity instance, Provider<SharePresenter> sharePresenterProvider) {
    instance.presenter = sharePresenterProvider.get();
  }
}
