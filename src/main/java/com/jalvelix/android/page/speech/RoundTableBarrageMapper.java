package com.jalvelix.android.page.speech;

import com.jalvelix.android.model.biz.common.Barrage;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Turns each Barrage into a danmaku through the activity's createDanmaku. The input must be a
 * Barrage or the cast throws.
 */
final class RoundTableBarrageMapper implements io.reactivex.functions.Function {
  private final RoundTableActivity activity;

  private RoundTableBarrageMapper(RoundTableActivity activity) {
    this.activity = activity;
  }

  @LambdaForm$Hidden
  @Override
  public Object a(Object arg0) {
    return activity.createDanmaku((Barrage) arg0);
  }

  public static io.reactivex.functions.Function create(RoundTableActivity activity) {
    return new RoundTableBarrageMapper(activity);
  }
}
