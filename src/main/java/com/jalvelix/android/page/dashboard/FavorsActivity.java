/*
 * Shows the user's favorites in a pull-to-refresh list with a load-more footer. A pull, or onStart
 * with an empty adapter, triggers autoRefresh, which reaches onRefreshBegin and asks the presenter
 * for the first page; reaching the footer asks for the next page. Results arrive through
 * showFavors or onDataLoaded, which replace or append adapter items, while placeholder codes 57
 * and 109 show the empty and network-error views. An EventBus FavorsChangeEvent of type 0 that is
 * not favored removes the matching item, and removeFavor feeds the same path.
 */
package com.jalvelix.android.page.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.event.FavorsChangeEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;
import com.jalvelix.android.model.biz.user.FavorsItem;
import com.jalvelix.android.page.dashboard.adapter.FavorsListAdapter;
import com.jalvelix.android.page.dashboard.contract.CentralContentView;
import com.jalvelix.android.page.dashboard.presenter.FavorsPresenter;
import com.jalvelix.android.page.dashboard.view.FavorsListView;
import com.jalvelix.android.utils.IntentUtils;
import com.jalvelix.android.utils.text.Formatter;
import com.jalvelix.android.widget.PagePlacementView;
import com.jalvelix.android.widget.RefreshHeaderView;
import com.jalvelix.android.widget.list.ListFooterView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;

