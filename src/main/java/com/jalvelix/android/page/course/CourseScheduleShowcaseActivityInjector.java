/*
 * Dagger members injector for CourseScheduleShowcaseActivity. create wraps a
 * ScheduleDetailPresenter provider and a CourseScheduleShowcaseAdapter provider. injectMembers
 * throws on a null activity, then sets presenter before adapter, calling each provider's get once
 * per injection. The static injectPresenter and injectAdapter set one field each and do no null
 * check on the instance. The activity fields are assigned directly from this class, so they must
 * be visible to it.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.page.course.adapter.CourseScheduleShowcaseAdapter;
import com.jalvelix.android.page.course.presenter.ScheduleDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseScheduleShowcaseActivityInjector
        implements MembersInjector<CourseScheduleShowcaseActivity> {
  private final Provider<ScheduleDetailPresenter> presenterProvider;
  private final Provider<CourseScheduleShowcaseAdapter> adapterProvider;

  public CourseScheduleShowcaseActivityInjector(
      Provider<ScheduleDetailPresenter> presenterProvider,
      Provider<CourseScheduleShowcaseAdapter> adapterProvider) {  
    // Only checked when assertions are enabled; otherwise a null provider is stored and fails at
    // its first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CourseScheduleShowcaseActivity> create(
      Provider<ScheduleDetailPresenter> presenterProvider,
      Provider<CourseScheduleShowcaseAdapter> adapterProvider) {  
      return new CourseScheduleShowcaseActivityInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CourseScheduleShowcaseActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();  
    instance.adapter = adapterProvider.get();  
  }

  /**
   * Works for a single field only; a null instance throws NullPointerException at the assignment.
   */
  public static void injectPresenter(CourseScheduleShowcaseActivity instance,
      Provider<ScheduleDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(CourseScheduleShowcaseActivity instance,
      Provider<CourseScheduleShowcaseAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
