/*
 * RxJava Consumer that casts each emitted value to ShareConfig and hands it to shareConfig on the
 * captured RoundTableGuideActivity. A value of another type throws ClassCastException. Each
 * instance is tied to one activity and comes from create.
 */
package com.jalvelix.android.page.speech;

import com.jalvelix.android.utils.share.ShareConfig;

import io.reactivex.functions.Consumer;

final class RoundTableGuideActivityShareConsumer implements Consumer {
  private final RoundTableGuideActivity activity;

  private RoundTableGuideActivityShareConsumer(RoundTableGuideActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object shareConfig) throws Exception {
    activity.shareConfig((ShareConfig) shareConfig);
  }

  public static Consumer create(RoundTableGuideActivity activity) {
    return new RoundTableGuideActivityShareConsumer(activity);
  }

  private static Consumer newInstance(RoundTableGuideActivity activity) {
    return new RoundTableGuideActivityShareConsumer(activity);
  }
}
