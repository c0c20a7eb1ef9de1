/*
 * Binds ShareLuckDrawDialog's share text to its field and routes taps on it and on the close icon
 * to the dialog's onClick. The close icon is held only in this binding, so unbind can remove both
 * listeners. Binding runs on the UI thread, and unbind may be called only once.
 */
package com.jalvelix.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class ShareLuckDrawDialog_ViewBinding implements Unbinder {
  private ShareLuckDrawDialog target;

  private View view2131755777;

  private View view2131755778;

  @UiThread
  public ShareLuckDrawDialog_ViewBinding(ShareLuckDrawDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareLuckDrawDialog_ViewBinding(final ShareLuckDrawDialog target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the share view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_share_luck, "field 'tvShareLuck' and method 'onClick'");
    target.tvShareLuck = Utils.castView(view, R.id.tv_share_luck, "field 'tvShareLuck'", TextView.class);
    view2131755777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close view is looked up but not cast, since the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131755778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareLuckDrawDialog target = this.target;
    // A second unbind throws rather than clearing an already released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShareLuck = null;

    // Detaching the listeners drops the references that the anonymous classes hold to the dialog.
    view2131755777.setOnClickListener(null);
    view2131755777 = null;
    view2131755778.setOnClickListener(null);
    view2131755778 = null;
  }
}
