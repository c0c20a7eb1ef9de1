/*
 * Binds the message view and the OK click handler for CoursePlayHintDialog, forwarding clicks
 * through a debouncing listener, and clears both on unbind. The one-argument form uses the dialog
 * window's decor view as the place to search.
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

public class CoursePlayHintDialog_ViewBinding implements Unbinder {
  private CoursePlayHintDialog target;

  private View tvOk;

  @UiThread
  public CoursePlayHintDialog_ViewBinding(CoursePlayHintDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePlayHintDialog_ViewBinding(final CoursePlayHintDialog target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws here instead of leaving a null field.
    target.tvContentText = Utils.findRequiredViewAsType(source, R.id.tv_content_text, "field 'tvContentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    tvOk = view;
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
    // Copied to a local so the field can be cleared before the dialog's view field is nulled;
    // calling unbind again throws.
    CoursePlayHintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContentText = null;

    tvOk.setOnClickListener(null);
    tvOk = null;
  }
}
