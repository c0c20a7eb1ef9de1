/*
 * Fills the coursePresenter field of a Course5EWebActivity with a CoursePresenter taken from a
 * Provider, either through the MembersInjector interface or through the static injectPresenter.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.page.course.presenter.CoursePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CourseWebActivityInjector implements MembersInjector<Course5EWebActivity> {
  private final Provider<CoursePresenter> presenterProvider;

  public CourseWebActivityInjector(Provider<CoursePresenter> presenterProvider) {
    // The assert only runs when Java assertions are enabled; with them off, a null provider is
    // stored and fails on the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Course5EWebActivity> create(Provider<CoursePresenter> presenterProvider) {
    return new CourseWebActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Course5EWebActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.coursePresenter = this.presenterProvider.get();
    }
  }

  /**
   * Unlike injectMembers, this does no null check on the instance; a null instance raises
   * NullPointerException at the field write.
   */
  public static void injectPresenter(Course5EWebActivity instance, Provider<CoursePresenter> presenterProvider) {
    instance.coursePresenter = presenterProvider.get();
  }
}
