/*
 * Shows the best-talent section as a horizontally scrolling row inside the shared discovery
 * layout. initView sets the heading and attaches a TalentTileAdapter, and setTalents refills that
 * adapter with the given talents.
 */
package com.jalvelix.android.page.home.view.discover;

import android.content.Context;
import android.support.v7.widget.OrientationHelper;

import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.page.home.adapter.TalentTileAdapter;

import java.util.List;

/**
 * 发现页 -- 最佳达人
 *
 * @description Discovery Page - Best talent list.
 */

public class DiscoveryTalentListView extends BaseDiscoverView {

    TalentTileAdapter adapter;

    public DiscoveryTalentListView(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        tvLabelTitle.setText("最佳达人");
        adapter = new TalentTileAdapter(getContext());
        ryDiscoverDaily.setLayoutManager(LayoutManagers.orientedLinear(OrientationHelper.HORIZONTAL, false).createLayoutManager(getContext()));
        ryDiscoverDaily.setAdapter(adapter);
    }

    /**
     * Replaces the tiles with the given list. initView must have run first because it creates the
     * adapter.
     */
    public void setTalents(List<TalentInfo> talents) {
        adapter.setItems(talents);
    }

}
