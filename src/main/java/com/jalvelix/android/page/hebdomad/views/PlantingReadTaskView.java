/*
 * Card that lists recommended reading items. initView inflates the layout, binds the views, and
 * attaches a RecommendContentAdapter with a linear layout manager. setItems passes new data
 * straight to that adapter.
 */
package com.jalvelix.android.page.hebdomad.views;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.trans.resp.data.RecommendContent;
import com.jalvelix.android.page.hebdomad.adapter.RecommendContentAdapter;
import com.jalvelix.android.utils.ClickUtils;

import java.util.List;

import me.jalvelix.android.R;

/**
 * 七日引导首页阅读行动
 */

public class PlantingReadTaskView extends CardView {

  @BindView(R.id.ry_read_task_content)
  RecyclerView ryReadTaskContent;

  /**
   * Created in initView, so setItems works from construction on.
   */
  RecommendContentAdapter adapter;

  public PlantingReadTaskView(Context context) {
    this(context, null);
  }

  public PlantingReadTaskView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PlantingReadTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.view_planting_read_content, this);
    // Binding must follow inflation, so that the RecyclerView exists to be looked up.
    ButterKnife.bind(this, this);
    adapter = new RecommendContentAdapter(context);
    ryReadTaskContent.setLayoutManager(LayoutManagers.linear().createLayoutManager(context));
    ryReadTaskContent.setAdapter(adapter);
  }

  @OnClick(R.id.tv_seed_task_all) void checkSeedAllTask() {
    if (ClickUtils.isFastClick()) {
      return;
    }
  }

  /**
   * The list goes to the adapter as it is; how rows are refreshed is up to
   * RecommendContentAdapter.
   */
  public void setItems(List<RecommendContent> data) {
    adapter.setItems(data);
  }
}
