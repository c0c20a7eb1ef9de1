/*
 * Forwards a click on a favors row to the adapter with the item it was bound to and the tapped
 * view.
 */
package com.jalvelix.android.page.dashboard.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.user.FavorsItem;

final class FavorsItemClickListener implements View.OnClickListener {
  private final FavorsListAdapter adapter;
  private final FavorsItem item;

  private FavorsItemClickListener(FavorsListAdapter adapter, FavorsItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override public void onClick(View view) {
    adapter.notifyItemClick(item, view);
  }

  /**
   * Static factory is the only way to build one, since the constructor is private.
   */
  public static View.OnClickListener create(FavorsListAdapter adapter, FavorsItem item) {
    return new FavorsItemClickListener(adapter, item);
  }
}
