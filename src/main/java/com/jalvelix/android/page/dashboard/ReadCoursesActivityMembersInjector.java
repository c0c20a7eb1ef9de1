/*
 * Fills presenter and adapter of a ReadCoursesActivity from a CourseShelfPresenter provider and a
 * ReadCourseAdapter provider. The injector is built through create and keeps both providers.
 * injectMembers rejects a null activity, then asks each provider once, presenter first.
 */
package com.jalvelix.android.page.dashboard;

import com.jalvelix.android.page.dashboard.adapter.ReadCourseAdapter;
import com.jalvelix.android.page.dashboard.presenter.CourseShelfPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadCoursesActivityMembersInjector implements MembersInjector<ReadCoursesActivity> {
  private final Provider<CourseShelfPresenter> presenterProvider;

  private final Provider<ReadCourseAdapter> adapterProvider;

  public ReadCoursesActivityMembersInjector(
      Provider<CourseShelfPresenter> presenterProvider,
      Provider<ReadCourseAdapter> adapterProvider) {
    // These asserts fire only with Java assertions enabled; a null provider otherwise fails at
    // get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(ReadCoursesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A throwing presenter provider leaves adapter unset.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<ReadCoursesActivity> create(
      Provider<CourseShelfPresenter> presenterProvider,
      Provider<ReadCourseAdapter> adapterProvider) {
    return new ReadCoursesActivityMembersInjector(presenterProvider, adapterProvider);
  }
}
