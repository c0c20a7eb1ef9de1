/*
 * Shared RxJava filter that lets an AndroidUpnpService through only when the static
 * CourseDetailUpnpTask.isPresent returns true for it; it holds no state of its own.
 */
package com.jalvelix.android.page.course.presenter;

import org.fourthline.cling.android.service.AndroidUpnpService;

import io.reactivex.functions.Predicate;

final class CourseDetailUpnpPredicate implements Predicate {
  private static final CourseDetailUpnpPredicate INSTANCE = new CourseDetailUpnpPredicate();

  private CourseDetailUpnpPredicate() {
  }

  public static Predicate getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object object) throws Exception {
    return CourseDetailUpnpTask.isPresent((AndroidUpnpService) object);
  }
}
