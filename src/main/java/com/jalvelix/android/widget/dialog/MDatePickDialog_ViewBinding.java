/*
 * Connects an MDatePickDialog to its layout. It stores the wheel_date_picker view in
 * mainWheelDatePicker and sends clicks on both tv_cancel and tv_ok to the one getPickData method,
 * which tells them apart by view ID. Each lookup throws if the view is absent or of the wrong
 * type. unbind clears the field and both listeners and may run only once.
 */
package com.jalvelix.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.picker.WheelDatePicker;

import me.jalvelix.android.R;

public class MDatePickDialog_ViewBinding implements Unbinder {
  private MDatePickDialog target;

  private View cancelView;
  private View okView;

  @UiThread
  public MDatePickDialog_ViewBinding(MDatePickDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MDatePickDialog_ViewBinding(final MDatePickDialog target, View source) {
    this.target = target;

    View view;
    target.mainWheelDatePicker = Utils.findRequiredViewAsType(source, R.id.wheel_date_picker, "field 'mainWheelDatePicker'", WheelDatePicker.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'getPickData'");
    // Kept only so unbind can remove the listener. Clicks pass through ButterKnife's debouncing
    // listener, which ignores a click that comes right after another.
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getPickData(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'getPickData'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getPickData(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MDatePickDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainWheelDatePicker = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
