package com.jalvelix.android.page.download.presenter;

import b.g_2;
import b.a.e_2;
import b.a.j;

import com.jalvelix.android.model.api.CourseService2;
import com.trello.rxlifecycle2.b_2;
import com.trello.rxlifecycle2.a.c_2;

import javax.inject.Provider;

/**
 * Each get() builds a new DownloadManagePresenter from the model and lifecycle provider values at
 * that moment and passes it with the members injector to j.a.
 */
public final class DownloadManagePresenterFactory implements e_2 {
  private final g_2<DownloadManagePresenter> presenterMembersInjector;

  private final Provider<CourseService2> model;

  private final Provider<b_2<c_2>> lifecycleProvider;

  @Override
  public Object b() {
    return get();
  }

  public DownloadManagePresenterFactory(
      g_2<DownloadManagePresenter> presenterMembersInjector,
      Provider<CourseService2> model,
      Provider<b_2<c_2>> lifecycleProvider) {
    // The asserts check for null only when assertions are enabled. Otherwise null providers are
    // stored and fail only at get().
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert model != null;
    this.model = model;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  public DownloadManagePresenter get() {
    return j.a(
        presenterMembersInjector, new DownloadManagePresenter(model.b(), lifecycleProvider.b()));
  }

  public static e_2<DownloadManagePresenter> create(
      g_2<DownloadManagePresenter> presenterMembersInjector,
      Provider<CourseService2> model,
      Provider<b_2<c_2>> lifecycleProvider) {
    return new DownloadManagePresenterFactory(presenterMembersInjector, model, lifecycleProvider);
  }
}
