/*
 * Stateless RxJava mapping step, shared through one instance. It casts each item to AppPrefs and
 * maps it through the static loadSharingPattern; any other item type throws ClassCastException.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.prefs.AppPrefs;

import io.reactivex.functions.Function;

final class CourseDetailResultMapper implements Function {
  private static final CourseDetailResultMapper instance = new CourseDetailResultMapper();

  private CourseDetailResultMapper() {
  }

  public static Function instance() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    return CourseDetailActivity.loadSharingPattern((AppPrefs) value);
  }
}
