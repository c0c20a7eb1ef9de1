/*
 * Shows a paged list of articles that loads on demand, built the same way as the activities list.
 * initViews wires the list and a hidden load-more footer. loadData starts the first refresh once
 * and records an exposure event. Refresh and load-more both ask ArticlesPresenter for the
 * wrapper's current page. showArticles replaces or appends items, and clicks route to the
 * article's action.
 */
package com.jalvelix.android.page.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.jalvelix.android.di.module.FragmentComponent;
import com.jalvelix.android.di.module.FragmentInjector;
import com.jalvelix.android.internal.base.LazyLoadFragment;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.LoadMoreFooterView;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.trans.resp.data.home.Article;
import com.jalvelix.android.page.home.adapter.ArticleAdapter;
import com.jalvelix.android.page.home.presenter.ArticlesPresenter;
import com.jalvelix.android.page.home.view2.ArticleView;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.WrapperControlsView;
import me.jalvelix.android.R;

import java.util.List;

import javax.inject.Inject;

public class DiscoveryTopLineFragment extends LazyLoadFragment implements ConvertRecyclerAdapter.OnListItemClickListener<Article>, ArticleView, RefreshRecyclerViewListener {

    @Inject
    ArticlesPresenter presenter;
    @Inject
    ArticleAdapter adapter;

    @BindView(R.id.wrapper_controls)
    WrapperControlsView wrapperControlsView;

    public static DiscoveryTopLineFragment newInstance(@android.support.annotation.NonNull Context context) {
        return (DiscoveryTopLineFragment) Fragment.instantiate(context, DiscoveryTopLineFragment.class.getName());
    }

    @Override
    protected int getLayoutResId() {
        return me.jalvelix.android.R.layout.fragment_discovery_top_line;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        wrapperControlsView.setRecyclerViewListener(this);
        wrapperControlsView.setLayoutManager(LayoutManagers.linear().createLayoutManager(getActivity()));
        // The footer is hidden here. checkLoadingStat in showArticles shows it when the presenter
        // reports another page.
        wrapperControlsView.setLoadMoreView(new LoadMoreFooterView(getActivity()));
        wrapperControlsView.setAdapter(adapter);
        wrapperControlsView.resolveWrapperNestScroll();
        wrapperControlsView.getLoadMoreView().setVisibility(View.GONE);
        adapter.setOnListItemClickListener(this);
    }

    @Override
    protected void loadData() {
        // The null check covers loadData running before the views are bound. isLoaded keeps later
        // calls from refreshing again, but every call records an exposure event.
        if (null != wrapperControlsView && !wrapperControlsView.isLoaded())
            wrapperControlsView.postRefresh();
        getStatHelper().trackLabeledEvent("发现", "曝光", "头条");
    }

    @Override
    public String getPageName() {
        return "头  条";
    }

    @android.support.annotation.Nullable
    @Override
    protected FragmentInjector createComponent(FragmentComponent fragmentComponent) {
        FragmentInjector injector = fragmentComponent.fragmentInjector();
        injector.inject(this);
        return injector;
    }

    @android.support.annotation.Nullable
    @Override
    protected ArticlesPresenter createPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    /**
     * Both triggers request the wrapper's current page, so the wrapper alone decides whether page
     * 1 or a later page is fetched.
     */
    @Override
    public void beginRefresh() {
        ((ArticlesPresenter) getPresenter()).loadArticles(wrapperControlsView.getCurrentPage());
    }

    @Override
    public void beginLoadMore() {
        ((ArticlesPresenter) getPresenter()).loadArticles(wrapperControlsView.getCurrentPage());
    }

    @Override
    public void onLoadMoreViewRetryLoad() {

    }

    @Override
    public void showArticles(List<Article> articles, boolean isHasNext) {
        wrapperControlsView.complete();
        // On refresh the items are replaced and the empty status cleared. On load-more they are
        // appended, so the list grows page by page.
        if (wrapperControlsView.isRefresh()) {
            adapter.setItems(articles);
            wrapperControlsView.checkDataEmptyStatus(0);
        } else {
            adapter.addItems(articles);
        }
        // isHasNext tells the wrapper whether to offer another load-more.
        wrapperControlsView.checkLoadingStat(isHasNext);
    }

    @Override
    public void initContentView() {
        // Unlike the activities list, the display state here comes from the current item count.
        // Items already shown stay visible when a load ends without data.
        wrapperControlsView.complete();
        wrapperControlsView.changeViewDisplayStat(adapter.getItemCount());
    }

    @Override
    public void onListItemClicked(Article data) {
        // Routes to the article's action, then records the title as the label, passed as it is,
        // even when empty or null.
        UriRouter.createIntent(getActivity(), UriRouter.normalizeUri(data.getAction()));
        getStatHelper().trackLabeledEvent("发现_头条", "列表点击",data.getTitle());
    }
}
