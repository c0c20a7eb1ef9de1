/*
 * Assigns and later clears the head indicator field of a SevenDaysCompletionView. The seven day
 * indicators are looked up by the view itself and are not touched here.
 */
package com.jalvelix.android.page.hebdomad.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.task.newbie.TaskStatusHeadIndicator;

import me.jalvelix.android.R;

public class SevenDaysCompletionView_ViewBinding implements Unbinder {
  private SevenDaysCompletionView target;

  @UiThread
  public SevenDaysCompletionView_ViewBinding(SevenDaysCompletionView target) {
    this(target, target);
  }

  @UiThread
  public SevenDaysCompletionView_ViewBinding(SevenDaysCompletionView target, View source) {
    this.target = target;

    // The type is checked, so a view of another type at that id makes binding fail.
    target.mHeadIndicator = Utils.findRequiredViewAsType(source, R.id.view_newbie_task_status_indicator, "field 'mHeadIndicator'", TaskStatusHeadIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SevenDaysCompletionView target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIndicator = null;
  }
}
