/*
 * Passes each ShareConfig an RxJava stream emits to the bridge's shareWithConfig; unlike the
 * bundle variant it holds no state besides the bridge.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.utils.share.ShareConfig;

import io.reactivex.functions.Consumer;

final class Course5EWebShareConfigConsumer implements Consumer {
  private final Course5EWebActivity.NativeBridge activity;

  private Course5EWebShareConfigConsumer(Course5EWebActivity.NativeBridge bridge) {
    this.activity = bridge;
  }

  public static Consumer create(Course5EWebActivity.NativeBridge bridge) {
    return new Course5EWebShareConfigConsumer(bridge);
  }

  @Override
  public void accept(Object object) throws Exception {
    // An item that is not a ShareConfig throws ClassCastException before the bridge is called.
    this.activity.shareWithConfig((ShareConfig) object);
  }
}
