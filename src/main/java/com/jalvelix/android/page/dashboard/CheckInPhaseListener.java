/*
 * When a CheckInPhaseView reports through onFinish that its phase has ended, calls
 * CheckInActivity.updatePhaseView with that view and a CheckInMonthly object. The monthly object
 * is bound when the listener is created, so the update uses the object given to create, not
 * whatever the activity holds when the phase ends.
 */
package com.jalvelix.android.page.dashboard;

import com.jalvelix.android.model.trans.resp.data.task.CheckInMonthly;
import com.jalvelix.android.page.dashboard.views.CheckInPhaseView;

final class CheckInPhaseListener implements CheckInPhaseView.PhaseListener {
  private final CheckInActivity activity;

  private final CheckInPhaseView view;

  private final CheckInMonthly monthly;

  /**
   * None of the three references is checked here; whatever is passed in goes to updatePhaseView
   * unchanged.
   */
  private CheckInPhaseListener(CheckInActivity activity, CheckInPhaseView view,
      CheckInMonthly monthly) {
    this.activity = activity;
    this.view = view;
    this.monthly = monthly;
  }

  @Override
  public void onFinish() {
    activity.updatePhaseView(view, monthly);
  }

  public static CheckInPhaseView.PhaseListener create(CheckInActivity activity,
      CheckInPhaseView view, CheckInMonthly monthly) {
    return new CheckInPhaseListener(activity, view, monthly);
  }

  private static CheckInPhaseView.PhaseListener newInstance(CheckInActivity activity,
      CheckInPhaseView view, CheckInMonthly monthly) {
    return new CheckInPhaseListener(activity, view, monthly);
  }
}
