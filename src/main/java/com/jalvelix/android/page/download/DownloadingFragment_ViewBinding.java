/*
 * Binds DownloadingFragment's list, its two action frames and the pause-all label from the given
 * root view. Both frames get a debounced click listener that calls the fragment's onClicks, which
 * tells them apart by view id. The binding keeps its own references to the two clickable views, so
 * unbind can detach their listeners after clearing the fragment's fields. unbind may run only
 * once.
 */
package com.jalvelix.android.page.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class DownloadingFragment_ViewBinding implements Unbinder {
  private DownloadingFragment target;

  /**
   * Kept separately from the fragment's fields, which unbind nulls before it detaches the
   * listeners.
   */
  private View pauseAllView;

  private View clearAllView;

  @UiThread
  public DownloadingFragment_ViewBinding(final DownloadingFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_download_list, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The description names both the field and the click method, so a missing fl_all_clear id
    // produces an error naming both.
    view = Utils.findRequiredView(source, R.id.fl_all_clear, "field 'flAllClear' and method 'onClicks'");
    target.flAllClear = Utils.castView(view, R.id.fl_all_clear, "field 'flAllClear'", FrameLayout.class);
    clearAllView = view;
    // DebouncingOnClickListener collapses rapid repeat taps before onClicks is reached; a
    // programmatic performClick passes through it too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_all_pause, "field 'flAllPause' and method 'onClicks'");
    target.flAllPause = Utils.castView(view, R.id.fl_all_pause, "field 'flAllPause'", FrameLayout.class);
    pauseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    // A plain required lookup, because the label has no click handler.
    target.tvAllPause = Utils.findRequiredViewAsType(source, R.id.tv_all_pause, "field 'tvAllPause'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingFragment target = this.target;
    // A second unbind throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.flAllClear = null;
    target.flAllPause = null;
    target.tvAllPause = null;

    // Detaching the listeners stops the anonymous classes, which hold target, from reaching the
    // fragment after unbind.
    clearAllView.setOnClickListener(null);
    clearAllView = null;
    pauseAllView.setOnClickListener(null);
    pauseAllView = null;
  }
}
