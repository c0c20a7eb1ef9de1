/*
 * One shared RxJava Function that parses each string through ClickUtils.parse and lets any
 * exception from it escape unchanged.
 */
package com.jalvelix.android.utils;

import io.reactivex.functions.Function;

final class StringMapper implements Function {
  private static final StringMapper INSTANCE = new StringMapper();

  private StringMapper() {}

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object s) {
    try {
      return ClickUtils.parse((String) s);
    } catch (Throwable thrown) {
      // rethrow never returns. This throw only gives the path an ending, and the original
      // exception, checked or not, propagates unwrapped.
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable, checked or not, without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
