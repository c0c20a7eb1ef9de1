/*
 * Connects a PickerOneDialog to its layout. It fills eleven view fields from their IDs and sends
 * clicks on the get-points link, the confirm button and the cancel view to the single onClicks
 * method, which branches on the clicked view's ID. unbind reverses every assignment and listener
 * and can be called only once.
 */
package com.jalvelix.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.CountAnimationTextView;
import com.jalvelix.android.widget.ProgressWheel;

import me.jalvelix.android.R;

public class PickerOneDialog_ViewBinding implements Unbinder {
  private PickerOneDialog target;

  private View getPointsView;
  private View confirmView;
  private View cancelView;

  @UiThread
  public PickerOneDialog_ViewBinding(PickerOneDialog target) {
    // The decor view is the lookup root, so the dialog's content must be set first or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickerOneDialog_ViewBinding(final PickerOneDialog target, View source) {
    this.target = target;

    View view;
    target.tvPickerDialogResult = Utils.findRequiredViewAsType(source, R.id.tv_picker_dialog_result, "field 'tvPickerDialogResult'", TextView.class);
    // A view that is both a field and a click target is fetched once with findRequiredView and
    // then type-checked by castView, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_picker_dialog_get_points, "field 'tvPickerDialogGetPoints' and method 'onClicks'");
    target.tvPickerDialogGetPoints = Utils.castView(view, R.id.tv_picker_dialog_get_points, "field 'tvPickerDialogGetPoints'", TextView.class);
    getPointsView = view;
    // Each listener passes the clicked view to onClicks, so the routing depends on the IDs matched
    // in the dialog's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    target.tvPickerDialogCurrLabel = Utils.findRequiredViewAsType(source, R.id.tv_picker_dialog_curr_label, "field 'tvPickerDialogCurrLabel'", TextView.class);
    target.tvPickerDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_picker_dialog_title, "field 'tvPickerDialogTitle'", TextView.class);
    target.tvPickerDialogPoints = Utils.findRequiredViewAsType(source, R.id.tv_picker_dialog_points, "field 'tvPickerDialogPoints'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_picker_dialog_confirm, "field 'btnPickerDialogConfirm' and method 'onClicks'");
    target.btnPickerDialogConfirm = Utils.castView(view, R.id.btn_picker_dialog_confirm, "field 'btnPickerDialogConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    target.tvPickerDialogSelector = Utils.findRequiredViewAsType(source, R.id.tv_picker_dialog_selector, "field 'tvPickerDialogSelector'", TextView.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    target.tvPickerResponse = Utils.findRequiredViewAsType(source, R.id.tv_picker_response, "field 'tvPickerResponse'", TextView.class);
    target.tvPickerDialogPointsLabel = Utils.findRequiredViewAsType(source, R.id.tv_picker_dialog_points_label, "field 'tvPickerDialogPointsLabel'", TextView.class);
    // This view must be a CountAnimationTextView, because the dialog uses its count animation; a
    // plain TextView at this ID fails the type check.
    target.tvPickerDialogCurrPoints = Utils.findRequiredViewAsType(source, R.id.tv_picker_dialog_curr_points, "field 'tvPickerDialogCurrPoints'", CountAnimationTextView.class);
    // cancel is only a click target and gets no field in the dialog.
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
    PickerOneDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the check above.
    this.target = null;

    target.tvPickerDialogResult = null;
    target.tvPickerDialogGetPoints = null;
    target.tvPickerDialogCurrLabel = null;
    target.tvPickerDialogTitle = null;
    target.tvPickerDialogPoints = null;
    target.btnPickerDialogConfirm = null;
    target.tvPickerDialogSelector = null;
    target.progressWheel = null;
    target.tvPickerResponse = null;
    target.tvPickerDialogPointsLabel = null;
    target.tvPickerDialogCurrPoints = null;

    // The three view references are kept only so their listeners can be removed here, which drops
    // the anonymous listeners' hold on the dialog.
    getPointsView.setOnClickListener(null);
    getPointsView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
