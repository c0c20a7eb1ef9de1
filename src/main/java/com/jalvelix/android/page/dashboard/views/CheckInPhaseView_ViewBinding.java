/*
 * Connects a CheckInPhaseView to its layout. The constructor finds the view with id mask_view
 * inside source, checks that it is a SignMaskView and stores it in the target's maskView field.
 * unbind clears that field and drops the target, so a second unbind throws.
 */
package com.jalvelix.android.page.dashboard.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class CheckInPhaseView_ViewBinding implements Unbinder {
  private CheckInPhaseView target;

  @UiThread
  public CheckInPhaseView_ViewBinding(CheckInPhaseView target) {
    this(target, target);
  }

  @UiThread
  public CheckInPhaseView_ViewBinding(CheckInPhaseView target, View source) {
    this.target = target;

    target.maskView = Utils.findRequiredViewAsType(source, R.id.mask_view, "field 'maskView'", SignMaskView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInPhaseView target = this.target;
    // A null target means unbind already ran, so a repeated call fails here rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maskView = null;
  }
}
