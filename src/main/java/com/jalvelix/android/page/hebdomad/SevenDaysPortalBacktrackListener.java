/*
 * Bridges TaskStatusHeadIndicator's time-backtrack callback to SevenDaysPortalActivity: each
 * onBacktracking call opens the activity's history page through openHistoryPage. The private
 * constructor leaves create as the only way to build one.
 */
package com.jalvelix.android.page.hebdomad;

import com.jalvelix.android.widget.task.newbie.TaskStatusHeadIndicator;

final class SevenDaysPortalBacktrackListener implements TaskStatusHeadIndicator.OnTimeBacktrackListener {
  private final SevenDaysPortalActivity activity;

  private SevenDaysPortalBacktrackListener(SevenDaysPortalActivity activity) {
    this.activity = activity;
  }

  public static TaskStatusHeadIndicator.OnTimeBacktrackListener create(
      SevenDaysPortalActivity activity) {
    return new SevenDaysPortalBacktrackListener(activity);
  }

  @Override public void onBacktracking() {
    activity.openHistoryPage();
  }
}
