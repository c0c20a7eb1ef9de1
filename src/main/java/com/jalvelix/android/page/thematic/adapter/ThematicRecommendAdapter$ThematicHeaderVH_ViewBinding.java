/*
 * Fills the four header fields of a ThematicHeaderVH by looking up each id under the source view
 * with a class check: the waiting image, the talent and live lists, and the show-more link. unbind
 * nulls the same fields. The binding holds its target only between construction and the first
 * unbind, and a second unbind throws.
 */
package com.jalvelix.android.page.thematic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class ThematicRecommendAdapter$ThematicHeaderVH_ViewBinding implements Unbinder {
  private ThematicRecommendAdapter.ThematicHeaderVH target;

  @UiThread
  public ThematicRecommendAdapter$ThematicHeaderVH_ViewBinding(ThematicRecommendAdapter.ThematicHeaderVH target,
      View source) {
    this.target = target;

    // All lookups finish inside this constructor, so the holder's fields are usable once binding
    // returns, and the header holder's constructor relies on that.
    target.waiting = Utils.findRequiredViewAsType(source, R.id.img_thematic_recommend_lives_waiting, "field 'waiting'", ImageView.class);
    target.talentList = Utils.findRequiredViewAsType(source, R.id.recycler_thematic_recommend_talents, "field 'talentList'", RecyclerView.class);
    target.showMore = Utils.findRequiredViewAsType(source, R.id.lnk_thematic_recommend_live_more, "field 'showMore'", TextView.class);
    target.liveList = Utils.findRequiredViewAsType(source, R.id.recycler_thematic_recommend_lives, "field 'liveList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThematicRecommendAdapter.ThematicHeaderVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waiting = null;
    target.talentList = null;
    target.showMore = null;
    target.liveList = null;
  }
}
