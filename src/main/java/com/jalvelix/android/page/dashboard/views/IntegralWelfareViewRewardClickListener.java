/*
 * Click listener that, for the reward and anchor given to create, calls onRewardItemClicked on the
 * welfare view together with the clicked view. It matches the redeem listener field for field and
 * differs only in the method it forwards to.
 */
package com.jalvelix.android.page.dashboard.views;

import android.view.View;

import com.jalvelix.android.model.trans.resp.data.task.Reward;

final class IntegralWelfareViewRewardClickListener implements View.OnClickListener {
  private final IntegralWelfareView welfareView;
  private final View anchorView;
  private final Reward reward;

  private IntegralWelfareViewRewardClickListener(IntegralWelfareView welfareView, View anchorView, Reward reward) {
    this.welfareView = welfareView;
    this.anchorView = anchorView;
    this.reward = reward;
  }

  public static View.OnClickListener create(IntegralWelfareView welfareView, View anchorView, Reward reward) {
    return new IntegralWelfareViewRewardClickListener(welfareView, anchorView, reward);
  }

  @Override
  public void onClick(View view) {
        welfareView.onRewardItemClicked(anchorView, reward, view);
  }
}
