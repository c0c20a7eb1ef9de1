/*
 * Dagger members injector for CourseVideoWebActivity. injectMembers rejects a null activity and
 * sets its presenter field from the single CoursePresenter provider. injectPresenter does the same
 * without the null check. The field is written directly, so it cannot be private.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.page.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseVideoWebActivityInjector
        implements MembersInjector<CourseVideoWebActivity> {
  private final Provider<CoursePresenter> presenter;

  public CourseVideoWebActivityInjector(
      Provider<CoursePresenter> presenter) {  
    // assert only checks with assertions enabled; otherwise a null provider is stored and throws
    // at its first get().
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<CourseVideoWebActivity> create(
      Provider<CoursePresenter> presenter) {  
      return new CourseVideoWebActivityInjector(presenter);
  }

  @Override
  public void injectMembers(CourseVideoWebActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenter.get();  
  }

  public static void injectPresenter(CourseVideoWebActivity instance,
      Provider<CoursePresenter> presenter) {
    instance.presenter = presenter.get();
  }
}
