/*
 * RxJava consumer bound to one SpeechActivity. Each item it receives is cast to Integer and passed
 * to that activity's postLiveEvent.
 */
package com.jalvelix.android.page.speech;


final class PostEventConsumer implements io.reactivex.functions.Consumer {
  private final SpeechActivity activity;

  private PostEventConsumer(SpeechActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object trigger) throws Exception {
    activity.postLiveEvent((Integer) trigger);
  }

  public static io.reactivex.functions.Consumer create(SpeechActivity activity) {
    return new PostEventConsumer(activity);
  }
}
