/*
 * Binds PlantingRewardView's RecyclerView field by id and clears it on unbind.
 * findRequiredViewAsType throws if the id is missing, and a second unbind throws
 * IllegalStateException.
 */
package com.jalvelix.android.page.hebdomad.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class PlantingRewardView_ViewBinding implements Unbinder {
  private PlantingRewardView target;

  @UiThread
  public PlantingRewardView_ViewBinding(PlantingRewardView target) {
    // Uses the view itself as the root to search.
    this(target, target);
  }

  @UiThread
  public PlantingRewardView_ViewBinding(PlantingRewardView target, View source) {
    this.target = target;

    target.ryRewardContent = Utils.findRequiredViewAsType(source, R.id.ry_reward_content, "field 'ryRewardContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantingRewardView target = this.target;
    // target is nulled before the field is cleared, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryRewardContent = null;
  }
}
