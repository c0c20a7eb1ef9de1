/*
 * RxJava mapping step bound to one CourseInfo. Each item is cast to SharingPattern and combined
 * with that info by the static buildShareConfig, whose result becomes the emitted value.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.model.biz.common.SharingPattern;
import com.jalvelix.android.model.biz.course.CourseInfo;

import io.reactivex.functions.Function;

final class CourseDetailShareMapper implements Function {
  private final CourseInfo info;

  private CourseDetailShareMapper(CourseInfo info) {
    this.info = info;
  }

  public static Function create(CourseInfo info) {
    return new CourseDetailShareMapper(info);
  }

  @Override
  public Object apply(Object value) throws Exception {
    return CourseDetailActivity.buildShareConfig(info, (SharingPattern) value);
  }
}
