/*
 * Injects the wheel and both buttons of a ScheduleStartTimePickerDialog from a source view and
 * routes clicks on either button to the dialog's single onClick, which tells them apart by id. The
 * one-argument form looks under the dialog window's decor view; any missing required id throws at
 * bind time. Button clicks are debounced so rapid repeats are suppressed. unbind clears the
 * injected fields, removes both click listeners and throws if the binding was already cleared.
 */
package com.jalvelix.android.widget.dialog;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.picker.WheelPicker;

import me.jalvelix.android.R;

public class ScheduleStartTimePickerDialog_ViewBinding implements Unbinder {
  private ScheduleStartTimePickerDialog target;

  private View tvStartTimeBackView;
  private View tvStartTimeOkView;

  @UiThread
  public ScheduleStartTimePickerDialog_ViewBinding(ScheduleStartTimePickerDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleStartTimePickerDialog_ViewBinding(final ScheduleStartTimePickerDialog target, View source) {
    this.target = target;

    View view;
    // The wheel has no click handler, so only a typed lookup is needed.
    target.wheelStartTime = Utils.findRequiredViewAsType(source, R.id.wheel_start_time, "field 'wheelStartTime'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time_back, "field 'tvStartTimeBack' and method 'onClick'");
    target.tvStartTimeBack = Utils.castView(view, R.id.tv_start_time_back, "field 'tvStartTimeBack'", TextView.class);
    tvStartTimeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time_ok, "field 'tvStartTimeOk' and method 'onClick'");
    target.tvStartTimeOk = Utils.castView(view, R.id.tv_start_time_ok, "field 'tvStartTimeOk'", TextView.class);
    tvStartTimeOkView = view;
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
    ScheduleStartTimePickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so a repeated unbind fails fast instead of touching null
    // views.
    this.target = null;

    target.wheelStartTime = null;
    target.tvStartTimeBack = null;
    target.tvStartTimeOk = null;

    tvStartTimeBackView.setOnClickListener(null);
    tvStartTimeBackView = null;
    tvStartTimeOkView.setOnClickListener(null);
    tvStartTimeOkView = null;
  }
}
