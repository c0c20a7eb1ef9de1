package com.jalvelix.android.utils;

final class StringPredicate implements d.a.f.r {
  private static final StringPredicate INSTANCE = new StringPredicate();

  private StringPredicate() {}

  public static d.a.f.r getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object s) {
    // The argument must be a String, or the cast throws ClassCastException.
    return ClickUtils.access$2700((String) s);
  }
}
