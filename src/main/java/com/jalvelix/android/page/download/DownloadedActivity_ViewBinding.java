/*
 * Binds DownloadedActivity's RecyclerView from the layout and clears it on unbind. The
 * one-argument constructor searches the window's decor view. unbind may run once per binding.
 */
package com.jalvelix.android.page.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class DownloadedActivity_ViewBinding implements Unbinder {
  private DownloadedActivity target;

  @UiThread
  public DownloadedActivity_ViewBinding(DownloadedActivity target) {
    // Uses the activity's whole window hierarchy as the search root for the view id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadedActivity_ViewBinding(DownloadedActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_downloaded, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadedActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
