/*
 * RxJava consumer bound to one activity and one CourseInfo. Each emitted item is cast to
 * ShareConfig and passed, with that captured info, to doShare. An item of any other type throws
 * ClassCastException before doShare runs.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.utils.share.ShareConfig;

import io.reactivex.functions.Consumer;

final class CourseDetailShareConsumer implements Consumer {
  private final CourseDetailActivity activity;

  private final CourseInfo info;

  private CourseDetailShareConsumer(CourseDetailActivity activity, CourseInfo info) {
    this.activity = activity;
    this.info = info;
  }

  public static Consumer create(CourseDetailActivity activity, CourseInfo info) {
    return new CourseDetailShareConsumer(activity, info);
  }

  @Override
  public void accept(Object value) throws Exception {
    activity.doShare(info, (ShareConfig) value);
  }
}
