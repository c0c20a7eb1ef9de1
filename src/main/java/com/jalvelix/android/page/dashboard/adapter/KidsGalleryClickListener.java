/*
 * Passes a click on a kid gallery entry to the adapter's handleClick along with that entry's
 * KidInfo and the tapped view.
 */
package com.jalvelix.android.page.dashboard.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.user.KidInfo;

final class KidsGalleryClickListener implements View.OnClickListener {
  private final KidsGalleryAdapter adapter;
  private final KidInfo info;

  private KidsGalleryClickListener(KidsGalleryAdapter adapter, KidInfo info) {
    this.adapter = adapter;
    this.info = info;
  }

  @Override public void onClick(View view) {
    adapter.handleClick(info, view);
  }

  /**
   * Only way to build one, as the constructor is private.
   */
  public static View.OnClickListener create(KidsGalleryAdapter adapter, KidInfo info) {
    return new KidsGalleryClickListener(adapter, info);
  }
}
