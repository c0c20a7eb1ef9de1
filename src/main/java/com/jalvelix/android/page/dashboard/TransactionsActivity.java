/*
 * Lists transaction summaries filtered by one of two labels chosen from a drop-down under the
 * toolbar title. Clicking the title opens a CoursesFilterAbsolutePopWindow, fades in an overlay
 * and flips the title arrow. Choosing an option stores selectedFilter, reloads through
 * TransactionListPresenter and dismisses the popup, whose dismiss listener reverses the overlay
 * and the arrow. Refresh and load-more from WrapperControlsView call loadOrders with the current
 * filter, and results arrive in bindTransactionSummary. Tapping a row opens
 * TransactionDetailsActivity with the order id.
 */
package com.jalvelix.android.page.dashboard;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.LoadMoreFooterView;
import com.jalvelix.android.model.biz.shared.TransactionDetail;
import com.jalvelix.android.model.biz.shared.TransactionSummary;
import com.jalvelix.android.page.dashboard.adapter.TransactionsListAdapter;
import com.jalvelix.android.page.dashboard.presenter.TransactionListPresenter;
import com.jalvelix.android.page.home.adapter.FilterTabAdapter;
import com.jalvelix.android.page.home.widget.CoursesFilterAbsolutePopWindow;
import com.jalvelix.android.page.shared.TransactionDetailsActivity;
import com.jalvelix.android.page.shared.viewport.ITransactionsView;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.WrapperControlsView;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class TransactionsActivity extends BaseActivity implements
        ConvertRecyclerAdapter.OnListItemClickListener,
        ITransactionsView, RefreshRecyclerViewListener {

    @BindView(R.id.view_alpha) View viewAlphaBg;
    @BindView(R.id.view_line) View viewLine;
    @BindView(me.jalvelix.android.R.id.wrapper_controls) WrapperControlsView wrapperControlsView;

    @Inject TransactionListPresenter presenter;

    /**
     * Built in onInitData rather than injected, so it is null before that.
     */
    TransactionsListAdapter adapter;

    private FilterTabAdapter filterAdapter;

    /**
     * Starts as the first entry of filterOptions and is sent with every load.
     */
    private String selectedFilter = "已付款";
    private List<String> filterOptions = Arrays.asList("已付款", "已退款");

    @Override
    protected BaseComponent createComponent(ActivityComponent component) {
        return buildInjector(component);
    }

    @Override
    protected BasePresenter createPresenter() {
        return attachPresenter();
    }

    @Override
    public void onListItemClicked(Object itemObject) {
        openDetail((TransactionSummary) itemObject);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_transactions_history;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, R.string.label_dashboard_transactions);
        // The overlay starts transparent and is faded to full opacity only while the filter popup
        // is open.
        viewAlphaBg.setAlpha(0);
        setFilterArrow(true);

        adapter = new TransactionsListAdapter(this);

        // Tapping the toolbar title opens the filter popup with the current selection.
        getTitleView().setOnClickListener(this::onNavigationClick);
        wrapperControlsView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnListItemClickListener(this);
        wrapperControlsView.setRecyclerViewListener(this);
        wrapperControlsView.setLoadMoreView(new LoadMoreFooterView(this));
        wrapperControlsView.setAdapter(adapter);
        wrapperControlsView.postRefresh();
        getStatHelper().trackEvent("我的购买", "曝光");
    }

    void onNavigationClick(View view) {
        showFilterPopup(selectedFilter);
    }

    private void setFilterArrow(boolean down) {
        // setCompoundDrawables draws the drawable using its own bounds, so the bounds are set from
        // its minimum size first; without them the arrow would not show.
        Drawable arrow = getResources().getDrawable(down ? R.drawable.ic_arrow_black_down : R.drawable.ic_arrow_black_up);
        arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
        getTitleView().setCompoundDrawablePadding(ClickUtils.dipToPx(this, 5f));
        getTitleView().setCompoundDrawables(null, null, arrow, null);
    }

    private void showFilterPopup(String type) {
        // The adapter is created once and reused, while a new popup window is built on every open.
        if (filterAdapter == null) filterAdapter = new FilterTabAdapter();
        // An empty type falls back to the first option; for example, "" selects
        // filterOptions.get(0).
        selectedFilter = TextUtils.isEmpty(type) ? filterOptions.get(0) : type;
        filterAdapter.setTabs(filterOptions);
        filterAdapter.setSelectedTab(selectedFilter);
        final CoursesFilterAbsolutePopWindow titlePopup = new CoursesFilterAbsolutePopWindow(this);
        titlePopup.setDropDownAdapter(filterAdapter);
        // Every dismissal runs hideOverlay, which restores the down arrow and fades the overlay
        // out.
        titlePopup.setOnDismissListener(this::hideOverlay);
        titlePopup.setItemClickListener((parent, view, position, id) ->
                onFilterSelected(titlePopup, parent, view, position, id));
        titlePopup.showAsDropDown(viewLine);
        setFilterArrow(false);
        viewAlphaBg.animate().alpha(1).setDuration(400).start();
    }

    final void hideOverlay() {
        setFilterArrow(true);
        viewAlphaBg.animate().alpha(0).setDuration(400).start();
    }

    void onFilterSelected(CoursesFilterAbsolutePopWindow titlePopup, AdapterView<?> parent, View view, int position, long id) {
        // The clicked position is mapped to its tab text, which becomes both the highlighted tab
        // and the filter for the reload.
        selectedFilter = filterAdapter.getTab(position);
        filterAdapter.setSelectedTab(selectedFilter);
        ((TransactionListPresenter) getPresenter()).loadOrders(true, selectedFilter);
        getStatHelper().trackEvent("我的购买", "筛选", selectedFilter);
        // Dismissing the popup triggers hideOverlay through the dismiss listener.
        titlePopup.dismiss();
    }

    protected DashboardComponent buildInjector(ActivityComponent component) {
        DashboardComponent dashboardComponent = component.dashboardComponent();
        dashboardComponent.inject(this);
        return dashboardComponent;
    }


    protected TransactionListPresenter attachPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected String getPageName() {
        return "我的购买";
    }

    @Override
    public void onNetworkError() {
        // The current row count is passed so the wrapper can tell an empty screen from one that
        // already has rows.
        wrapperControlsView.changeViewDisplayStat(adapter.getItemCount());
    }

    @Override
    public void startRefresh() {

    }

    @Override
    public void finishRefresh() {
        wrapperControlsView.complete();
    }

    @Override
    public void showEmptyPrompt(@android.support.annotation.Nullable String message) {

    }

    @Override
    public void bindTransactionSummary(List<TransactionSummary> transactionSummaries, boolean hasNextPage) {
        // The filter label is pushed to the adapter on every bind, before any rows are added.
        adapter.setType(selectedFilter);
        // A refresh replaces the rows, while load-more appends to them.
        if (wrapperControlsView.isRefresh()) {
            adapter.clearItems();
        }
        wrapperControlsView.checkLoadingIsFinish(!hasNextPage);
        // Example: a load-more that returns an empty list keeps the existing rows and sends no
        // empty status, while a refresh that returns an empty list clears the rows and reaches
        // status 2.
        if (CollectionUtils.isNotEmpty(transactionSummaries)) {
            adapter.addItems(transactionSummaries);
            wrapperControlsView.continueLoad();
            // Status 0 is sent whenever new rows arrive.
            wrapperControlsView.checkDataEmptyStatus(0);
        } else if (adapter.getItemCount() == 0) {
            wrapperControlsView.checkDataEmptyStatus(2);
        }
    }

    @Override
    public void bindTransactionDetails(@android.support.annotation.Nullable TransactionDetail transactionDetail) {

    }

    @Override
    public void finishLoad() {

    }

    public void openDetail(TransactionSummary transactionSummary) {
        // A null summary is ignored; onListItemClicked passes null through its cast unchanged.
        if (transactionSummary == null) {
            return;
        }
        // The order id travels to the detail screen as the "orderId" extra.
        startActivity(new Intent(this, TransactionDetailsActivity.class).putExtra("orderId", transactionSummary.getOrderId()));
        getStatHelper().trackEvent("我的购买", "记录点击");
    }

    @Override
    public void beginRefresh() {
        // A refresh passes true and load-more passes false, both with the current filter.
        presenter.loadOrders(true, selectedFilter);
    }

    @Override
    public void beginLoadMore() {
        presenter.loadOrders(false, selectedFilter);
    }

    @Override
    public void onLoadMoreViewRetryLoad() {

    }
}
