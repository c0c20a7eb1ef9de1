/*
 * Click listener for a task's goto button, holding one SevenDaysPortalTaskAdapter and one
 * SevenDaysTask. It is attached only to unaccepted tasks while a listener is set. It forwards
 * through the static dispatchGotoClick to the private onGotoClick, which drops fast repeats and
 * reports action 1.
 */
package com.jalvelix.android.page.hebdomad.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.hebdomad.SevenDaysTask;


final class SevenDaysGotoClickListener implements View.OnClickListener {
  private final SevenDaysPortalTaskAdapter adapter;
  private final com.jalvelix.android.model.biz.hebdomad.SevenDaysTask task;

  private SevenDaysGotoClickListener(SevenDaysPortalTaskAdapter adapter, com.jalvelix.android.model.biz.hebdomad.SevenDaysTask task) {
    this.adapter = adapter;
    this.task = task;
  }

  @Override
  public void onClick(android.view.View view) {
    SevenDaysPortalTaskAdapter.dispatchGotoClick(adapter, task, view);
  }

  public static android.view.View.OnClickListener create(SevenDaysPortalTaskAdapter adapter, com.jalvelix.android.model.biz.hebdomad.SevenDaysTask task) {
    return new com.jalvelix.android.page.hebdomad.adapter.SevenDaysGotoClickListener(adapter, task);
  }

  private static android.view.View.OnClickListener lambdaFactory$(SevenDaysPortalTaskAdapter adapter, com.jalvelix.android.model.biz.hebdomad.SevenDaysTask task) {
    return new com.jalvelix.android.page.hebdomad.adapter.SevenDaysGotoClickListener(adapter, task);
  }
}
