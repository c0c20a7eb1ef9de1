/*
 * Click listener bound to one SeedAdapter and one Reward. SeedAdapter.bindSeed creates one through
 * create on every bind, and each click forwards to onSeedClick, which calls onSeedSelected only
 * when a listener is set.
 */
package com.jalvelix.android.page.hebdomad.adapter;

import android.view.View;

import com.jalvelix.android.model.trans.resp.data.task.Reward;


final class SeedClickListener implements View.OnClickListener {
  private final SeedAdapter adapter;
  private final Reward reward;

  private SeedClickListener(SeedAdapter adapter, Reward reward) {
    this.adapter = adapter;
    this.reward = reward;
  }

  @Override
  public void onClick(android.view.View view) {
    adapter.onSeedClick(reward, view);
  }

  public static android.view.View.OnClickListener create(SeedAdapter adapter, Reward reward) {
    return new com.jalvelix.android.page.hebdomad.adapter.SeedClickListener(adapter, reward);
  }

  private static android.view.View.OnClickListener lambdaFactory$(SeedAdapter adapter, Reward reward) {
    return new com.jalvelix.android.page.hebdomad.adapter.SeedClickListener(adapter, reward);
  }
}
