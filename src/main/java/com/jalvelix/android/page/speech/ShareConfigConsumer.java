/*
 * RxJava consumer bound to one SpeechActivity and used as the last step of SpeechActivity.refresh.
 * It receives each built ShareConfig on the main thread and passes it to shareWith.
 */
package com.jalvelix.android.page.speech;

import com.jalvelix.android.utils.share.ShareConfig;


final class ShareConfigConsumer implements io.reactivex.functions.Consumer {
  private final SpeechActivity activity;

  private ShareConfigConsumer(SpeechActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object config) throws Exception {
    activity.shareWith((ShareConfig) config);
  }

  public static io.reactivex.functions.Consumer create(SpeechActivity activity) {
    return new ShareConfigConsumer(activity);
  }
}
