/*
 * Maps each SharingPattern in an RxJava stream to the bridge's buildWebShareConfig result, so
 * operators further down the stream receive that result instead of the pattern. An item of another
 * type throws ClassCastException.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.model.biz.common.SharingPattern;

import io.reactivex.functions.Function;

final class SharingPatternFunction implements Function {
  private final Course5EWebActivity.NativeBridge activity;

  private SharingPatternFunction(Course5EWebActivity.NativeBridge bridge) {
    this.activity = bridge;
  }

  public static Function create(Course5EWebActivity.NativeBridge bridge) {
    return new SharingPatternFunction(bridge);
  }

  @Override
  public Object apply(Object object) throws Exception {
    return this.activity.buildWebShareConfig((SharingPattern) object);
  }
}
