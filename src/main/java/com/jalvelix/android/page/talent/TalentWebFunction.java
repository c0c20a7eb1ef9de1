/*
 * Shared stateless RxJava function that maps an AppPrefs value to whatever
 * TalentWebActivity.resolveFromPrefs returns for it.
 */
package com.jalvelix.android.page.talent;

import com.jalvelix.android.prefs.AppPrefs;

import io.reactivex.functions.Function;

final class TalentWebFunction implements Function {
  private static final TalentWebFunction INSTANCE = new TalentWebFunction();

  private TalentWebFunction() {}

  public static Function instance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object value) {
    return TalentWebActivity.resolveFromPrefs((AppPrefs) value);
  }
}
