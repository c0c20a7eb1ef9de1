/*
 * Dagger members injector for CoursesActivity. create() stores a presenter provider and an adapter
 * provider, and injectMembers takes one value from each and writes it into the activity's
 * package-visible presenter and adapter fields. Whether each call yields a new presenter or
 * adapter depends on how the providers are bound.
 */
package com.jalvelix.android.page.dashboard;

import com.jalvelix.android.page.dashboard.presenter.CoursesPresenter;
import com.jalvelix.android.page.dashboard.adapter.CoursesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CoursesActivity's presenter and adapter fields from the providers.
 */
public final class CoursesActivity_MembersInjector implements MembersInjector<CoursesActivity> {
  private final Provider<CoursesPresenter> presenterProvider;

  private final Provider<CoursesAdapter> adapterProvider;

  public CoursesActivity_MembersInjector(
      Provider<CoursesPresenter> presenterProvider,
      Provider<CoursesAdapter> adapterProvider) {
    // Checked only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CoursesActivity> create(
      Provider<CoursesPresenter> presenterProvider,
      Provider<CoursesAdapter> adapterProvider) {
    return new CoursesActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CoursesActivity instance) {
    // A null activity fails at once with an explicit exception, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
