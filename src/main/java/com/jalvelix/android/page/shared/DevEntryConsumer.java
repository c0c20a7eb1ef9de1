/*
 * RxJava Consumer that casts each received value to String and passes it to applyAdditionalOptions
 * on the DevEntryActivity bound at creation.
 */
package com.jalvelix.android.page.shared;

import io.reactivex.functions.Consumer;

final class DevEntryConsumer implements Consumer {
  private final DevEntryActivity activity;

  private DevEntryConsumer(DevEntryActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(DevEntryActivity activity) {
    return new DevEntryConsumer(activity);
  }

  @Override
  public void accept(Object keyword) throws Exception {
    // A value that is not a String throws ClassCastException before the activity is called.
    activity.applyAdditionalOptions((String) keyword);
  }
}
