/*
 * Binds the six required views of a RecommendListAdapter row to the fields of its RecommendListVH
 * holder. The constructor looks up each id in the item view, checks it against the expected class,
 * and assigns it to the holder. The quoted field name is only used in the error raised when an id
 * is missing or has the wrong type. unbind nulls every field and can run only once per binding.
 */
package com.jalvelix.android.page.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.ExpandableLayoutView;
import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class RecommendListAdapter$RecommendListVH_ViewBinding implements Unbinder {
  private RecommendListAdapter.RecommendListVH target;

  @UiThread
  public RecommendListAdapter$RecommendListVH_ViewBinding(RecommendListAdapter.RecommendListVH target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails at construction, not
    // when the field is first used.
    target.tvSortTitle = Utils.findRequiredViewAsType(source, R.id.tv_sort_title, "field 'tvSortTitle'", TextView.class);
    target.ivSortExpandable = Utils.findRequiredViewAsType(source, R.id.iv_sort_expandable, "field 'ivSortExpandable'", ImageView.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expand_layout, "field 'expandableLayout'", ExpandableLayoutView.class);
    target.imgSortBanner = Utils.findRequiredViewAsType(source, R.id.img_sort_banner, "field 'imgSortBanner'", SimpleDraweeView.class);
    target.expandableRecyclerView = Utils.findRequiredViewAsType(source, R.id.expandable_recycler_view_recommend_sort, "field 'expandableRecyclerView'", RecyclerView.class);
    target.topicBadgeImage = Utils.findRequiredViewAsType(source, R.id.img_recommend_topic_badge, "field 'topicBadgeImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendListAdapter.RecommendListVH target = this.target;
    // target is cleared on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSortTitle = null;
    target.ivSortExpandable = null;
    target.expandableLayout = null;
    target.imgSortBanner = null;
    target.expandableRecyclerView = null;
    target.topicBadgeImage = null;
  }
}
