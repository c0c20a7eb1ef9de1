/*
 * Card that lists RecommendSubject items. initView builds a RecommendListAdapter and attaches it,
 * with a linear layout manager, to the bound RecyclerView. After that, setSubjects hands new data
 * to that same adapter.
 */
package com.jalvelix.android.page.home.view.discover;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.trans.resp.data.RecommendSubject;
import com.jalvelix.android.page.home.adapter.RecommendListAdapter;
import com.jalvelix.android.widget.BaseCardView;

import java.util.List;

import me.jalvelix.android.R;

public class DiscoverExpandableView extends BaseCardView {

    private RecommendListAdapter adapter;

    @BindView(R.id.recycler_list) RecyclerView mRecyclerView;

    public DiscoverExpandableView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_discover_expandable;
    }

    @Override
    protected void initView(Context context) {
        // mRecyclerView is used below, so it must already be bound when this runs.
        super.initView(context);
        setUseCompatPadding(true);
        adapter = new RecommendListAdapter(context);
        mRecyclerView.setLayoutManager(LayoutManagers.linear().createLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
    }

    public void setSubjects(List<RecommendSubject> subjects) {
        // Needs initView to have run first; until then adapter is still null.
        adapter.setItems(subjects);
    }

}
