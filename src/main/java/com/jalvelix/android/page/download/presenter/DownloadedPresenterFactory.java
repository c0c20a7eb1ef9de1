package com.jalvelix.android.page.download.presenter;

import b.g_2;
import b.a.e_2;
import b.a.j;

import com.trello.rxlifecycle2.b_2;
import com.trello.rxlifecycle2.a.a_2;

import javax.inject.Provider;

/**
 * Each get() builds a new DownloadedPresenter from the lifecycle provider's current value and
 * passes it with the members injector to j.a.
 */
public final class DownloadedPresenterFactory implements e_2 {
  private final g_2<DownloadedPresenter> presenterMembersInjector;

  private final Provider<b_2<a_2>> lifecycleProvider;

  @Override
  public Object b() {
    return get();
  }

  public DownloadedPresenterFactory(
      g_2<DownloadedPresenter> presenterMembersInjector,
      Provider<b_2<a_2>> lifecycleProvider) {
    // These asserts check for null only when assertions are enabled.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  public DownloadedPresenter get() {
    return j.a(
        presenterMembersInjector, new DownloadedPresenter(lifecycleProvider.b()));
  }

  public static e_2<DownloadedPresenter> create(
      g_2<DownloadedPresenter> presenterMembersInjector,
      Provider<b_2<a_2>> lifecycleProvider) {
    return new DownloadedPresenterFactory(presenterMembersInjector, lifecycleProvider);
  }
}
