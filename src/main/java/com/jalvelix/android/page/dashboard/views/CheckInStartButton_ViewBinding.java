/*
 * Connects a CheckInStartButton to its layout by finding the progress wheel and the text view
 * inside source by id. It stores them in the button's fields and clears them again on unbind. A
 * view that is missing or of the wrong type makes the constructor throw, and a second unbind
 * throws as well.
 */
package com.jalvelix.android.page.dashboard.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.ProgressWheel;

import me.jalvelix.android.R;

public class CheckInStartButton_ViewBinding implements Unbinder {
  private CheckInStartButton target;

  @UiThread
  public CheckInStartButton_ViewBinding(CheckInStartButton target) {
    // The button is its own view root, so the same object serves as both target and source.
    this(target, target);
  }

  @UiThread
  public CheckInStartButton_ViewBinding(CheckInStartButton target, View source) {
    this.target = target;

    target.progressLoadCheckIn = Utils.findRequiredViewAsType(source, R.id.progress_load_check_in, "field 'progressLoadCheckIn'", ProgressWheel.class);
    target.tvCheckIn = Utils.findRequiredViewAsType(source, R.id.tv_check_in, "field 'tvCheckIn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInStartButton target = this.target;
    // Guards against a second unbind, which would otherwise null fields that may already belong to
    // a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoadCheckIn = null;
    target.tvCheckIn = null;
  }
}
