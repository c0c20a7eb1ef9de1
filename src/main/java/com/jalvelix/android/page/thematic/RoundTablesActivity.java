/*
 * Screen that lists past round-table talks for one thematic tag, with pull to refresh and paging
 * by scroll. The tag comes from the launch intent or saved state and is handed to
 * RoundTablesPresenter, which loads pages and calls back showUtterances, finishRefresh and
 * onItemSelected. A pull goes from PtrFrameLayout to onRefreshBegin to loadRoundTables(true).
 * Reaching the adapter footer goes from onLoadMore to loadRoundTables(false). Item clicks and
 * exposures are logged through the presenter under getPageName.
 */
package com.jalvelix.android.page.thematic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;
import com.jalvelix.android.model.biz.common.shared.Utterance;
import com.jalvelix.android.page.thematic.adapter.ThematicRoundTableAdapter;
import com.jalvelix.android.page.thematic.contract.ThematicView;
import com.jalvelix.android.page.thematic.presenter.RoundTablesPresenter;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.crash.OnContentExposureListener;
import com.jalvelix.android.widget.EmptyView;
import com.jalvelix.android.widget.RefreshHeaderView;
import com.jalvelix.android.widget.list.ListFooterView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class RoundTablesActivity extends BaseActivity implements
        HeaderFooterAdapter.LoadMoreListener,
        ThematicRoundTableAdapter.UtteranceSelectListener, ThematicView, PtrHandler {
    /**
     * Bundle key under which thematicTags survives recreation; ensureLoggedIn reads it back.
     */
    private static final String STAT_THEMATIC_TAGS_KEY = "stat_thematic_tags";

    @BindView(R.id.recycler_thematic_round_table_speeches)
    RecyclerView mRoundTableList;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.refresh_controller)
    PtrFrameLayout mRefreshController;
    @BindView(R.id.header_ptr_refresh)
    RefreshHeaderView mRefreshHeader;

    @Inject RoundTablesPresenter presenter;
    @Inject ThematicRoundTableAdapter adapter;

    /**
     * The tag this screen shows; when it is null or empty, ensureLoggedIn returns false, and when
     * it is null, getPageName returns an empty string.
     */
    private String thematicTags;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_thematic_round_table_list;
    }

    @Override
    protected void onInitData(Bundle savedInstance) {
        // The toolbar title is the tag, so it is blank unless ensureLoggedIn has already filled
        // thematicTags.
        setupToolbar(true, true, this.thematicTags);

        // The header draws the pull state, while this activity decides when a pull may start and
        // what it loads.
        mRefreshController.addPtrUIHandler(mRefreshHeader);
        mRefreshController.setPtrHandler(this);

        mRoundTableList.setLayoutManager(new LinearLayoutManager(this));
        mRoundTableList.setItemAnimator(new DefaultItemAnimator());
        mRoundTableList.addItemDecoration(new ThematicRoundTableAdapter.BottomSpacingDecoration(this));

        adapter.setFooterView(new ListFooterView(this));
        // The width handed to the adapter is the screen width less 8 dp on each side; for example,
        // a width of 1080 with 8 dp = 24 px gives 1080 - 48 = 1032.
        adapter.toDataPosition((int) (DisplayUtils.getConfigScreenWidth(this) - 2.0F * DisplayUtils.dpToPx(this, 8.0F)));
        adapter.setLoadMoreListener(this);
        adapter.setUtteranceClickListener(this);
        adapter.setUtteranceCallback(new OnContentExposureListener() {
            @Override
            public void onExposure(Object target) {
                trackExposure((Utterance) target);
            }
        });
        mRoundTableList.setAdapter(adapter);
    }

    /**
     * Logs an exposure event for the shown item's topic under this page's name.
     */
    private void trackExposure(Utterance target) {
        presenter.trackEvent(getPageName(), "圆桌曝光", target.getTopic());
    }

    @Override
    protected ThematicComponent createComponent(ActivityComponent activityComponent) {
        ThematicComponent component = activityComponent.thematicComponent();
        component.inject(this);
        return component;
    }

    @Override
    protected RoundTablesPresenter createPresenter() {
        RoundTablesPresenter p = presenter;
        p.attachView(this);
        // setTopic ignores an empty tag, and then loadRoundTables never sends a request.
        p.setTopic(thematicTags);
        return p;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loads only while the list is empty, so returning to the screen keeps the pages already
        // shown.
        if (adapter.getDataSize() == 0) {
            startRefresh();
        }
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // A fresh launch reads the tag from the intent; a recreated activity takes it from the
        // bundle written in onSaveInstanceState.
        if (null == savedInstanceState) {
            thematicTags = getStringExtra("param_thematic_tags");
        } else {
            thematicTags = savedInstanceState.getString(STAT_THEMATIC_TAGS_KEY);
        }
        // An empty or missing tag yields false.
        return !TextUtils.isEmpty(thematicTags);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STAT_THEMATIC_TAGS_KEY, thematicTags);
    }

    @Override
    public String getPageName() {
        return (thematicTags != null)
                ? String.format("精选分类_往期回顾_%s", thematicTags) : "";
    }

    @Override
    public void onItemSelected(int selected) {
        // The codes come from RoundTablesPresenter: 57 when a load returns nothing and none ever
        // did, and 109 when a load fails before any data arrived; other values are ignored.
        switch (selected) {
            case 57:
                mEmptyView.showEmptyContent();
                break;
            case 109:
                mEmptyView.showNetworkError();
                break;
        }
    }

    @Override
    public void startRefresh() {
        // Skips if a refresh is already running; autoRefresh is posted onto the view's queue
        // rather than run inline, and it leads to onRefreshBegin.
        if (!mRefreshController.isRefreshing()) {
            mRefreshController.post(mRefreshController::autoRefresh);
        }
    }

    @Override
    public void finishRefresh() {
        // Only completes a running refresh, so a call after a load-more has no effect.
        if (mRefreshController.isRefreshing()) {
            mRefreshController.refreshComplete();
        }
    }

    @Override
    public void showUtterances(boolean isRefresh, List<Utterance> utterances) {
        mEmptyView.hide();

        // More pages are assumed only when a full page of 12 arrived, the size the presenter
        // requests; a page of 5 sets it false.
        adapter.setHasMore(utterances.size() == 12);

        // A refresh replaces everything, while a load-more appends and notifies only the new
        // range; for example, 12 shown plus 5 new inserts at position 12 with count 5.
        if (isRefresh) {
            adapter.clearItems();
            adapter.addItems(utterances);
            adapter.notifyDataSetChanged();
        } else {
            int itemCount = adapter.getDataSize();
            adapter.addItems(utterances);
            adapter.notifyItemRangeInserted(itemCount, utterances.size());
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull may start only when the list cannot scroll further up, that is, when it sits at
        // its top.
        return !mRoundTableList.canScrollVertically(-1);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        presenter.loadRoundTables(true);
    }

    @Override
    public void onLoadMore() {
        presenter.loadRoundTables(false);
    }

    @Override
    public void onUtteranceSelected(Utterance utterance) {
        // Null selections are dropped; otherwise the click is logged and the item's action is
        // normalized into a view intent through UriRouter.
        if (null != utterance) {
            presenter.trackEvent(getPageName(), "点击圆桌会", utterance.getTopic());
            UriRouter.createIntent(this, Intent.ACTION_VIEW, UriRouter.normalizeUri(utterance.getAction()));
        }
    }
}
