/*
 * Binds FollowListActivity's wrapperControlsView field to the view with id wrapper_controls,
 * checked as a WrapperControlsView. unbind nulls that field and the target, so a second unbind
 * throws IllegalStateException.
 */
package com.jalvelix.android.page.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.WrapperControlsView;

import me.jalvelix.android.R;

public class FollowListActivity_ViewBinding<T extends FollowListActivity> implements Unbinder {
  protected T target;

  public FollowListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.wrapperControlsView = Utils.findRequiredViewAsType(source, R.id.wrapper_controls, "field 'wrapperControlsView'", WrapperControlsView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wrapperControlsView = null;

    this.target = null;
  }
}
