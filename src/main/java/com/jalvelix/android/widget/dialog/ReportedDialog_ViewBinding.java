/*
 * Binds only the close click of a ReportedDialog: no fields are injected, the tv_report_close view
 * is found under the source view and debounced clicks call close(). unbind detaches that listener
 * and throws if called twice.
 */
package com.jalvelix.android.widget.dialog;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class ReportedDialog_ViewBinding implements Unbinder {
  private ReportedDialog target;

  private View closeView;

  @UiThread
  public ReportedDialog_ViewBinding(ReportedDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportedDialog_ViewBinding(final ReportedDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_report_close, "method 'close'");
    // Stored only so unbind can remove the listener.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