public class FavorsActivity extends BaseActivity
        implements HeaderFooterAdapter.LoadMoreListener,
        FavorsListAdapter.FavorsActionListener,
        FavorsListView<FavorsItem>,
        CentralContentView<FavorsItem>,
        PtrHandler {

    @BindView(R.id.recycler_dashboard_show_list)     RecyclerView mShowContentList;
    @BindView(R.id.view_base_placement)              PagePlacementView mPlacementView;
    @BindView(R.id.ptr_refresh_container)            PtrFrameLayout mRefreshContainer;

    /**
     * initView and providePresenter use these two fields directly, so both must be set before
     * those methods run.
     */
    FavorsPresenter presenter;
    FavorsListAdapter adapter;

    @Override
    protected BaseComponent createComponent(ActivityComponent component) { return createPresenter(component); }

    @Override
    protected BasePresenter createPresenter() { return providePresenter(); }

    @Override
    protected int getLayoutResId() { return R.layout.activity_dashboard_show_list; }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setupToolbar(true, true, getString(R.string.label_dashboard_menu_favors));
        RefreshHeaderView header = new RefreshHeaderView(this);
        mRefreshContainer.setHeaderView(header);
        mRefreshContainer.addPtrUIHandler(header);
        mRefreshContainer.setPtrHandler(this);
        mShowContentList.setLayoutManager(new LinearLayoutManager(this));
        mShowContentList.setItemAnimator(new DefaultItemAnimator());
        adapter.setFooterView(new ListFooterView(this));
        adapter.setListener(this);
        adapter.setLoadMoreListener(this);
        mShowContentList.setAdapter(adapter);
    }

    protected DashboardComponent createPresenter(ActivityComponent builder) {
        DashboardComponent component = builder.dashboardComponent();
        component.inject(this);
        return component;
    }

    protected FavorsPresenter providePresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Starts a refresh each time the page becomes visible with no items loaded, so an empty list
     * is retried on return to the page; a list that has data is left as is.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (adapter.getDataSize() == 0) {
            showRefreshing();
        }
    }

    @Override
    public String getPageName() {
        return getString(R.string.label_dashboard_menu_favors);
    }

    @Override
    protected void recycle() {
        adapter.reset();
        super.recycle();
    }

    @Override
    public void showPlaceholder(int code) {
        // 57: no content, 109: network error
        switch (code) {
            case 57:
                mPlacementView.promptContentEmpty();
                break;
            case 109:
                mPlacementView.promptNetworkError();
                break;
        }
    }

    /**
     * The isRefreshing check keeps a second call from starting another refresh. autoRefresh is
     * posted to the container, so it runs on a later turn of the UI thread rather than inside this
     * call.
     */
    @Override
    public void showRefreshing() {
        if (mRefreshContainer != null && !mRefreshContainer.isRefreshing()) {
            mRefreshContainer.post(mRefreshContainer::autoRefresh);
        }
    }

    @Override
    public void hideRefreshing() {
        if (mRefreshContainer != null && mRefreshContainer.isRefreshing()) {
            mRefreshContainer.refreshComplete();
        }
    }

    /**
     * Refresh results replace all items and redraw the whole list; load-more results are appended
     * after the current last data position. Example: with 20 items loaded and 10 new ones,
     * startPosition is 20 and the range 20 to 29 is announced as inserted, while a single new item
     * uses notifyItemInserted(20). When addItems returns false, no change is announced.
     */
    @Override
    public void onDataLoaded(boolean isRefresh, boolean canLoadMore, List<FavorsItem> models) {
        mPlacementView.hide();
        if (isRefresh) {
            adapter.setHasMore(canLoadMore);
            adapter.setItems(models);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setHasMore(canLoadMore);
            final int startPosition = adapter.getDataSize();
            if (adapter.addItems(models)) {
                assert models != null;
                int itemCount = models.size();
                if (itemCount > 1) {
                    adapter.notifyItemRangeInserted(startPosition, itemCount);
                } else {
                    adapter.notifyItemInserted(startPosition);
                }
            }
        }
    }

    /**
     * A pull starts a refresh only when the list cannot scroll further up, that is, when it is
     * already at its top; otherwise the gesture scrolls the list.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return !mShowContentList.canScrollVertically(-1);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        ((FavorsPresenter) getPresenter()).loadFavors(true);
    }

    @Override
    public void onItemClick(String action, String actionId, String title) {
        // The arguments are reordered: action becomes the url, title the album title and actionId
        // the jump action.
        onFavorsItemClick(action, title, actionId);
    }

    @Override
    public boolean onItemLongClick(FavorsItem info, int position) {
        return false;
    }

    /**
     * The tracked label joins jumpAction and albumTitle with an underscore, so "a1" and "Title"
     * give "a1_Title". The url is then opened with an ACTION_VIEW intent.
     */
    public void onFavorsItemClick(String url, String albumTitle, String jumpAction) {
        ((FavorsPresenter) getPresenter()).trackEvent(
                "我的收藏",
                Formatter.formatUrl(url),
                String.format("%s_%s", jumpAction, albumTitle)
        );
        IntentUtils.launch(this, Intent.ACTION_VIEW, IntentUtils.toUri(url));
    }

    @Override
    public void onLoadMore() {
        ((FavorsPresenter) getPresenter()).loadFavors(false);
    }

    /**
     * Acts only when the type is 0 and the favored flag is false. The item is looked up with
     * indexOf on a FavorsItem built from the id alone; if no item is equal to it, nothing changes.
     * Removing the last item redraws the whole list and shows the empty placeholder (57);
     * otherwise only the removed row is announced.
     */
    @Subscribe
    public void onFavorsChange(FavorsChangeEvent event) {
        if (event != null && !(event.getType() != 0 || event.isFavored())) {
            String itemId = event.getId();
            int index = adapter.getItems().indexOf(new FavorsItem(itemId));
            if (index > -1) {
                adapter.removeItemAt(index);
                if (adapter.isEmpty()) {
                    adapter.notifyDataSetChanged();
                    showPlaceholder(57);
                } else {
                    adapter.notifyItemRemoved(index);
                }
            }
        }
    }

    // FavorsPresenter reports to CentralContentView: its answers are handed to this page's own
    // methods.

    @Override
    public void showFavors(boolean refresh, boolean hasMore, List<FavorsItem> list) {
        // A null list becomes an empty one so onDataLoaded never receives null; on a refresh, that
        // empty list replaces all items.
        onDataLoaded(refresh, hasMore, list != null ? list : new ArrayList<FavorsItem>());
    }

    @Override
    public void onItemSelected(int code) {
        showPlaceholder(code);
    }

    @Override
    public void startRefresh() {
        showRefreshing();
    }

    @Override
    public void finishRefresh() {
        hideRefreshing();
    }

    @Override
    public void removeFavor(FavorsItem favorsItem, int position) {
        // Reuses the un-favor path by building an event with type 0 and favored false; a null item
        // becomes a null id.
        onFavorsChange(new FavorsChangeEvent(favorsItem != null ? favorsItem.getId() : null, 0, false));
    }

}
