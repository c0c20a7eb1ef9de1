/*
 * Binds the fragment's wrapperControls field to the R.id.wrapper_controls view when it is
 * constructed, and sets the field back to null on unbind.
 */
package com.jalvelix.android.page.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.WrapperControlsView;
import me.jalvelix.android.R;

public class TalentsMainFragment_ViewBinding implements Unbinder {
  private TalentsMainFragment target;

  @UiThread
  public TalentsMainFragment_ViewBinding(TalentsMainFragment target, View source) {
    this.target = target;

    // The lookup throws if the view is missing or is not a WrapperControlsView.
    target.wrapperControls = Utils.findRequiredViewAsType(source, R.id.wrapper_controls, "field 'wrapperControls'", WrapperControlsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentsMainFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapperControls = null;
  }
}
