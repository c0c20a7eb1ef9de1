/*
 * Maps each AndroidUpnpService in an RxJava stream to the result of configureHost on the captured
 * CourseDetailUpnpTask, so downstream operators receive that result instead of the service.
 */
package com.jalvelix.android.page.course.presenter;

import org.fourthline.cling.android.service.AndroidUpnpService;

import io.reactivex.functions.Function;

final class CourseDetailUpnpFunction implements Function {
  private final CourseDetailUpnpTask presenter;

  private CourseDetailUpnpFunction(CourseDetailUpnpTask task) {
    this.presenter = task;
  }

  public static Function create(CourseDetailUpnpTask task) {
    return new CourseDetailUpnpFunction(task);
  }

  @Override
  public Object apply(Object object) throws Exception {
    return this.presenter.configureHost((AndroidUpnpService) object);
  }
}
