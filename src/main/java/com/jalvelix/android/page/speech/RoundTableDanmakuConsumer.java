/*
 * RxJava consumer bound to one RoundTableActivity that casts each item to BaseDanmaku and hands it
 * to the activity's addDanmaku. An item of any other type fails with a ClassCastException.
 */
package com.jalvelix.android.page.speech;


import master.flame.danmaku.danmaku.model.BaseDanmaku;

final class RoundTableDanmakuConsumer implements io.reactivex.functions.Consumer {
  private final RoundTableActivity activity;

  private RoundTableDanmakuConsumer(RoundTableActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object danmaku) throws Exception {
    activity.addDanmaku((BaseDanmaku) danmaku);
  }

  public static io.reactivex.functions.Consumer create(RoundTableActivity activity) {
    return new RoundTableDanmakuConsumer(activity);
  }
}
