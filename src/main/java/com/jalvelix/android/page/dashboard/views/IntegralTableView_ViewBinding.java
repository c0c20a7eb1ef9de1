/*
 * Fills IntegralTableView's @BindView fields from a source view and attaches click listeners to
 * the two tab headers that call target.onClicks. unbind clears every field and detaches both
 * listeners; calling it a second time throws IllegalStateException.
 */
package com.jalvelix.android.page.dashboard.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class IntegralTableView_ViewBinding implements Unbinder {
  private IntegralTableView target;

  /**
   * Holds the left header and view2131756755 holds the right header, so that unbind can remove
   * their click listeners.
   */
  private View view2131756752;

  private View view2131756755;

  @UiThread
  public IntegralTableView_ViewBinding(IntegralTableView target) {
    // Uses the target as its own root, so every lookup searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public IntegralTableView_ViewBinding(final IntegralTableView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, and the description string names the field
    // in the error message.
    target.viewLineRight = Utils.findRequiredView(source, R.id.view_line_right, "field 'viewLineRight'");
    view = Utils.findRequiredView(source, R.id.rl_integral_right, "field 'rlIntegralRight' and method 'onClicks'");
    target.rlIntegralRight = Utils.castView(view, R.id.rl_integral_right, "field 'rlIntegralRight'", RelativeLayout.class);
    view2131756755 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.viewLineLeft = Utils.findRequiredView(source, R.id.view_line_left, "field 'viewLineLeft'");
    target.tvIntegralLeft = Utils.findRequiredViewAsType(source, R.id.tv_integral_left, "field 'tvIntegralLeft'", TextView.class);
    target.tvIntegralRight = Utils.findRequiredViewAsType(source, R.id.tv_integral_right, "field 'tvIntegralRight'", TextView.class);
    target.integralTaskView = Utils.findRequiredViewAsType(source, R.id.task_today_view, "field 'integralTaskView'", IntegralTaskView.class);
    target.integralWelfareView = Utils.findRequiredViewAsType(source, R.id.task_welfare_view, "field 'integralWelfareView'", IntegralWelfareView.class);
    view = Utils.findRequiredView(source, R.id.rl_integral_left, "field 'rlIntegralLeft' and method 'onClicks'");
    target.rlIntegralLeft = Utils.castView(view, R.id.rl_integral_left, "field 'rlIntegralLeft'", RelativeLayout.class);
    view2131756752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralTableView target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLineRight = null;
    target.rlIntegralRight = null;
    target.viewLineLeft = null;
    target.tvIntegralLeft = null;
    target.tvIntegralRight = null;
    target.integralTaskView = null;
    target.integralWelfareView = null;
    target.rlIntegralLeft = null;

    // Removing the listeners stops the header views from reaching the target through the anonymous
    // listeners.
    view2131756755.setOnClickListener(null);
    view2131756755 = null;
    view2131756752.setOnClickListener(null);
    view2131756752 = null;
  }
}
