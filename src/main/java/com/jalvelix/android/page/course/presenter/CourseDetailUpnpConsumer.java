/*
 * Delivers each AndroidUpnpService an RxJava stream emits to onUpnpServiceReady on the
 * CourseDetailUpnpTask captured at creation; an item of another type throws ClassCastException.
 */
package com.jalvelix.android.page.course.presenter;

import org.fourthline.cling.android.service.AndroidUpnpService;

import io.reactivex.functions.Consumer;

final class CourseDetailUpnpConsumer implements Consumer {
  private final CourseDetailUpnpTask presenter;

  private CourseDetailUpnpConsumer(CourseDetailUpnpTask task) {
    this.presenter = task;
  }

  public static Consumer create(CourseDetailUpnpTask task) {
    return new CourseDetailUpnpConsumer(task);
  }

  @Override
  public void accept(Object object) throws Exception {
    this.presenter.onUpnpServiceReady((AndroidUpnpService) object);
  }
}
