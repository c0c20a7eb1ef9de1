/*
 * Dagger members injector for Course5EDetailActivity. create wraps two providers. injectMembers
 * rejects a null activity, then writes one ScheduleAdapter into scheduleAdapter and one
 * SubCoursePresenter into presenter, in that order. The static inject methods each set a single
 * field from a given provider, without the null check. All writes go straight to the activity's
 * fields from this class, so those fields cannot be private.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.page.course.presenter.SubCoursePresenter;
import com.jalvelix.android.page.course.views.adapter.ScheduleAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Course5EDetailActivityInjector
        implements MembersInjector<Course5EDetailActivity> {
  /**
   * Supplies the value written to the activity's scheduleAdapter field.
   */
  private final Provider<ScheduleAdapter> viewHolder;
  private final Provider<SubCoursePresenter> presenter;

  public Course5EDetailActivityInjector(
      Provider<ScheduleAdapter> viewHolder,
      Provider<SubCoursePresenter> presenter) {  
    // assert only checks when assertions are enabled; otherwise a null provider is stored and
    // throws only once get() is called on it.
    assert viewHolder != null;
    this.viewHolder = viewHolder;
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<Course5EDetailActivity> create(
      Provider<ScheduleAdapter> viewHolder,
      Provider<SubCoursePresenter> presenter) {  
      return new Course5EDetailActivityInjector(viewHolder, presenter);
  }

  @Override
  public void injectMembers(Course5EDetailActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.scheduleAdapter = viewHolder.get();  
    instance.presenter = presenter.get();  
  }

  public static void injectViewHolder(Course5EDetailActivity instance,
      Provider<ScheduleAdapter> viewHolder) {
    instance.scheduleAdapter = viewHolder.get();
  }

  public static void injectPresenter(Course5EDetailActivity instance,
      Provider<SubCoursePresenter> presenter) {
    instance.presenter = presenter.get();
  }
}
