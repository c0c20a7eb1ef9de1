package com.jalvelix.android.page.download.presenter;

import b.g_2;
import b.a.e_2;
import b.a.j;

import com.jalvelix.android.model.api.CourseService2;
import com.trello.rxlifecycle2.b_2;
import com.trello.rxlifecycle2.a.c_2;

import javax.inject.Provider;

/**
 * Each get() builds a new DownloadTaskPresenter from the model and lifecycle provider values at
 * that moment and passes it with the members injector to j.a.
 */
public final class DownloadTaskPresenterFactory implements e_2 {
  private final g_2<DownloadTaskPresenter> presenterMembersInjector;

  private final Provider<CourseService2> model;

  private final Provider<b_2<c_2>> lifecycleProvider;

  @Override
  public Object b() {
    return get();
  }

  public DownloadTaskPresenterFactory(
      g_2<DownloadTaskPresenter> presenterMembersInjector,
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

  public DownloadTaskPresenter get() {
    return j.a(
        presenterMembersInjector, new DownloadTaskPresenter(model.b(), lifecycleProvider.b()));
  }

  public static e_2<DownloadTaskPresenter> create(
      g_2<DownloadTaskPresenter> presenterMembersInjector,
      Provider<CourseService2> model,
      Provider<b_2<c_2>> lifecycleProvider) {
    return new DownloadTaskPresenterFactory(presenterMembersInjector, model, lifecycleProvider);
  }
}
