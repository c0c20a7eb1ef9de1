/*
 * Click listener bound to one SeedTasksActivity that forwards every view click, with the clicked
 * view, to the activity's onNavigationClick.
 */
package com.jalvelix.android.page.hebdomad;

import android.view.View;

final class SeedTasksClickListener implements View.OnClickListener {
  private final SeedTasksActivity activity;

  private SeedTasksClickListener(SeedTasksActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SeedTasksActivity activity) {
    return new SeedTasksClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onNavigationClick(view);
  }
}
