/*
 * Binds the views of a ScheduleTaskFinishDialog's layout onto the dialog's fields and routes taps
 * on three text views to its onClicks method. The one-argument constructor searches the dialog
 * window's decor view, and the two-argument one searches any given root. Both must run on the UI
 * thread after the layout has been inflated. The stored view fields keep the clickable views so
 * unbind can detach their listeners, and unbind may be called only once per binding.
 */
package com.jalvelix.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class ScheduleTaskFinishDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ScheduleTaskFinishDialog target;

  private View view2131755729;

  private View view2131755766;

  private View view2131755768;

  @UiThread
  public ScheduleTaskFinishDialog_ViewBinding(ScheduleTaskFinishDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleTaskFinishDialog_ViewBinding(final ScheduleTaskFinishDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes this description if the id is missing
    // from the layout, so a changed id breaks at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClicks'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131755729 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so one double
    // tap does not run onClicks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_learning_report, "field 'tvLearningReport' and method 'onClicks'");
    target.tvLearningReport = Utils.castView(view, R.id.tv_learning_report, "field 'tvLearningReport'", TextView.class);
    view2131755766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClicks'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    view2131755768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // These two views get no click handler, so this binding keeps no reference to them for unbind.
    target.llDoubleButton = Utils.findRequiredViewAsType(source, R.id.ll_double_button, "field 'llDoubleButton'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleTaskFinishDialog target = this.target;
    // Fails fast on a second unbind instead of clearing the same fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvLearningReport = null;
    target.tvClose = null;
    target.llDoubleButton = null;
    target.tvContent = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the dialog.
    view2131755729.setOnClickListener(null);
    view2131755729 = null;
    view2131755766.setOnClickListener(null);
    view2131755766 = null;
    view2131755768.setOnClickListener(null);
    view2131755768 = null;
  }
}
