/*
 * Click listener that carries two strings chosen at creation. On each click it passes them, with
 * the clicked view, to the task view's notifyTaskClick, so one task view can serve several buttons
 * with different text pairs.
 */
package com.jalvelix.android.page.dashboard.views;

import android.view.View;

final class IntegralTaskViewClickListener implements View.OnClickListener {
  private final IntegralTaskView taskView;
  private final String firstText;
  private final String secondText;

  private IntegralTaskViewClickListener(IntegralTaskView taskView, String firstText, String secondText) {
    this.taskView = taskView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public static View.OnClickListener create(IntegralTaskView taskView, String firstText, String secondText) {
    return new IntegralTaskViewClickListener(taskView, firstText, secondText);
  }

  @Override
  public void onClick(View view) {
        taskView.notifyTaskClick(firstText, secondText, view);
  }
}
