/*
 * RxJava Function that turns a SharingPattern into whatever buildShareConfig returns for it on the
 * captured RoundTableGuideActivity. It needs the activity instance, unlike the shared AppPrefs
 * mapper, so create makes a new function for each activity.
 */
package com.jalvelix.android.page.speech;

import com.jalvelix.android.model.biz.common.SharingPattern;

import io.reactivex.functions.Function;

final class RoundTableGuideActivitySharingMapper implements Function {
  private final RoundTableGuideActivity activity;

  private RoundTableGuideActivitySharingMapper(RoundTableGuideActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object apply(Object pattern) throws Exception {
    return activity.buildShareConfig((SharingPattern) pattern);
  }

  public static Function create(RoundTableGuideActivity activity) {
    return new RoundTableGuideActivitySharingMapper(activity);
  }

  private static Function newInstance(RoundTableGuideActivity activity) {
    return new RoundTableGuideActivitySharingMapper(activity);
  }
}
