/*
 * Shows a paged list of activities that loads on demand. initViews wires the list and its
 * load-more footer. loadData posts the first refresh once and records an exposure event. Both
 * refresh and load-more ask ActivitiesPresenter for the wrapper's current page. The presenter
 * answers through showActiveData, which replaces or appends items, or through initContentView. A
 * click on an item routes to its action.
 */
package com.jalvelix.android.page.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.jalvelix.android.di.module.FragmentComponent;
import com.jalvelix.android.di.module.FragmentInjector;
import com.jalvelix.android.internal.base.LazyLoadFragment;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.LoadMoreFooterView;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.trans.resp.data.home.ActiveData;
import com.jalvelix.android.page.home.adapter.ActivePeriodicalAdapter;
import com.jalvelix.android.page.home.presenter.ActivitiesPresenter;
import com.jalvelix.android.page.home.view2.ActiveView;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.WrapperControlsView;
import me.jalvelix.android.R;

import java.util.List;

import javax.inject.Inject;

public class DiscoveryPeriodicalFragment extends LazyLoadFragment implements
        ConvertRecyclerAdapter.OnListItemClickListener<ActiveData>, ActiveView, RefreshRecyclerViewListener {

    @Inject
    ActivitiesPresenter presenter;
    @Inject
    ActivePeriodicalAdapter adapter;

    @BindView(R.id.wrapper_controls)
    WrapperControlsView wrapperControlsView;

    public static DiscoveryPeriodicalFragment newInstance(@android.support.annotation.NonNull Context context) {
        return (DiscoveryPeriodicalFragment) Fragment.instantiate(context, DiscoveryPeriodicalFragment.class.getName());
    }

    @Override
    protected int getLayoutResId() {
        return me.jalvelix.android.R.layout.fragment_discovery_periodical;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        wrapperControlsView.setRecyclerViewListener(this);
        wrapperControlsView.setLayoutManager(LayoutManagers.linear().createLayoutManager(getActivity()));
        // The footer starts hidden. checkLoadingStat in showActiveData later decides whether more
        // pages are offered.
        wrapperControlsView.setLoadMoreView(new LoadMoreFooterView(getContext()));
        wrapperControlsView.setAdapter(adapter);
        wrapperControlsView.resolveWrapperNestScroll();
        wrapperControlsView.getLoadMoreView().setVisibility(View.GONE);
        adapter.setOnListItemClickListener(this);
        // This exposure event is recorded once per view setup, unlike the one in loadData, which
        // is recorded on every call.
        getStatHelper().trackEvent("发现_活动", "曝光");
    }

    @Override
    protected void loadData() {
        // The null check covers loadData running before the views are bound. isLoaded stops repeat
        // calls from refreshing again, while the exposure event is still recorded each time.
        if (null != wrapperControlsView && !wrapperControlsView.isLoaded())
            wrapperControlsView.postRefresh();
        getStatHelper().trackLabeledEvent("发现", "曝光", "限时活动");
    }

    @Override
    public String getPageName() {
        return "限时活动";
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
    protected ActivitiesPresenter createPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    /**
     * Refresh and load-more send the same request. Which page is asked for depends only on the
     * wrapper's current page.
     */
    @Override
    public void beginRefresh() {
        ((ActivitiesPresenter) getPresenter()).loadActivities(wrapperControlsView.getCurrentPage());
    }

    @Override
    public void beginLoadMore() {
        ((ActivitiesPresenter) getPresenter()).loadActivities(wrapperControlsView.getCurrentPage());
    }

    @Override
    public void onLoadMoreViewRetryLoad() {

    }

    @Override
    public void showActiveData(List<ActiveData> actives, boolean isHasNext) {
        // The wrapper's refresh state decides the outcome: a refresh replaces the list and clears
        // the empty status, and a load-more appends, so page 2 adds to page 1.
        wrapperControlsView.complete();
        if (wrapperControlsView.isRefresh()) {
            adapter.setItems(actives);
            wrapperControlsView.checkDataEmptyStatus(0);
        } else {
            adapter.addItems(actives);
        }
        wrapperControlsView.checkLoadingStat(isHasNext);
    }

    @Override
    public void initContentView() {
        // Passes 1 to checkDataEmptyStatus, where a successful refresh passes 0.
        wrapperControlsView.complete();
        wrapperControlsView.checkDataEmptyStatus(1);
    }

    @Override
    public void onListItemClicked(ActiveData data) {
        // An empty title is recorded as "" so the event label is never null.
        UriRouter.createIntent(getActivity(), UriRouter.normalizeUri(data.getAction()));
        getStatHelper().trackLabeledEvent("发现_活动", "点击",TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
    }
}
