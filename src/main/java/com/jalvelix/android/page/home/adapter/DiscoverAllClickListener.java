/*
 * Click handler for a view-all entry. It holds a tag and a DiscoverAll value taken when it is
 * built. On click it passes both, with the clicked view, to the discover adapter's onViewAllClick.
 */
package com.jalvelix.android.page.home.adapter;

import android.view.View;

import com.jalvelix.android.model.trans.resp.data.DiscoverAll;

/**
 * @description: 发现 全部 点击类
 */
final class DiscoverAllClickListener implements View.OnClickListener {

    private final DiscoverAdapter adapter;
    private final String tag;
    private final DiscoverAll discover;

    private DiscoverAllClickListener(DiscoverAdapter adapter, String tag, DiscoverAll discover) {
        this.adapter = adapter;
        this.tag = tag;
        this.discover = discover;
    }

    /**
     * A new instance per call keeps each bound view tied to its own tag and data.
     */
    public static View.OnClickListener create(DiscoverAdapter adapter, String tag, DiscoverAll discover) {
        return new DiscoverAllClickListener(adapter, tag, discover);
    }

    private static View.OnClickListener newListener(DiscoverAdapter adapter, String tag, DiscoverAll discover) {
        return new DiscoverAllClickListener(adapter, tag, discover);
    }

    @Override
    public void onClick(View view) {
        adapter.onViewAllClick(tag, discover, view);
    }
}
