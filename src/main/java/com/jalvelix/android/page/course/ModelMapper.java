/*
 * Maps an AppPrefs item to what getSharingPattern returns for the fixed key "masterPiece"; one
 * stateless instance serves all callers.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.prefs.AppPrefs;

import io.reactivex.functions.Function;

final class ModelMapper implements Function {
  private static final ModelMapper INSTANCE = new ModelMapper();

  private ModelMapper() {
  }

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object object) {
    return ((AppPrefs) object).getSharingPattern("masterPiece");
  }
}
