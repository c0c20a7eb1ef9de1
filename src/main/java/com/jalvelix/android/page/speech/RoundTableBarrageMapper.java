/*
 * RxJava mapping function bound to one RoundTableActivity. Each item is cast to Barrage and
 * converted by the activity's createDanmaku, and whatever that call returns becomes the next item
 * in the stream.
 */
package com.jalvelix.android.page.speech;

import com.jalvelix.android.model.biz.common.Barrage;


final class RoundTableBarrageMapper implements io.reactivex.functions.Function {
  private final RoundTableActivity activity;

  private RoundTableBarrageMapper(RoundTableActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object apply(Object barrage) throws Exception {
    return activity.createDanmaku((Barrage) barrage);
  }

  public static io.reactivex.functions.Function create(RoundTableActivity activity) {
    return new RoundTableBarrageMapper(activity);
  }
}
