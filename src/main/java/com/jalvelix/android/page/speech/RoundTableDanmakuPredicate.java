/*
 * Shared, stateless RxJava predicate that casts each item to BaseDanmaku. It keeps the item only
 * when RoundTableActivity.isValidDanmaku returns true.
 */
package com.jalvelix.android.page.speech;


import master.flame.danmaku.danmaku.model.BaseDanmaku;

final class RoundTableDanmakuPredicate implements io.reactivex.functions.Predicate {
  private static final RoundTableDanmakuPredicate INSTANCE = new RoundTableDanmakuPredicate();

  private RoundTableDanmakuPredicate() {}

  @Override
  public boolean test(Object danmaku) throws Exception {
    return RoundTableActivity.isValidDanmaku((BaseDanmaku) danmaku);
  }

  public static io.reactivex.functions.Predicate getInstance() {
    return INSTANCE;
  }
}
