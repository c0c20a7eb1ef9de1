/*
 * Routes a click on a followed talent's card to the adapter's onCardClick with the bound
 * TalentInfo and the tapped view.
 */
package com.jalvelix.android.page.dashboard.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.talent.TalentInfo;

final class FollowTalentClickListener implements View.OnClickListener {
  private final FollowListAdapter adapter;
  private final TalentInfo info;

  private FollowTalentClickListener(FollowListAdapter adapter, TalentInfo info) {
    this.adapter = adapter;
    this.info = info;
  }

  @Override public void onClick(View view) {
    adapter.onCardClick(info, view);
  }

  /**
   * The constructor is private, so instances are only made through this factory.
   */
  public static View.OnClickListener create(FollowListAdapter adapter, TalentInfo info) {
    return new FollowTalentClickListener(adapter, info);
  }
}
