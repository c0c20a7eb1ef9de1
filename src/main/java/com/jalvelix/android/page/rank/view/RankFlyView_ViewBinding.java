/*
 * Binding helper for RankFlyView: finds the wrapper_control view in the source and stores it in
 * the target's field, and clears that field on unbind.
 */
package com.jalvelix.android.page.rank.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.WrapperControlsView;

import me.jalvelix.android.R;

public class RankFlyView_ViewBinding implements Unbinder {
  private RankFlyView target;

  @UiThread
  public RankFlyView_ViewBinding(RankFlyView target) {
    // The view itself is the root that is searched for the child.
    this(target, target);
  }

  @UiThread
  public RankFlyView_ViewBinding(RankFlyView target, View source) {
    this.target = target;

    target.wrapperControl = Utils.findRequiredViewAsType(source, R.id.wrapper_control, "field 'wrapperControl'", WrapperControlsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankFlyView target = this.target;
    // A second unbind throws, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapperControl = null;
  }
}
