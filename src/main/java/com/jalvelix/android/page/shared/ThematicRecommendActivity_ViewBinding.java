/*
 * Connects ThematicRecommendActivity's refresh container, list and empty view to the views of its
 * layout, and clears those fields again on unbind. Each lookup is required, so a missing or
 * wrongly typed view fails when the binding is built rather than later.
 */
package com.jalvelix.android.page.shared;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.EmptyView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import me.jalvelix.android.R;

public class ThematicRecommendActivity_ViewBinding implements Unbinder {
  private ThematicRecommendActivity target;

  @UiThread
  public ThematicRecommendActivity_ViewBinding(ThematicRecommendActivity target) {
    // Uses the window's decor view as the root in which all three views are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThematicRecommendActivity_ViewBinding(ThematicRecommendActivity target, View source) {
    this.target = target;

    target.mRefreshController = Utils.findRequiredViewAsType(source, R.id.contentRefreshContainer, "field 'mRefreshController'", PtrFrameLayout.class);
    target.mThematicContentList = Utils.findRequiredViewAsType(source, R.id.recycler_thematic_recommend, "field 'mThematicContentList'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, 2131755024, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThematicRecommendActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshController = null;
    target.mThematicContentList = null;
    target.mEmptyView = null;
  }
}
