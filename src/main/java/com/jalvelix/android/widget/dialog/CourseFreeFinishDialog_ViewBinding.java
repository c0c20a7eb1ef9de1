/*
 * Attaches debounced click handlers to the OK and close views, both forwarding to the dialog's
 * onClick, and removes them on unbind. The one-argument form looks up the views in the dialog
 * window's decor view.
 */
package com.jalvelix.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class CourseFreeFinishDialog_ViewBinding implements Unbinder {
  private CourseFreeFinishDialog target;

  /**
   * Both view fields are kept only so that unbind can remove their listeners.
   */
  private View tvOk;

  private View tvClose;

  @UiThread
  public CourseFreeFinishDialog_ViewBinding(CourseFreeFinishDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseFreeFinishDialog_ViewBinding(final CourseFreeFinishDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    tvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    tvClose = view;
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
    // Here the target field itself is checked and cleared, since the dialog has no bound fields to
    // null out; a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvOk.setOnClickListener(null);
    tvOk = null;
    tvClose.setOnClickListener(null);
    tvClose = null;
  }
}
