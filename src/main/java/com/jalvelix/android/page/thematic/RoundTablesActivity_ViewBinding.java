/*
 * Binds RoundTablesActivity's four view fields to layout views by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view; the other searches any
 * root it is given. Each lookup fails at once if the id is missing or the view has the wrong type.
 */
package com.jalvelix.android.page.thematic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.EmptyView;
import com.jalvelix.android.widget.RefreshHeaderView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import me.jalvelix.android.R;

public class RoundTablesActivity_ViewBinding implements Unbinder {
  private RoundTablesActivity target;

  @UiThread
  public RoundTablesActivity_ViewBinding(RoundTablesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoundTablesActivity_ViewBinding(RoundTablesActivity target, View source) {
    this.target = target;

    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.header_ptr_refresh, "field 'mRefreshHeader'", RefreshHeaderView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mRefreshController = Utils.findRequiredViewAsType(source, R.id.refresh_controller, "field 'mRefreshController'", PtrFrameLayout.class);
    target.mRoundTableList = Utils.findRequiredViewAsType(source, R.id.recycler_thematic_round_table_speeches, "field 'mRoundTableList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is detached before the fields are nulled, so a second unbind throws
    // IllegalStateException instead of clearing twice.
    RoundTablesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshHeader = null;
    target.mEmptyView = null;
    target.mRefreshController = null;
    target.mRoundTableList = null;
  }
}
