/*
 * Click listener bound to one RewardAdapter and one Reward, created through create by
 * RewardAdapter.bindReward. Each click calls the adapter's onRewardClick with that reward and the
 * clicked view.
 */
package com.jalvelix.android.page.hebdomad.adapter;

import android.view.View;

import com.jalvelix.android.model.trans.resp.data.task.Reward;


final class RewardClickListener implements View.OnClickListener {
  private final RewardAdapter adapter;
  private final Reward reward;

  /**
   * Private, so other classes obtain instances through create.
   */
  private RewardClickListener(RewardAdapter adapter, Reward reward) {
    this.adapter = adapter;
    this.reward = reward;
  }

  @Override
  public void onClick(android.view.View view) {
    adapter.onRewardClick(reward, view);
  }

  public static android.view.View.OnClickListener create(RewardAdapter adapter, Reward reward) {
    return new com.jalvelix.android.page.hebdomad.adapter.RewardClickListener(adapter, reward);
  }

  private static android.view.View.OnClickListener lambdaFactory$(RewardAdapter adapter, Reward reward) {
    return new com.jalvelix.android.page.hebdomad.adapter.RewardClickListener(adapter, reward);
  }
}
