/*
 * Click listener for a task's cover image, holding one SevenDaysPortalTaskAdapter and one
 * SevenDaysTask. bindTaskViewHolder attaches it only while the adapter has a listener. Each click
 * calls onCoverClick, which drops fast repeats and reports action 0 if a listener is still set
 * when the click arrives.
 */
package com.jalvelix.android.page.hebdomad.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.hebdomad.SevenDaysTask;


final class SevenDaysCoverClickListener implements View.OnClickListener {
  private final SevenDaysPortalTaskAdapter adapter;
  private final com.jalvelix.android.model.biz.hebdomad.SevenDaysTask task;

  private SevenDaysCoverClickListener(SevenDaysPortalTaskAdapter adapter, com.jalvelix.android.model.biz.hebdomad.SevenDaysTask task) {
    this.adapter = adapter;
    this.task = task;
  }

  @Override
  public void onClick(android.view.View view) {
    adapter.onCoverClick(task, view);
  }

  public static android.view.View.OnClickListener create(SevenDaysPortalTaskAdapter adapter, com.jalvelix.android.model.biz.hebdomad.SevenDaysTask task) {
    return new com.jalvelix.android.page.hebdomad.adapter.SevenDaysCoverClickListener(adapter, task);
  }

  private static android.view.View.OnClickListener lambdaFactory$(SevenDaysPortalTaskAdapter adapter, com.jalvelix.android.model.biz.hebdomad.SevenDaysTask task) {
    return new com.jalvelix.android.page.hebdomad.adapter.SevenDaysCoverClickListener(adapter, task);
  }
}
