/*
 * Binds the task RecyclerView and head indicator fields of a SevenDaysProcessingView by id under
 * the source view, and sets both back to null on unbind. The view calls ButterKnife.bind right
 * after inflating, so these fields are set before initView goes on to use them.
 */
package com.jalvelix.android.page.hebdomad.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.task.newbie.TaskStatusHeadIndicator;

import me.jalvelix.android.R;

public class SevenDaysProcessingView_ViewBinding implements Unbinder {
  private SevenDaysProcessingView target;

  @UiThread
  public SevenDaysProcessingView_ViewBinding(SevenDaysProcessingView target) {
    this(target, target);
  }

  @UiThread
  public SevenDaysProcessingView_ViewBinding(SevenDaysProcessingView target, View source) {
    this.target = target;

    target.mGrowUpTaskList = Utils.findRequiredViewAsType(source, R.id.recycler_newbie_seven_days_task_list, "field 'mGrowUpTaskList'", RecyclerView.class);
    // The head is bound while it is still inside the inflated layout; the view removes it from
    // there only afterwards.
    target.mHeaderIndicator = Utils.findRequiredViewAsType(source, R.id.view_newbie_task_status_indicator, "field 'mHeaderIndicator'", TaskStatusHeadIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SevenDaysProcessingView target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGrowUpTaskList = null;
    target.mHeaderIndicator = null;
  }
}
