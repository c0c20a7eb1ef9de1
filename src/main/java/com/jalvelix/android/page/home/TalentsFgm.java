/*
 * Shows a paged, pull-to-refresh list of talents and lets the user follow or unfollow each one.
 * onCreate injects and attaches TalentsPresenter, onCreateView binds the views and registers on
 * the default EventBus, and onViewCreated builds the list and requests the first page; release
 * undoes the registration and detaches the presenter. page tracks the next page to load, and
 * pendingRefresh marks a result that should replace the list rather than extend it. Follow changes
 * arrive as events: a TalentFlowEvent asks the presenter to follow or unfollow, and a
 * FollowStatusEvent updates the matching row.
 */
package com.jalvelix.android.page.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import me.jalvelix.android.R;
import com.jalvelix.android.event.FollowStatusEvent;
import com.jalvelix.android.event.TalentFlowEvent;
import com.jalvelix.android.internal.base.BaseFgm;
import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.page.dashboard.adapter.TalentListAdapter;
import com.jalvelix.android.page.home.presenter.TalentsPresenter;
import com.jalvelix.android.page.home.view.TalentsView;
import com.jalvelix.android.page.portal.LoginActivity;
import com.jalvelix.android.session.AppSession;
import com.jalvelix.android.widget.ISwipeRefreshLayout;
import com.tendcloud.tenddata.TCAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * 功能：达人
 */
public class TalentsFgm extends BaseFgm implements SwipeRefreshLayout.OnRefreshListener, TalentsView {

    @BindView(R.id.refresh_sync)
    ISwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler_recommend_list)
    IRecyclerView mTalentList;

    /**
     * The next page index to request; onRefresh resets it to 0 and showTalents advances it for
     * each non-final page.
     */
    private int page;
    /**
     * True from onRefresh until a loadData call clears it; while true, showTalents clears the list
     * before adding.
     */
    private boolean pendingRefresh = false;
    private TalentListAdapter adapter;

    /**
     * Filled by the TalentsComponent injection in onCreate and set to null in release, so
     * presenter calls are only valid between those two points.
     */
    TalentsPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView because presenter is null until then.
        getComponent(TalentsComponent.class).inject(this);
        presenter.attachView(this);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.view_recommend_layout, null);
        ButterKnife.bind(this, v);
        // Registered here and unregistered in release; both @Subscribe handlers use adapter, which
        // onViewCreated creates.
        EventBus.getDefault().register(this);
        return v;
    }

    @Override
    protected void release() {
        EventBus.getDefault().unregister(this);
        adapter.clear();
        presenter.detachView();
        presenter = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mRefreshLayout != null) {
            mRefreshLayout.setColorSchemeResources(R.color.lollipop_color_accent);
            mRefreshLayout.setOnRefreshListener(this);
        }
        setupLoadMore(mTalentList);
        adapter = new TalentListAdapter(getActivity());
        setupRecyclerView(mTalentList, View.inflate(getActivity(), R.layout.grid_footer_layout, null));
        mTalentList.setLayoutManager(new LinearLayoutManager(getContext()));
        mTalentList.setIAdapter(adapter);
        adapter.setOnItemClickListener((parent, itemView, position, id) -> onTalentItemClick(parent, itemView, position, id));
        // Requests the first page: page is 0 here unless an earlier result has already advanced
        // it.
        presenter.loadTalents(page, 10, this);
    }

    @Override
    public void showRefreshing() {
        if (mRefreshLayout != null && !mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideRefreshing() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Subscribe
    public void updateFollowStatus(FollowStatusEvent event) {
        // Finds the row by a TalentInfo built from the event's id, relying on TalentInfo's equals;
        // only a found row (index above -1) is updated and redrawn, but the event is reported
        // either way.
        int index = adapter.getItems().indexOf(new TalentInfo(event.getTalentId()));
        if (index > -1) {
            ((TalentInfo) adapter.getItem(index)).setFollowStat(event.isFollowed());
            adapter.notifyItemChanged(index);
        }
        TCAgent.onEvent(getActivity(), event.isFollowed() ? "达人列表_关注" : "达人列表_取消关注");
    }

    @Override
    public void loadData() {
        pendingRefresh = false;
        presenter.loadTalents(page, 10, this);
    }

    @Override
    public void updateFollowState(int position, boolean isFollowed) {
        // Updates one row in place and redraws only that position.
        TalentInfo item = (TalentInfo) adapter.getItem(position);
        item.setFollowStat(isFollowed);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showTalents(List<TalentInfo> talents, boolean lastPage) {
        // For a refresh result, the old rows are cleared and the swipe indicator stopped before
        // the new page is applied.
        if (pendingRefresh) {
            getContentView().setVisibility(View.VISIBLE);
            mRefreshLayout.setRefreshing(false);
            adapter.clear();
        }
        showProgress(lastPage);
        // Trace: after a refresh page is 0; a non-final result adds its talents and sets page to
        // 1, while a last-page result adds nothing and hides the content view.
        if (!lastPage) {
            page++;
            adapter.addItems(talents);
        } else {
            getContentView().setVisibility(View.GONE);
        }
    }

    /**
     * For example, list position 2 opens adapter item 0.
     */
    final void onTalentItemClick(AdapterView parent, View view, int position, long id) {
        // offset for the list's header positions
        openTalentDetail(position - 2);
    }

    private void openTalentDetail(int position) {
        // Header rows map to negative indexes and are ignored; otherwise the item's id goes to the
        // presenter.
        if (position > -1) {
            presenter.openTalentDetail(getContext(), ((TalentInfo) adapter.getItem(position)).getId());
        }
    }

    @Subscribe
    public void flowEvent(TalentFlowEvent event) {
        // A logged-out user is sent to LoginActivity and no request is made; otherwise the event's
        // talent id and list position go to follow or unfollow.
        if (!AppSession.getInstance().getAccountState().loggedIn) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else if (event.isFollow()) {
            presenter.follow(event.getTalentId(), event.getPosition(), this);
        } else {
            presenter.unfollow(event.getTalentId(), event.getPosition(), this);
        }
    }

    @Override
    public void onRefresh() {
        // Marks the next result as a refresh and restarts from page 0, so showTalents clears the
        // list before adding.
        pendingRefresh = true;
        page = 0;
        presenter.loadTalents(page, 10, this);
    }

    public static TalentsFgm newInstance() {
        return new TalentsFgm();
    }

}
