/*
 * RxJava consumer that hands each emitted value to the activity's startShare after casting it to
 * ShareConfig. A value of any other type makes accept throw ClassCastException before the activity
 * is reached.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.utils.share.ShareConfig;

import io.reactivex.functions.Consumer;

final class VoteDetailsShareConsumer implements Consumer {

  private final VoteDetailsActivity activity;

  private VoteDetailsShareConsumer(VoteDetailsActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(VoteDetailsActivity activity) {
    return new VoteDetailsShareConsumer(activity);
  }

  @Override
  public void accept(Object value) throws Exception {
    activity.startShare((ShareConfig) value);
  }
}
