/*
 * Dagger members injector for PlantingSeedlingActivity. injectMembers takes a SevenDaysPresenter
 * from componentProvider into the presenter field and a CourseAdapter from adapterProvider into
 * the adapter field. The static create builds an injector from the two providers. The static
 * inject helpers each set one field and need no injector instance.
 */
package com.jalvelix.android.page.hebdomad;

import com.jalvelix.android.page.course.adapter.CourseAdapter;
import com.jalvelix.android.page.hebdomad.presenter.SevenDaysPresenter;

import javax.inject.Provider;

public final class PlantingSeedlingActivityMembersInjector implements dagger.MembersInjector<PlantingSeedlingActivity> {
  private final Provider<SevenDaysPresenter> componentProvider;

  private final Provider<CourseAdapter> adapterProvider;

  public PlantingSeedlingActivityMembersInjector(Provider<SevenDaysPresenter> componentProvider, Provider<CourseAdapter> adapterProvider) {  
    // These null checks are Java asserts, so they only take effect when assertions are enabled;
    // otherwise a null provider is kept and fails at its first get().
    assert componentProvider != null;
    this.componentProvider = componentProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static dagger.MembersInjector<PlantingSeedlingActivity> create(Provider<SevenDaysPresenter> componentProvider, Provider<CourseAdapter> adapterProvider) {  
      return new PlantingSeedlingActivityMembersInjector(componentProvider, adapterProvider);
  }

  @Override
  public void injectMembers(PlantingSeedlingActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = componentProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectComponent(PlantingSeedlingActivity instance, Provider<SevenDaysPresenter> componentProvider) {
    instance.presenter = componentProvider.get();
  }

  public static void injectAdapter(PlantingSeedlingActivity instance, Provider<CourseAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
