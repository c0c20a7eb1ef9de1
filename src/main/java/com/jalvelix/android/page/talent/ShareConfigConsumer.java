/*
 * RxJava consumer that hands each emitted value, cast to ShareConfig, to the static
 * TalentWebActivity.shareWith along with the activity captured when it was created.
 */
package com.jalvelix.android.page.talent;

import com.jalvelix.android.utils.share.ShareConfig;

import io.reactivex.functions.Consumer;

final class ShareConfigConsumer implements Consumer {
  private final TalentWebActivity activity;

  private ShareConfigConsumer(TalentWebActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(TalentWebActivity activity) {
    return new ShareConfigConsumer(activity);
  }

  private static Consumer newInstance(TalentWebActivity activity) {
    return new ShareConfigConsumer(activity);
  }

  @Override
  public void accept(Object value) {
    // The cast throws ClassCastException if the stream emits anything other than a ShareConfig.
    TalentWebActivity.shareWith(activity, (ShareConfig) value);
  }
}
