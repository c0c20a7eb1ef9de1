/*
 * Forwards a long press on a favors row to the adapter with the bound item, its position and the
 * pressed view.
 */
package com.jalvelix.android.page.dashboard.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.user.FavorsItem;

final class FavorsItemLongClickListener implements View.OnLongClickListener {
  private final FavorsListAdapter adapter;
  private final FavorsItem item;
  private final int position;

  private FavorsItemLongClickListener(FavorsListAdapter adapter, FavorsItem item, int position) {
    this.adapter = adapter;
    this.item = item;
    this.position = position;
  }

  /**
   * Returns the adapter's answer unchanged; under View.OnLongClickListener, true consumes the
   * press so no click follows it.
   */
  @Override public boolean onLongClick(View view) {
    return adapter.notifyItemLongClick(item, position, view);
  }

  public static View.OnLongClickListener create(FavorsListAdapter adapter, FavorsItem item,
      int position) {
    return new FavorsItemLongClickListener(adapter, item, position);
  }
}
