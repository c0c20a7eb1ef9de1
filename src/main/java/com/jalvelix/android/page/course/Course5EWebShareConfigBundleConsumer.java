/*
 * Forwards each ShareConfig an RxJava stream emits to the bridge's shareWithBundle, pairing it
 * with the Bundle fixed when the consumer was built, so every config in the stream goes out with
 * that same Bundle.
 */
package com.jalvelix.android.page.course;

import android.os.Bundle;

import com.jalvelix.android.utils.share.ShareConfig;

import io.reactivex.functions.Consumer;

final class Course5EWebShareConfigBundleConsumer implements Consumer {
  private final Course5EWebActivity.NativeBridge activity;
  private final Bundle bundle;

  private Course5EWebShareConfigBundleConsumer(Course5EWebActivity.NativeBridge bridge, Bundle bundle) {
    this.activity = bridge;
    this.bundle = bundle;
  }

  public static Consumer create(Course5EWebActivity.NativeBridge bridge, Bundle bundle) {
    return new Course5EWebShareConfigBundleConsumer(bridge, bundle);
  }

  @Override
  public void accept(Object object) throws Exception {
    // The raw Consumer receives Object; an item that is not a ShareConfig throws
    // ClassCastException before the bridge is reached.
    this.activity.shareWithBundle(this.bundle, (ShareConfig) object);
  }
}
