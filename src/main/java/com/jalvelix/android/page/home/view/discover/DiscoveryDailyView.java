/*
 * Shows the daily discovery section. The inherited title label gets a fixed heading, and the
 * inherited list gets a vertical linear layout backed by a RecommendContentAdapter. Callers push
 * data through setRecommends, which must run after initView has created the adapter.
 */
package com.jalvelix.android.page.home.view.discover;

import android.content.Context;

import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.trans.resp.data.RecommendContent;
import com.jalvelix.android.page.hebdomad.adapter.RecommendContentAdapter;

import java.util.List;

/**
 * 发现页 -- 每日新发现
 *
 * @description Discovery Page - Daily
 */

public class DiscoveryDailyView extends BaseDiscoverView {

    RecommendContentAdapter adapter;

    public DiscoveryDailyView(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        tvLabelTitle.setText("每日新发现");
        adapter = new RecommendContentAdapter(getContext());
        ryDiscoverDaily.setLayoutManager(LayoutManagers.linear().createLayoutManager(getContext()));
        ryDiscoverDaily.setAdapter(adapter);
    }

    /**
     * Hands the whole list to the adapter. No null or empty check happens here.
     */
    public void setRecommends(List<RecommendContent> recommendContents) {
        adapter.setItems(recommendContents);
    }
}
