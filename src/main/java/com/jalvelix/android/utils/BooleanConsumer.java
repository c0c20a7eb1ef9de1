package com.jalvelix.android.utils;

final class BooleanConsumer implements d.a.f.g_2 {
  private static final BooleanConsumer INSTANCE = new BooleanConsumer();

  private BooleanConsumer() {}

  public static d.a.f.g_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object b) {
    // The argument must be a Boolean, or the cast throws ClassCastException.
    ClickUtils.access$2500((Boolean) b);
  }
}
