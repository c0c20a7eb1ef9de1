/*
 * Click handler bound to one RecommendListVH. Each click calls the static
 * RecommendListAdapter.toggleExpansion with that view holder and the clicked view. Instances are
 * built only through create.
 */
package com.jalvelix.android.page.home.adapter;

import android.view.View;

final class RecommendListViewHolderClickListener implements View.OnClickListener {
  private final RecommendListAdapter.RecommendListVH viewHolder;

  private RecommendListViewHolderClickListener(RecommendListAdapter.RecommendListVH viewHolder) {
    this.viewHolder = viewHolder;
  }

  @Override
  public void onClick(View v) {
    RecommendListAdapter.toggleExpansion(viewHolder, v);
  }

  public static View.OnClickListener create(RecommendListAdapter.RecommendListVH viewHolder) {
    return new RecommendListViewHolderClickListener(viewHolder);
  }
}
