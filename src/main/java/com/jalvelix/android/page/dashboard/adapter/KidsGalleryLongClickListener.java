/*
 * Passes a long press on a kid gallery entry to the adapter's handleLongClick with the position
 * captured at creation and the pressed view.
 */
package com.jalvelix.android.page.dashboard.adapter;

import android.view.View;

final class KidsGalleryLongClickListener implements View.OnLongClickListener {
  private final KidsGalleryAdapter adapter;
  private final int position;

  private KidsGalleryLongClickListener(KidsGalleryAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  /**
   * Returns the adapter's result as is; true consumes the press.
   */
  @Override public boolean onLongClick(View view) {
    return adapter.handleLongClick(position, view);
  }

  public static View.OnLongClickListener create(KidsGalleryAdapter adapter, int position) {
    return new KidsGalleryLongClickListener(adapter, position);
  }
}
