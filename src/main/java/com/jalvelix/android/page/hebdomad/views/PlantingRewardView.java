/*
 * Card that shows a list of rewards. initView inflates the layout, binds the RecyclerView, and
 * attaches a RewardAdapter with a linear layout manager. setRewards forwards the list to that
 * adapter.
 */
package com.jalvelix.android.page.hebdomad.views;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.trans.resp.data.task.Reward;
import com.jalvelix.android.page.hebdomad.adapter.RewardAdapter;

import java.util.List;

import me.jalvelix.android.R;

/**
 * 完成七日宝箱
 */

public class PlantingRewardView extends CardView {

  @BindView(R.id.ry_reward_content)
  RecyclerView ryRewardContent;

  RewardAdapter adapter;

  public PlantingRewardView(Context context) {
    this(context, null);
  }

  public PlantingRewardView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PlantingRewardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.view_planting_reward_content, this);
    // Binding follows inflation, so ryRewardContent can be found among the new children.
    ButterKnife.bind(this, this);
    adapter = new RewardAdapter(context);
    ryRewardContent.setLayoutManager(LayoutManagers.linear().createLayoutManager(context));
    ryRewardContent.setAdapter(adapter);
  }

  /**
   * Forwards the list unchanged to RewardAdapter.setItems; the adapter exists from construction
   * on, so this can be called any time after that.
   */
  public void setRewards(List<Reward> rewards) {
    adapter.setItems(rewards);
  }
}
