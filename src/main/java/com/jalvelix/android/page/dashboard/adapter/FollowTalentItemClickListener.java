/*
 * Routes a click to the adapter's onUnfollowClick with the TalentInfo bound at creation and the
 * tapped view.
 */
package com.jalvelix.android.page.dashboard.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.talent.TalentInfo;

final class FollowTalentItemClickListener implements View.OnClickListener {
  private final FollowListAdapter adapter;
  private final TalentInfo info;

  private FollowTalentItemClickListener(FollowListAdapter adapter, TalentInfo info) {
    this.adapter = adapter;
    this.info = info;
  }

  @Override public void onClick(View view) {
    adapter.onUnfollowClick(info, view);
  }

  /**
   * Each instance keeps the info given here, so every bound talent needs its own; the constructor
   * is private.
   */
  public static View.OnClickListener create(FollowListAdapter adapter, TalentInfo info) {
    return new FollowTalentItemClickListener(adapter, info);
  }
}
