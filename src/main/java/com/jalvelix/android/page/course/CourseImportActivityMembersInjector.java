/*
 * Assigns a CourseImportPresenter from a single Dagger provider to the presenter field of a
 * CourseImportActivity. It does so either through an injector instance built by create or through
 * the static injectPresenter helper.
 */
package com.jalvelix.android.page.course;

import dagger.MembersInjector;

import com.jalvelix.android.page.course.presenter.CourseImportPresenter;

import javax.inject.Provider;

public final class CourseImportActivityMembersInjector implements MembersInjector<CourseImportActivity> {
  private final Provider<CourseImportPresenter> presenterProvider;

  public CourseImportActivityMembersInjector(Provider<CourseImportPresenter> presenterProvider) {  
    // Checked only with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CourseImportActivity> create(Provider<CourseImportPresenter> presenterProvider) {  
      return new CourseImportActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CourseImportActivity instance) {  
    // Only injectMembers guards against a null activity; injectPresenter relies on the assignment
    // to throw.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CourseImportActivity instance, Provider<CourseImportPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
