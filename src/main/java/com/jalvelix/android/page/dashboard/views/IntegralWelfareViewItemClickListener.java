/*
 * Click listener bound to one reward and one anchor view. Each click calls onRewardRedeemClicked
 * on the welfare view with that anchor, the reward and the clicked view. The anchor is fixed at
 * creation and can differ from the view that receives the click.
 */
package com.jalvelix.android.page.dashboard.views;

import android.view.View;

import com.jalvelix.android.model.trans.resp.data.task.Reward;

final class IntegralWelfareViewItemClickListener implements View.OnClickListener {
  private final IntegralWelfareView welfareView;
  private final View anchorView;
  private final Reward reward;

  private IntegralWelfareViewItemClickListener(IntegralWelfareView welfareView, View anchorView, Reward reward) {
    this.welfareView = welfareView;
    this.anchorView = anchorView;
    this.reward = reward;
  }

  public static View.OnClickListener create(IntegralWelfareView welfareView, View anchorView, Reward reward) {
    return new IntegralWelfareViewItemClickListener(welfareView, anchorView, reward);
  }

  @Override
  public void onClick(View view) {
        welfareView.onRewardRedeemClicked(anchorView, reward, view);
  }
}
