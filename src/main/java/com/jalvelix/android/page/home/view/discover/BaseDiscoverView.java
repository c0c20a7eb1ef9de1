/*
 * Card view that supplies the view_discover_list layout and exposes its title label, view-all
 * label and RecyclerView through fields that BaseDiscoverView_ViewBinding fills in.
 */
package com.jalvelix.android.page.home.view.discover;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.widget.BaseCardView;

import me.jalvelix.android.R;

/**
 * 通用内容布局
 */

public class BaseDiscoverView extends BaseCardView {

    /**
     * These fields are package-private and non-final so the binding class in this package can
     * assign them and later null them.
     */
    @BindView(R.id.tv_label_view_all)  TextView  tvLabelViewAll;
    @BindView(R.id.tv_label_title)     TextView  tvLabelTitle;
    @BindView(R.id.ry_discover)        RecyclerView  ryDiscoverDaily;


    public BaseDiscoverView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_discover_list;
    }

    @Override
    protected void initView(Context context) {
        // Setting up compat padding is the only thing done here.
        setUseCompatPadding(true);
    }
}
