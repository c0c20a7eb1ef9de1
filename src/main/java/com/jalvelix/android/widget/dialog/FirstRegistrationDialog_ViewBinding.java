/*
 * Connects a FirstRegistrationDialog to its layout. It stores the rl_root view in the dialog's
 * rlRegisterLayout field and sends clicks on iv_register_close to the dialog's onClick. unbind
 * reverses both steps and may run only once.
 */
package com.jalvelix.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class FirstRegistrationDialog_ViewBinding implements Unbinder {
  private FirstRegistrationDialog target;

  private View registerCloseView;

  @UiThread
  public FirstRegistrationDialog_ViewBinding(FirstRegistrationDialog target) {
    // Uses the dialog window's decor view as the root for every lookup, so the dialog's content
    // view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstRegistrationDialog_ViewBinding(final FirstRegistrationDialog target, View source) {
    this.target = target;

    View view;
    target.rlRegisterLayout = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRegisterLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_register_close, "method 'onClick'");
    registerCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstRegistrationDialog target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRegisterLayout = null;

    registerCloseView.setOnClickListener(null);
    registerCloseView = null;
  }
}
