/*
 * Binds FavorsActivity's list, placement view and refresh container fields to views found by id in
 * the source, each checked against its expected type. unbind nulls those fields and then the
 * target, so a second call throws IllegalStateException. While the container field is null,
 * showRefreshing and hideRefreshing in the activity do nothing.
 */
package com.jalvelix.android.page.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.PagePlacementView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import me.jalvelix.android.R;

public class FavorsActivity_ViewBinding<T extends FavorsActivity> implements Unbinder {
  protected T target;

  public FavorsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mShowContentList = Utils.findRequiredViewAsType(source, R.id.recycler_dashboard_show_list, "field 'mShowContentList'", RecyclerView.class);
    target.mPlacementView = Utils.findRequiredViewAsType(source, R.id.view_base_placement, "field 'mPlacementView'", PagePlacementView.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.ptr_refresh_container, "field 'mRefreshContainer'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mShowContentList = null;
    target.mPlacementView = null;
    target.mRefreshContainer = null;

    this.target = null;
  }
}
