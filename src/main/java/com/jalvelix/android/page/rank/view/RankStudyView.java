/*
 * Shows rankings split by course in a ViewPager with linked tabs, where each page comes from
 * RankStudyPageAdapter. The page adapter reports through RankPageListener when a course's rank
 * should load or refresh. This view forwards loadRank as onTabSelected and refreshRank as
 * onTabUnselected to the RankStudyListener, with the course id. Results come back through
 * showRankUsers and go to the page adapter, which uses the course id to choose the page.
 */
package com.jalvelix.android.page.rank.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import butterknife.BindView;

import com.jalvelix.android.model.trans.resp.data.rank.RankUser;
import com.jalvelix.android.page.rank.adapter.RankStudyPageAdapter;
import com.jalvelix.android.widget.BaseFrameView;

import java.util.List;

import me.jalvelix.android.R;

public class RankStudyView extends BaseFrameView implements RankStudyPageAdapter.RankPageListener {

    @BindView(R.id.vp_rank)
    ViewPager vpRank;

    @BindView(R.id.tab_rank)
    TabLayout tabRank;

    /**
     * Null until setOnRankStudyListener is called; the forwarding methods check it and drop events
     * otherwise.
     */
    private RankStudyListener listener;
    private RankStudyPageAdapter pageAdapter;

    public void setOnRankStudyListener(RankStudyListener listener) {
        this.listener = listener;
    }

    public RankStudyView(Context context) {
        super(context);
    }

    public RankStudyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RankStudyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_rank_study;
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        pageAdapter = new RankStudyPageAdapter(getContext());
        // The tabs are tied to the pager before it has an adapter, so the adapter set next and the
        // notify below are what fill the tabs.
        tabRank.setupWithViewPager(vpRank);
        vpRank.setAdapter(pageAdapter);
        pageAdapter.setListener(this);
        pageAdapter.notifyDataSetChanged();
    }

    public interface RankStudyListener {

        void onTabSelected(String courseId);

        void onTabUnselected(String courseId);
    }

    @Override
    public void loadRank(String courseId) {
        if (listener != null) {
            listener.onTabSelected(courseId);
        }
    }

    @Override
    public void refreshRank(String courseId) {
        if (listener != null) {
            listener.onTabUnselected(courseId);
        }
    }

    public void showRankUsers(List<RankUser> rankUsers, String courseId, int level) {
        pageAdapter.showRankResult(rankUsers, courseId, level);
    }
}
