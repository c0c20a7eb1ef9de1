/*
 * Fills IntegralWelfareView.llLayout with the ll_layout LinearLayout found in a source view, which
 * IntegralWelfareView.init supplies through ButterKnife.bind with its inflated content view.
 * unbind sets the field to null and throws IllegalStateException when it is called again.
 */
package com.jalvelix.android.page.dashboard.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class IntegralWelfareView_ViewBinding implements Unbinder {
  private IntegralWelfareView target;

  @UiThread
  public IntegralWelfareView_ViewBinding(IntegralWelfareView target) {
    // Uses the target as its own root view for the lookup.
    this(target, target);
  }

  @UiThread
  public IntegralWelfareView_ViewBinding(IntegralWelfareView target, View source) {
    this.target = target;

    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralWelfareView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLayout = null;
  }
}
