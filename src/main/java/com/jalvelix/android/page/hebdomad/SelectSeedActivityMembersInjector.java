/*
 * Dagger members injector for SelectSeedActivity that takes its CourseAdapter and
 * SelectSeedPresenter providers in that order and injects in the same order: courseAdapter first,
 * then presenter. The static create wraps the providers in an injector, while injectAdapter and
 * injectComponent each fill one field directly from a given provider.
 */
package com.jalvelix.android.page.hebdomad;

import com.jalvelix.android.page.course.adapter.CourseAdapter;
import com.jalvelix.android.page.hebdomad.presenter.SelectSeedPresenter;

import javax.inject.Provider;

public final class SelectSeedActivityMembersInjector implements dagger.MembersInjector<SelectSeedActivity> {
  private final Provider<CourseAdapter> adapterProvider;

  private final Provider<SelectSeedPresenter> componentProvider;

  public SelectSeedActivityMembersInjector(Provider<CourseAdapter> adapterProvider, Provider<SelectSeedPresenter> componentProvider) {  
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  public static dagger.MembersInjector<SelectSeedActivity> create(Provider<CourseAdapter> adapterProvider, Provider<SelectSeedPresenter> componentProvider) {  
      return new SelectSeedActivityMembersInjector(adapterProvider, componentProvider);
  }

  @Override
  public void injectMembers(SelectSeedActivity instance) {  
    // Fails fast with a NullPointerException on a null activity; the asserts in the constructor,
    // by contrast, only run when assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.courseAdapter = adapterProvider.get();
    instance.presenter = componentProvider.get();
  }

  public static void injectAdapter(SelectSeedActivity instance, Provider<CourseAdapter> adapterProvider) {
    instance.courseAdapter = adapterProvider.get();
  }

  public static void injectComponent(SelectSeedActivity instance, Provider<SelectSeedPresenter> componentProvider) {
    instance.presenter = componentProvider.get();
  }
}
