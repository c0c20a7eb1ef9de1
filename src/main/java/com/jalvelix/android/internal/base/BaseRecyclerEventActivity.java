/*
 * Base for list screens that load pages of data into a recycler view with swipe-to-refresh,
 * leaving loadData and loadMoreData to subclasses. A setup method wires the refresh and load-more
 * callbacks and posts or runs a first loadData. onRefresh restarts at page 0 and blocks onLoadMore
 * until the subclass calls incrementPage after a page arrives. The refresh indicator lives on
 * swipeRefreshLayout when it is set, else on the recyclerView field, which the setup methods do
 * not assign. The footer and placeholder helpers need setLoadFooter and setPlaceholderImage called
 * first.
 */
package com.jalvelix.android.internal.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.event.ResponseErrorEvent;
import com.jalvelix.android.utils.ScrollListener;
import com.jalvelix.android.widget.ProgressWheel;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseRecyclerEventActivity<C extends BaseComponent, P extends BasePresenter>
        extends BaseActivity<C, P>
        implements SwipeRefreshLayout.OnRefreshListener,
                   OnLoadMoreListener {

    protected static final int PAGE_SIZE = 10;

    protected IRecyclerView recyclerView;

    protected SwipeRefreshLayout swipeRefreshLayout;

    protected ImageView placeholderView;

    protected TextView loadFinishText;

    protected ProgressWheel loadProgress;

    protected int pageIndex;

    protected boolean canLoadMore = true;

    protected boolean refreshing = false;

    protected boolean autoLoad = false;

    @Override protected boolean isEventBusEnabled() {
        return true;
    }

    @Override public void onRefresh() {
        pageIndex = 0;
        refreshing = true;
        autoLoad = false;
        // Load-more stays off during a refresh. For example, after page 0 arrives, incrementPage
        // makes pageIndex 1 and lets onLoadMore run again.
        canLoadMore = false;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        } else {
            recyclerView.setRefreshing(true);
        }
        loadData();
    }

    @Override public void onLoadMore() {
        refreshing = false;
        // Ignored between onRefresh and the next incrementPage.
        if (canLoadMore) {
            loadMoreData();
        }
    }

    public void incrementPage() {
        pageIndex++;
        canLoadMore = true;
    }

    /**
     * Hides the refresh indicator after a short delay: 600 ms on the swipe layout, 500 ms on the
     * recycler view.
     */
    public void initContentView() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.postDelayed(this::stopSwipeRefresh, 600);
        } else {
            recyclerView.postDelayed(this::stopRecyclerRefresh, 500);
        }
    }

    private void stopSwipeRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    private void stopRecyclerRefresh() {
        recyclerView.setRefreshing(false);
    }

    protected void setupRefreshView(IRecyclerView recyclerView, SwipeRefreshLayout layout) {
        swipeRefreshLayout = layout;
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(this);
        // post defers the first refresh to the view's message queue, so the indicator shows and
        // loadData runs once the layout is attached.
        swipeRefreshLayout.post(this::startSwipeRefresh);
    }

    private void startSwipeRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        loadData();
    }

    protected void setupScrollRefresh(RecyclerView recyclerView, SwipeRefreshLayout layout) {
        swipeRefreshLayout = layout;
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Reaching the bottom calls loadMoreData directly, without the canLoadMore check that
        // onLoadMore applies.
        recyclerView.addOnScrollListener(new ScrollListener() {
            @Override public void onScrollToBottom() {
                loadMoreData();
            }

            @Override public void onScrolled(int dx, int dy) {

            }

            @Override public void onScrollIdle() {

            }

            @Override public void onScrollDragging() {

            }
        });
        swipeRefreshLayout.post(this::startRecyclerRefresh);
    }

    private void startRecyclerRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        loadData();
    }

    protected void setupLoadMore(IRecyclerView recyclerView) {
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(this);
        // Loads the first page at once, with no refresh indicator.
        loadData();
    }

    protected void setPlaceholderImage(ImageView placeholder, int imgResId) {
        placeholderView = placeholder;
        placeholderView.setImageResource(imgResId);
    }

    /**
     * Stops the refresh indicator, then shows either the placeholder or the list. Both views must
     * be set beforehand.
     */
    protected void showPlaceholder(boolean showPlaceholder) {
        swipeRefreshLayout.setRefreshing(false);
        if (showPlaceholder) {
            placeholderView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
        } else {
            placeholderView.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    protected void setLoadFooter(IRecyclerView recyclerView, View loadFooter) {
        recyclerView.setLoadMoreFooterView(loadFooter);
        loadFinishText = loadFooter.findViewById(R.id.tv_load_finish);
        loadProgress = loadFooter.findViewById(R.id.progress_load);
    }

    /**
     * false stops the spinner and shows the finish text; true spins and hides the text. Both views
     * come from setLoadFooter.
     */
    protected void setLoadingState2(boolean showProgress) {
        if (!showProgress) {
            if (loadProgress.isSpinning()) {
                loadProgress.stopSpinning();
            }
            loadFinishText.setVisibility(View.VISIBLE);
            loadProgress.setVisibility(View.GONE);
        } else {
            if (!loadProgress.isSpinning()) {
                loadProgress.spin();
            }
            loadFinishText.setVisibility(View.GONE);
            loadProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载数据.onRefresh时调用
     */
    protected abstract void loadData();

    /**
     * 加载更多数据
     */
    protected abstract void loadMoreData();

    /**
     * Receives ResponseErrorEvent on the main thread, since isEventBusEnabled returns true. It
     * does nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResponseError(ResponseErrorEvent event) {
    }
}
