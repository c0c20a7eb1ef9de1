/*
 * Connects a DashboardKidsPanelView to its layout. The constructor stores the gallery container,
 * panel container, kids list and empty tip in the panel's fields. It also routes clicks on the
 * empty tip and the add button to the panel's onClick through debouncing listeners. unbind clears
 * the fields and removes both click listeners.
 */
package com.jalvelix.android.page.dashboard.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class DashboardKidsPanelView_ViewBinding implements Unbinder {
  private DashboardKidsPanelView target;

  /**
   * These views are kept here, not only on the panel, so unbind can remove their click listeners
   * after the panel's fields are cleared.
   */
  private View emptyTipsClickView;
  private View addButtonClickView;

  @UiThread
  public DashboardKidsPanelView_ViewBinding(DashboardKidsPanelView target) {
    this(target, target);
  }

  @UiThread
  public DashboardKidsPanelView_ViewBinding(final DashboardKidsPanelView target, View source) {
    this.target = target;

    target.mGalleryContainer = Utils.findRequiredView(source, R.id.container_dashboard_children_gallery, "field 'mGalleryContainer'");
    target.mPanelContainer = Utils.findRequiredView(source, R.id.container_dashboard_children, "field 'mPanelContainer'");
    target.mKidsRecyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_dashboard_kids, "field 'mKidsRecyclerList'", RecyclerView.class);
    // The empty tip is both a bound field and a click source, so a single lookup feeds both.
    View view = Utils.findRequiredView(source, R.id.container_dashboard_kids_empty_tips, "field 'mEmptyTipsView' and method 'onClick'");
    target.mEmptyTipsView = view;
    emptyTipsClickView = view;
    // DebouncingOnClickListener drops clicks that follow too soon after a previous one, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The add button has no field on the panel; it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.btn_dashboard_children_add, "method 'onClick'");
    addButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardKidsPanelView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGalleryContainer = null;
    target.mPanelContainer = null;
    target.mKidsRecyclerList = null;
    target.mEmptyTipsView = null;

    // Removing the listeners keeps the views from holding anonymous listeners that still refer to
    // the panel.
    emptyTipsClickView.setOnClickListener(null);
    emptyTipsClickView = null;
    addButtonClickView.setOnClickListener(null);
    addButtonClickView = null;
  }
}
