/*
 * Looks up the dialog's two text views and its button by id, assigns them to the dialog's fields,
 * and routes button clicks to the dialog's onClick. unbind reverses this by clearing those fields
 * and the click listener.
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

import me.jalvelix.android.R;

public class SingleButtonDialog_ViewBinding implements Unbinder {
  private SingleButtonDialog target;

  private View btnSingleButtonView;

  @UiThread
  public SingleButtonDialog_ViewBinding(SingleButtonDialog target) {
    // Uses the dialog window's decor view as the root for the lookups, so the dialog's window must
    // already hold its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleButtonDialog_ViewBinding(final SingleButtonDialog target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when an id is missing from the layout, rather than leaving a
    // field null.
    target.tvSingleButtonContent = Utils.findRequiredViewAsType(source, R.id.tv_single_button_content, "field 'tvSingleButtonContent'", TextView.class);
    target.tvSingleButtonTitle = Utils.findRequiredViewAsType(source, R.id.tv_single_button_title, "field 'tvSingleButtonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_single_button, "field 'btnSingleButton' and method 'onClick'");
    target.btnSingleButton = Utils.castView(view, R.id.btn_single_button, "field 'btnSingleButton'", Button.class);
    // Keeps the button view so unbind can detach its listener after the dialog field has been
    // cleared.
    btnSingleButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive right after a handled one, so a double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleButtonDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSingleButtonContent = null;
    target.tvSingleButtonTitle = null;
    target.btnSingleButton = null;

    // Removing the listener stops the button from holding the dialog through the anonymous
    // listener.
    btnSingleButtonView.setOnClickListener(null);
    btnSingleButtonView = null;
  }
}
