/*
 * Returns AppPrefs.getSharingPattern("masterPiece") for each item, exactly as ModelMapper does;
 * the single shared instance holds no state.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.prefs.AppPrefs;

import io.reactivex.functions.Function;

final class ResultMapper implements Function {
  private static final ResultMapper INSTANCE = new ResultMapper();

  private ResultMapper() {
  }

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object object) {
    return ((AppPrefs) object).getSharingPattern("masterPiece");
  }
}
