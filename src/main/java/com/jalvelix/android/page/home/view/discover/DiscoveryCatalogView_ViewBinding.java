/*
 * Butter Knife binding for DiscoveryCatalogView. It assigns the required RecyclerView found under
 * R.id.recycler_common in the source view, and unbind sets that field back to null.
 */
package com.jalvelix.android.page.home.view.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

/**
 * @see DiscoveryCatalogView
 */
public class DiscoveryCatalogView_ViewBinding implements Unbinder {
  private DiscoveryCatalogView target;

  @UiThread
  public DiscoveryCatalogView_ViewBinding(DiscoveryCatalogView target) {
    // This form searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public DiscoveryCatalogView_ViewBinding(DiscoveryCatalogView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_common, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryCatalogView target = this.target;
    // The target reference is cleared on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
