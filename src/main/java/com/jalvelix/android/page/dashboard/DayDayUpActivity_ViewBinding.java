/*
 * Binds the activity's wrapper view by id under a root view and loads the tasks_title string array
 * into taskTitle; unbind clears only the view field and refuses to run twice.
 */
package com.jalvelix.android.page.dashboard;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.WrapperControlsView;
import me.jalvelix.android.R;

public class DayDayUpActivity_ViewBinding implements Unbinder {
  private DayDayUpActivity target;

  @UiThread
  public DayDayUpActivity_ViewBinding(DayDayUpActivity target) {
    // With no root given, the window's decor view is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayDayUpActivity_ViewBinding(DayDayUpActivity target, View source) {
    this.target = target;

    // The required lookup throws when the id is missing or the view has another type.
    target.wrapperControlsView = Utils.findRequiredViewAsType(source, R.id.wrapper_controls, "field 'wrapperControlsView'", WrapperControlsView.class);
    Context context = source.getContext();
    target.taskTitle = context.getResources().getStringArray(me.jalvelix.android.R.array.tasks_title);
  }

  @CallSuper
  @Override
  public void unbind() {
    DayDayUpActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view is released; taskTitle keeps its array.
    target.wrapperControlsView = null;
  }
}
