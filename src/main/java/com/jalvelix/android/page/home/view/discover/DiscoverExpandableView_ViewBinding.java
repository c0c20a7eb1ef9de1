/*
 * Butter Knife binding for DiscoverExpandableView. It assigns the required RecyclerView found
 * under R.id.recycler_list in the source view, and unbind sets that field back to null.
 */
package com.jalvelix.android.page.home.view.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class DiscoverExpandableView_ViewBinding implements Unbinder {
  private DiscoverExpandableView target;

  @UiThread
  public DiscoverExpandableView_ViewBinding(DiscoverExpandableView target) {
    // This form searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public DiscoverExpandableView_ViewBinding(DiscoverExpandableView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverExpandableView target = this.target;
    // The target reference is cleared on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
