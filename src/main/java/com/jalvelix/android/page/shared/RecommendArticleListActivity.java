/*
 * Lists recommended Discourse articles with pull-to-refresh and load-more paging. createComponent
 * injects the dependencies through the shared component, and createPresenter then attaches this
 * activity to the injected presenter. A pull calls loadArticles(true) and the adapter's load-more
 * callback calls loadArticles(false). Results come back through the view methods:
 * updateArticleList replaces items, appendArticles adds them, finishRefresh ends the pull state
 * and onItemSelected switches the empty view. Article clicks go to the presenter for sharing, and
 * item clicks record a tracking event.
 */
package com.jalvelix.android.page.shared;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;
import com.jalvelix.android.model.biz.common.shared.Discourse;
import com.jalvelix.android.page.shared.adapter.DailyArticlesListAdapter;
import com.jalvelix.android.page.shared.search.RecommendArticleListPresenter;
import com.jalvelix.android.page.shared.viewport.IRecommendArticlesView;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.widget.EmptyView;
import com.jalvelix.android.widget.RefreshHeaderView;
import com.jalvelix.android.widget.list.ListFooterView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class RecommendArticleListActivity extends BaseActivity implements HeaderFooterAdapter.LoadMoreListener,
        DailyArticlesListAdapter.OnArticleClickListener, IRecommendArticlesView, PtrHandler {

    /**
     * Injected by injectDependencies; onInitData configures it and attaches it to the list.
     */
    @Inject
    DailyArticlesListAdapter adapter;
    @Inject
    RecommendArticleListPresenter presenter;

    @BindView(R.id.widget_header)
    RefreshHeaderView mRefreshHeader;
    @BindView(R.id.recycler_daily_read_articles_list)
    RecyclerView mArticlesList;
    @BindView(R.id.empty_content_list)
    EmptyView mEmptyView;
    @BindView(R.id.container_refresh_controller)
    PtrFrameLayout mRefreshController;

    @Override
    protected BaseComponent createComponent(ActivityComponent component) {
        // The presenter and adapter fields are set only after this injection runs.
        return injectDependencies(component);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Attaches this view to the injected presenter and hands the presenter to the base class.
        return initContentView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_daily_read_articles;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, R.string.label_talent_taught);
        // The header view receives pull progress, while this activity decides when a pull may
        // start and what loading it begins.
        mRefreshController.addPtrUIHandler(mRefreshHeader);
        mRefreshController.setPtrHandler(this);
        mArticlesList.setLayoutManager(new LinearLayoutManager(this));
        mArticlesList.setItemAnimator(new DefaultItemAnimator());
        adapter.setFooterView(new ListFooterView(this));
        adapter.setLoadMoreListener(this);
        adapter.setArticleClickListener(this);
        // Item clicks only record a tracking event with the page name and the item's topic;
        // article clicks go to onArticleClick.
        adapter.setItemClickListener(this::shareDiscourse);
        mArticlesList.setAdapter(adapter);
    }

    void shareDiscourse(Discourse discourse) {
        presenter.trackEvent(getPageName(), "达人谈曝光", discourse.getTopic());
    }

    protected SharedActivityInjector injectDependencies(ActivityComponent component) {
        SharedActivityInjector sharedComponent = component.sharedComponent();
        sharedComponent.inject(this);
        return sharedComponent;
    }

    protected RecommendArticleListPresenter initContentView() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected String getPageName() {
        return "全部达人谈";
    }

    @Override
    protected void releasePresenter() {
        // The adapter is reset before the base class releases the presenter.
        adapter.reset();
        super.releasePresenter();
    }

    /**
     * Chooses an empty-view state from a load-state code: 109 shows the network error view, 57
     * shows the empty-content view, and other codes only clear the list background.
     */
    @Override
    public void onItemSelected(int loadState) {
        mArticlesList.setBackground(null);
        if (loadState == 109) {
            mEmptyView.showNetworkError();
        } else if (loadState == 57) {
            mEmptyView.showEmptyContent();
        }
    }

    /**
     * Calls autoRefresh on the frame; startRefresh posts this rather than calling it directly.
     */
    final void stopRefreshing() {
        mRefreshController.autoRefresh();
    }

    @Override
    public void startRefresh() {
        // Posting defers autoRefresh until the frame's message queue runs it, instead of running
        // it during this call.
        mRefreshController.post(this::stopRefreshing);
    }

    @Override
    public void finishRefresh() {
        // The null check covers calls after the views are unbound, and refreshComplete is sent
        // only while a refresh is in progress.
        if (mRefreshController != null && mRefreshController.isRefreshing()) {
            mRefreshController.refreshComplete();
        }
    }

    @Override
    public void appendArticles(@NonNull List<Discourse> articles, boolean hasMore) {
        if (CollectionUtils.isNotEmpty(articles)) {
            // Size is read before adding so the insert notice starts at the old end; 20 items plus
            // 10 new gives an insert at 20 of 10 items.
            int dataSize = adapter.getDataSize();
            adapter.addItems(articles);
            adapter.notifyItemRangeInserted(dataSize, articles.size());
        }
        // hasMore is updated even when the page is empty.
        adapter.setHasMore(hasMore);
    }

    @Override
    public void updateArticleList(@NonNull List<Discourse> articles, boolean hasMore) {
        // An empty result keeps the current items instead of clearing them.
        if (CollectionUtils.isNotEmpty(articles)) {
            adapter.replaceItems(articles);
            adapter.notifyDataSetChanged();
        }
        // Background is transparent while the adapter holds nothing and white otherwise.
        mArticlesList.setBackgroundResource(adapter.isEmpty() ? android.R.color.transparent : android.R.color.white);
        adapter.setHasMore(hasMore);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull may start only when the list cannot scroll further up, that is, when it is at the
        // top.
        return !mArticlesList.canScrollVertically(-1);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        presenter.loadArticles(true);
    }

    @Override
    public void onLoadMore() {
        presenter.loadArticles(false);
    }

    @Override
    public void onArticleClick(String title, String imgUrl, String url) {
        presenter.shareArticle(title, imgUrl, url);
    }
}
