/*
 * Binds the dialog's message view and attaches a click handler to the OK view that forwards to the
 * dialog's onClick; unbind undoes both. The one-argument form searches the dialog window's decor
 * view.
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

public class CourseDownloadHintDialog_ViewBinding implements Unbinder {
  private CourseDownloadHintDialog target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View tvOk;

  @UiThread
  public CourseDownloadHintDialog_ViewBinding(CourseDownloadHintDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDownloadHintDialog_ViewBinding(final CourseDownloadHintDialog target, View source) {
    this.target = target;

    View view;
    target.tvContentText = Utils.findRequiredViewAsType(source, R.id.tv_content_text, "field 'tvContentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    tvOk = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap does not call onClick twice.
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
    CourseDownloadHintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContentText = null;

    tvOk.setOnClickListener(null);
    tvOk = null;
  }
}
