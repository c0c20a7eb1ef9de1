/*
 * One shared RxJava Consumer that casts each received value to Boolean and hands it to
 * ClickUtils.access$2500.
 */
package com.jalvelix.android.utils;

final class BooleanConsumer implements io.reactivex.functions.Consumer {
  private static final BooleanConsumer INSTANCE = new BooleanConsumer();

  private BooleanConsumer() {}

  public static io.reactivex.functions.Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object b) {
    ClickUtils.access$2500((Boolean) b);
  }
}
