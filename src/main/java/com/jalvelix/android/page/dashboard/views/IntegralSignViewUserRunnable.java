/*
 * Runnable that calls updateProgressAndCount on the sign view with the task and user info captured
 * by create. It differs from the task runnable only in the method it invokes, so both can be
 * scheduled for the same pair.
 */
package com.jalvelix.android.page.dashboard.views;

import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.model.trans.resp.data.task.Task;

final class IntegralSignViewUserRunnable implements Runnable {
  private final IntegralSignView signView;
  private final Task task;
  private final UserInfoBean userInfo;

  private IntegralSignViewUserRunnable(IntegralSignView signView, Task task, UserInfoBean userInfo) {
    this.signView = signView;
    this.task = task;
    this.userInfo = userInfo;
  }

  public static Runnable create(IntegralSignView signView, Task task, UserInfoBean userInfo) {
    return new IntegralSignViewUserRunnable(signView, task, userInfo);
  }

  @Override
  public void run() {
        signView.updateProgressAndCount(task, userInfo);
  }
}
