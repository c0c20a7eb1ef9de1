/*
 * Stateless RxJava Function kept as one shared instance. It casts its input to AppPrefs and
 * returns RoundTableGuideActivity.loadSharingPattern of it; an input of any other type throws
 * ClassCastException.
 */
package com.jalvelix.android.page.speech;

import com.jalvelix.android.prefs.AppPrefs;

import io.reactivex.functions.Function;

final class RoundTableGuideActivityMapper implements Function {
  private static final RoundTableGuideActivityMapper INSTANCE = new RoundTableGuideActivityMapper();

  private RoundTableGuideActivityMapper() {
  }

  @Override
  public Object apply(Object appPrefs) throws Exception {
    return RoundTableGuideActivity.loadSharingPattern((AppPrefs) appPrefs);
  }

  public static Function getInstance() {
    return INSTANCE;
  }
}
