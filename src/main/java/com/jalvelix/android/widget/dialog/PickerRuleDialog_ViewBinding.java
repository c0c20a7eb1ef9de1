/*
 * Connects a PickerRuleDialog to its layout by sending clicks on the cancel view to the dialog's
 * onClicks method; no view fields are assigned. unbind removes that listener and may run only
 * once.
 */
package com.jalvelix.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class PickerRuleDialog_ViewBinding implements Unbinder {
  private PickerRuleDialog target;

  private View cancelView;

  @UiThread
  public PickerRuleDialog_ViewBinding(PickerRuleDialog target) {
    // Looks up cancel under the window's decor view, so the dialog's content view must already be
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickerRuleDialog_ViewBinding(final PickerRuleDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClicks'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickerRuleDialog target = this.target;
    // A second call fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
