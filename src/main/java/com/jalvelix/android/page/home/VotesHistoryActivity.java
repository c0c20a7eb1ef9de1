/*
 * Shows a paged list of past vote topics. onInitData configures the WrapperControlsView with a
 * linear layout manager, the injected VoteAdapter and a load-more footer, then posts a refresh.
 * Refresh and load-more both ask the presenter for a page of 10 at the wrapper's current page, and
 * the presenter answers through showVoteList. attachPresenter dereferences the injected presenter,
 * so injection through buildComponent has to run before createPresenter.
 */
package com.jalvelix.android.page.home;

import android.os.Bundle;

import butterknife.BindView;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.base.adapter.LoadMoreFooterView;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.trans.resp.data.home.Vote;
import com.jalvelix.android.page.home.adapter.VoteAdapter;
import com.jalvelix.android.page.home.presenter.VoteHistoryPresenter;
import com.jalvelix.android.page.home.view2.VoteListView;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.WrapperControlsView;

import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class VotesHistoryActivity extends BaseActivity implements VoteListView, RefreshRecyclerViewListener {

    @Inject VoteHistoryPresenter presenter;

    @Inject VoteAdapter adapter;

    @BindView(R.id.wrapper_control) WrapperControlsView wrapperControlsView;

    @Override
    protected int getLayoutResId() { return R.layout.activity_votes_history; }

    @android.support.annotation.Nullable @Override protected BaseComponent createComponent(ActivityComponent activityComponent) {
        return buildComponent(activityComponent);
    }

    @Override protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, "往期话题");

        wrapperControlsView.setRecyclerViewListener(this);
        wrapperControlsView.setLayoutManager(LayoutManagers.linear().createLayoutManager(this));
        wrapperControlsView.setAdapter(adapter);
        wrapperControlsView.setLoadMoreView(new LoadMoreFooterView(this));
        wrapperControlsView.resolveWrapperNestScroll();

        wrapperControlsView.postRefresh();
    }

    @android.support.annotation.Nullable protected ActivityInjector buildComponent(ActivityComponent activityComponent) {
        // Injection fills the @Inject presenter and adapter, which onInitData and attachPresenter
        // then use.
        ActivityInjector injector = activityComponent.activityInjector();
        injector.inject(this);
        return injector;
    }

    @android.support.annotation.Nullable @Override protected BasePresenter createPresenter() {
        return attachPresenter();
    }

    @android.support.annotation.Nullable protected VoteHistoryPresenter attachPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    /**
     * Ends the wrapper's loading state first. For a non-empty page, a refresh replaces the items
     * and a load-more appends them. For example, a refresh that returns 10 votes clears the old
     * list and then adds those 10. An empty list, as judged by CollectionUtils.isNotEmpty, leaves
     * the adapter untouched, but checkLoadingIsFinish(isEnd) runs in every case so the footer
     * still learns whether paging has ended.
     */
    @Override public void showVoteList(List<Vote> votes, boolean isEnd) {
        wrapperControlsView.complete();
        if (CollectionUtils.isNotEmpty(votes)) {
            if (wrapperControlsView.isRefresh()) {
                // Items are cleared only on refresh, so the pages from successive load-mores
                // accumulate.
                adapter.clearItems();
            }
            wrapperControlsView.continueLoad();
            adapter.addItems(votes);
            wrapperControlsView.checkDataEmptyStatus(0);
        }
        wrapperControlsView.checkLoadingIsFinish(isEnd);
    }

    /**
     * The page size is fixed at 10. The wrapper owns the paging state, so refresh and load-more
     * make the same call and differ only in what getCurrentPage returns at that moment.
     */
    @Override public void beginRefresh() {
        ((VoteHistoryPresenter) getPresenter()).loadVotePage(wrapperControlsView.getCurrentPage(), 10);
    }

    @Override public void beginLoadMore() {
        ((VoteHistoryPresenter) getPresenter()).loadVotePage(wrapperControlsView.getCurrentPage(), 10);
    }

    /**
     * No retry action is wired to the load-more footer.
     */
    @Override public void onLoadMoreViewRetryLoad() {}

    @Override public void initContentView() {
        // Passes the item count, or 0 when the adapter has not been injected yet.
        wrapperControlsView.changeViewDisplayStat(adapter == null ? 0 : adapter.getItemCount());
    }

}
