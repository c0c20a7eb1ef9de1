/*
 * Touch listener that hands each event, with its view and the captured activity, to the static
 * TalentWebActivity.handleTouch and returns its answer.
 */
package com.jalvelix.android.page.talent;

import android.view.MotionEvent;
import android.view.View;

final class TalentWebTouchListener implements View.OnTouchListener {
  private final TalentWebActivity activity;

  private TalentWebTouchListener(TalentWebActivity activity) {
    this.activity = activity;
  }

  public static View.OnTouchListener create(TalentWebActivity activity) {
    return new TalentWebTouchListener(activity);
  }

  private static View.OnTouchListener newInstance(TalentWebActivity activity) {
    return new TalentWebTouchListener(activity);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // Returning true consumes the event so the view's own touch handling does not see it; false
    // lets it continue.
    return TalentWebActivity.handleTouch(activity, view, event);
  }
}
