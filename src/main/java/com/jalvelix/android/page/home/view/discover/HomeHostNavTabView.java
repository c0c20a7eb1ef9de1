/*
 * Draws the home page's recommend and discover tabs and marks the active one with a bottom line.
 * The view inflates its layout into itself, binds its views and starts on the recommend tab.
 * selectTab only changes the marker, for callers that switch tabs in code. A user tap goes through
 * onNatTabChange, which changes the marker and then tells the TabChangeListener which tab was
 * chosen.
 */
package com.jalvelix.android.page.home.view.discover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import me.jalvelix.android.R;

/**
 * 首页 -- 推荐和发现 标签
 *
 * @description Home page nav tab.
 */

public class HomeHostNavTabView extends FrameLayout {

    @BindView(R.id.tv_host_tab_recommend_bottom_line)
    View tvHostTabRecommendBottomLine;
    @BindView(R.id.tv_host_tab_discover_bottom_line)
    View tvHostTabDiscoverBottomLine;

    /**
     * Tab codes passed to selectTab and to the listener; selectTab with any other value leaves
     * both markers unchanged.
     */
    public static final int tabRecommend = 0;
    public static final int tabDiscover = 1;

    private TabChangeListener tabChangeListener;


    public HomeHostNavTabView(Context context) {
        this(context, null);
    }

    public HomeHostNavTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeHostNavTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_home_host_tab, this);
        ButterKnife.bind(this);
        // Binding must come before this call, since selectTab uses the bound bottom-line views.
        selectTab(tabRecommend);
    }

    public void setTabChangeListener(TabChangeListener listener) {
        tabChangeListener = listener;
    }

    public void selectTab(int tabType) {
        switch (tabType) {
            case tabRecommend:
                tvHostTabRecommendBottomLine.setVisibility(VISIBLE);
                // INVISIBLE rather than GONE, so the hidden line keeps its space in the layout.
                tvHostTabDiscoverBottomLine.setVisibility(INVISIBLE);
                break;
            case tabDiscover:
                tvHostTabDiscoverBottomLine.setVisibility(VISIBLE);
                tvHostTabRecommendBottomLine.setVisibility(INVISIBLE);
                break;
        }
    }

    @OnClick({R.id.tv_host_tab_recommend, R.id.tv_host_tab_discover})
    void onNatTabChange(View view) {
        switch (view.getId()) {
            case R.id.tv_host_tab_recommend:
                tvHostTabRecommendBottomLine.setVisibility(VISIBLE);
                tvHostTabDiscoverBottomLine.setVisibility(INVISIBLE);
                if (null != tabChangeListener) {
                    tabChangeListener.onTabChanged(tabRecommend);
                }
                break;
            case R.id.tv_host_tab_discover:
                tvHostTabDiscoverBottomLine.setVisibility(VISIBLE);
                tvHostTabRecommendBottomLine.setVisibility(INVISIBLE);
                if (null != tabChangeListener) {
                    tabChangeListener.onTabChanged(tabDiscover);
                }
                break;
        }
    }

    public interface TabChangeListener {

        void onTabChanged(int tabType);
    }
}
