/*
 * Wraps a pull-to-refresh frame, an IRecyclerView with header, footer and load-more support, and
 * an empty-state view, all inflated from one layout, and tracks paging for them. A pull or
 * postRefresh reaches the PtrHandler's onRefreshBegin, which runs beforeRefresh: the page resets
 * to 0, load-more is blocked, and beginRefresh goes to the RefreshRecyclerViewListener. Reaching
 * the list end runs beforeLoadMore, which asks the listener for the next page only once, until the
 * caller reopens loading with continueLoad, checkLoadingStat(false) or setCanLoad(true). Callers
 * report results back through refreshComplete, the footer-state methods and checkDataEmptyStatus.
 * That last method sets emptyStatus, which decides which view the adapter observer shows on each
 * data change.
 */
package com.jalvelix.android.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.aspsine.irecyclerview.IRecyclerView;
import com.jalvelix.android.internal.base.adapter.LoadMoreFooterView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

import me.jalvelix.android.R;

/**
 * 封装 RecyclerView
 */
public class WrapperControlsView extends FrameLayout {

    public static final int PAGE_DEFAULT_SIZE = 10;
    public static final int PAGE_LARGE_SIZE = 30;

    private EmptyView mEmptyView;
    private IRecyclerView mRecyclerView;
    private PtrClassicFrameLayout mPtrFrameLayout;

    /**
     * Gate for load-more. beforeRefresh and each load-more request clear it, and continueLoad,
     * checkLoadingStat(false), setCanLoad and changeViewDisplayStat set it again. A second
     * end-of-list trigger that arrives before the caller answers therefore sends nothing.
     */
    private boolean isCanLoad = true;
    private boolean isRefresh = false;
    /**
     * Written by the scroll listener and read by the default pull handler. It starts true so that
     * a pull works before any scroll.
     */
    private boolean isCanScroll = true;
    private boolean hasLoadView = false;
    /**
     * Starts false and is set true after the first refresh begins. The first refresh after
     * construction is therefore not reported to the track listener, and later ones are.
     */
    private boolean mUserRefresh;
    /**
     * Set once any refresh completion has been reported; nothing here clears it again.
     */
    private boolean loaded = false;

    /**
     * Zero-based page index. beforeRefresh sets it to 0, and continueLoad or
     * checkLoadingStat(false) add one; for example, a refresh followed by two pages with more data
     * leaves it at 2.
     */
    private int currentPage;
    /**
     * Holds one of the EMPTY_STATUS_ constants and defaults to 0 (normal); the adapter observer
     * reads it.
     */
    private int emptyStatus;

    private OnRefreshUserTrackListener onRefreshUserTrackListener;
    private RefreshRecyclerViewListener mRecyclerViewListener;

    public void setOnRefreshUserTrackListener(OnRefreshUserTrackListener onRefreshUserTrackListener) {
        this.onRefreshUserTrackListener = onRefreshUserTrackListener;
    }

    public void setRecyclerViewListener(RefreshRecyclerViewListener mRecyclerViewListener) {
        this.mRecyclerViewListener = mRecyclerViewListener;
    }

    public WrapperControlsView(Context context) {
        this(context, null);
    }

    public WrapperControlsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapperControlsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the layout's views here, which lets the three
        // lookups below find them. Every other method uses these fields, so init must complete
        // first.
        LayoutInflater.from(context).inflate(R.layout.view_refresh_i_recycler, this);
        mEmptyView = findViewById(R.id.wrapper_empty_layout);
        mRecyclerView = findViewById(R.id.wrapper_recycler_view);
        mPtrFrameLayout = findViewById(R.id.material_style_ptr_frame);

        RefreshHeaderView headerView = new RefreshHeaderView(context);
        // The header takes 500 ms to close and receives the UI callbacks needed to draw pull
        // progress. setEnabledNextPtrAtOnce(false) keeps a new pull from starting while the
        // previous header is still closing.
        mPtrFrameLayout.setDurationToCloseHeader(500);
        mPtrFrameLayout.setHeaderView(headerView);
        mPtrFrameLayout.addPtrUIHandler(headerView);
        mPtrFrameLayout.setEnabledNextPtrAtOnce(false);
        // Installs the default load-more and pull handlers; resolveWrapperNestScroll and
        // disabledRefresh may later replace the pull handler.
        initDefaultRefreshRecyclerViewListener();
    }

    public void postRefresh() {
        // The short delay posts autoRefresh to the frame's message queue instead of running it at
        // once. The refresh then goes through whichever handler's onRefreshBegin is installed.
        mPtrFrameLayout.postDelayed(mPtrFrameLayout::autoRefresh, 5);
    }

    public void initiativeRefresh() {
        // Skips the pull animation and the track listener; it only resets paging and asks the
        // listener to refresh.
        beforeRefresh();
    }

    public void addHeader(View view) {
        if (mRecyclerView != null)
            mRecyclerView.addHeaderView(view);
    }

    public void addFooter(View view) {
        if (mRecyclerView != null)
            mRecyclerView.addFooterView(view);
    }

    public void setLoadMoreView(View view) {
        if (mRecyclerView != null) {
            // hasLoadView is set only when the recycler exists. The retry hook is attached only to
            // LoadMoreFooterView instances, so other footer views get no retry forwarding.
            hasLoadView = true;
            mRecyclerView.setLoadMoreFooterView(view);
        }

        if (view instanceof LoadMoreFooterView) {
            ((LoadMoreFooterView) view).setOnLoadMoreViewClickListener(() -> {
                if (mRecyclerViewListener != null) mRecyclerViewListener.onLoadMoreViewRetryLoad();
            });
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mRecyclerView != null) {
            mRecyclerView.setIAdapter(adapter);
            if (mEmptyView != null) {
                // The observer is registered only when an empty view exists, because each change
                // it sees toggles that view.
                adapter.registerAdapterDataObserver(mAdapterObserver);
            }
        }
    }

    private void initDefaultRefreshRecyclerViewListener() {
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(() -> beforeLoadMore());
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With no children, top stays 0 and pulling is allowed. Once the first child has
                // scrolled above the top edge (top < 0), the default handler refuses a pull.
                int top = 0;
                if (mRecyclerView != null && mRecyclerView.getChildCount() != 0)
                    top = mRecyclerView.getChildAt(0).getTop();
                isCanScroll = (top >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return isCanScroll;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // This check runs before mUserRefresh is set true below, which keeps the very
                // first refresh untracked.
                if (mUserRefresh && null != onRefreshUserTrackListener)
                    onRefreshUserTrackListener.onUserRefreshTrack();

                beforeRefresh();

                mUserRefresh = true;
            }
        });
    }

    public void resolveWrapperNestScroll() {
        // Replaces the handler that init installed, so the isCanScroll flag is no longer consulted
        // after this call.
        getPtrFrameLayout()
                .setPtrHandler(new PtrHandler() {
                    @Override
                    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                        // This replaces the default handler. Pulling is decided by
                        // !getRecyclerView().canScrollVertically(-1) instead of the default
                        // scroll-top check, and user-refresh tracking stays the same.
                        return !getRecyclerView().canScrollVertically(-1);
                    }

                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                        if (mUserRefresh && null != onRefreshUserTrackListener)
                            onRefreshUserTrackListener.onUserRefreshTrack();

                        beforeRefresh();

                        mUserRefresh = true;
                    }
                });
    }

    /**
     * Shows the footer if it is hidden. With noMoreData it then shows the finish state; otherwise
     * it advances the page, reopens load-more as continueLoad does, and shows loading. If no
     * load-more footer is set, nothing changes, not even currentPage.
     */
    public void checkLoadingStat(boolean noMoreData) {
        if (mRecyclerView != null) {
            LoadMoreFooterView loadMoreFooterView = (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
            if (loadMoreFooterView != null) {
                if (loadMoreFooterView.getVisibility() != View.VISIBLE) {
                    loadMoreFooterView.setVisibility(View.VISIBLE);
                }
                if (noMoreData) {
                    loadMoreFooterView.showLoadFinish();
                } else {
                    currentPage++;
                    isCanLoad = true;
                    loadMoreFooterView.showLoading();
                }
            }
        }
    }

    /**
     * Only switches the footer between its finish and loading states; paging and isCanLoad are
     * left as they are.
     */
    public void checkLoadingIsFinish(boolean isFinish) {
        if (mRecyclerView != null) {
            LoadMoreFooterView loadMoreFooterView = (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
            if (isFinish) {
                if (loadMoreFooterView != null) {
                    loadMoreFooterView.showLoadFinish();
                }
            } else {
                if (loadMoreFooterView != null) {
                    loadMoreFooterView.showLoading();
                }
            }
        }
    }

    /**
     * true shows the finish state and false hides the footer's progress; nothing happens without a
     * footer.
     */
    public void changeLoadMoreNotDataStat(boolean isList) {
        if (mRecyclerView != null) {
            LoadMoreFooterView loadMoreFooterView = (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
            if (isList) {
                if (loadMoreFooterView != null) {
                    loadMoreFooterView.showLoadFinish();
                }
            } else {
                if (loadMoreFooterView != null) {
                    loadMoreFooterView.hideProgress();
                }
            }
        }
    }

    public LoadMoreFooterView getLoadMoreView() {
        // The footer set through setLoadMoreView is expected to be a LoadMoreFooterView here, as
        // in the other footer methods.
        return (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        if (mRecyclerView != null)
            mRecyclerView.setLayoutManager(manager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        if (mRecyclerView != null)
            mRecyclerView.addItemDecoration(decoration);
    }

    public void disabledRefresh(boolean enabledRefresh) {
        // Replaces any previous handler; onRefreshBegin still resets paging through beforeRefresh.
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passing true means pulling never starts. Passing false leaves the decision to
                // !getRecyclerView().canScrollVertically(-1). This handler never notifies the track
                // listener.
                return !enabledRefresh && (!getRecyclerView().canScrollVertically(-1));
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                beforeRefresh();
            }
        });
    }

    private final RecyclerView.AdapterDataObserver mAdapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Runs on every full data change the adapter reports, and also directly from
            // checkDataEmptyStatus when the status changes. The display follows emptyStatus rather
            // than the item count. Only onChanged is handled, so item-range notifications leave
            // the display as it is.
            switch (emptyStatus) {
                case EMPTY_STATUS_NETWORK:
                    showNetworkEmptyView();
                    break;
                case EMPTY_STATUS_NOT_DATA:
                    showNotContentEmptyView();
                    break;
                case EMPTY_STATUS_NORMAL:
                default:
                    showNormalLayout();
                    break;
            }
        }
    };

    public static final int EMPTY_STATUS_NORMAL = 0;
    public static final int EMPTY_STATUS_NETWORK = 1;
    public static final int EMPTY_STATUS_NOT_DATA = 2;

    /**
     * Hides the empty view and restores the footer. It also restores the header container, when
     * that holds views, since both empty views hide it.
     */
    private void showNormalLayout() {
        mEmptyView.setVisibility(GONE);
        final LoadMoreFooterView loadMoreFooterView = (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        if (loadMoreFooterView != null) {
            loadMoreFooterView.setVisibility(View.VISIBLE);
        }
        if (mRecyclerView.getHeaderContainer() != null && mRecyclerView.getHeaderContainer().getChildCount() > 0) {
            mRecyclerView.getHeaderContainer().setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the network-error empty state and hides the footer and any non-empty header container,
     * leaving only the empty view in sight.
     */
    public void showNetworkEmptyView() {
        mEmptyView.setVisibility(VISIBLE);
        mEmptyView.showNetworkError();
        final LoadMoreFooterView loadMoreFooterView = (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        if (loadMoreFooterView != null) {
            loadMoreFooterView.setVisibility(View.GONE);
        }
        if (mRecyclerView.getHeaderContainer() != null && mRecyclerView.getHeaderContainer().getChildCount() > 0) {
            mRecyclerView.getHeaderContainer().setVisibility(GONE);
        }
    }

    public void showNotContentEmptyView() {
        mEmptyView.setVisibility(VISIBLE);
        mEmptyView.showEmptyContent();
        final LoadMoreFooterView loadMoreFooterView = (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        if (loadMoreFooterView != null) {
            loadMoreFooterView.setVisibility(View.GONE);
        }
        if (mRecyclerView.getHeaderContainer() != null && mRecyclerView.getHeaderContainer().getChildCount() > 0) {
            mRecyclerView.getHeaderContainer().setVisibility(GONE);
        }
    }

    /**
     * Applies when a page fails while items are already shown. The list stays in place and the
     * footer shows the network error, made visible first if an empty view had hidden it.
     */
    public void updateLoadingStatusOnNetworkError() {
        LoadMoreFooterView loadMoreFooterView = (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        if (loadMoreFooterView != null) {
            if (loadMoreFooterView.getVisibility() == GONE) {
                loadMoreFooterView.setVisibility(VISIBLE);
            }
            loadMoreFooterView.showNetworkError();
        }
    }

    /**
     * Finishes any running pull and reopens load-more, then branches on the item count. For
     * example, 0 items switches to the network empty view, while 12 items keeps the list and marks
     * the footer with a network error.
     */
    public void changeViewDisplayStat(int dataItemCount) {
        setCanLoad(true);
        refreshComplete();
        switch (dataItemCount) {
            case 0: /* NO NETWORK */
                checkDataEmptyStatus(EMPTY_STATUS_NETWORK);
                break;
            default:
                updateLoadingStatusOnNetworkError();
                break;
        }
    }

    public void checkDataEmptyStatus(int status) {
        // Repeating the current status does nothing. A new status is stored and applied at once
        // through the observer, without waiting for an adapter change.
        if (emptyStatus != status) {
            emptyStatus = status;
            if (mAdapterObserver != null)
                mAdapterObserver.onChanged();
        }
    }

    public void beforeRefresh() {
        // Paging and the load gate are reset before beginRefresh, so the listener sees page 0 and
        // isRefresh true. Load-more stays closed until the caller reopens it.
        currentPage = 0;
        isRefresh = true;
        isCanLoad = false;
        if (mRecyclerViewListener != null) mRecyclerViewListener.beginRefresh();
    }

    public void beforeLoadMore() {
        isRefresh = false;
        // With no listener set, isCanLoad stays true and the call does nothing.
        if (isCanLoad) {
            if (mRecyclerViewListener != null) {
                isCanLoad = false;
                mRecyclerViewListener.beginLoadMore();
            }
        }
    }

    public void continueLoad() {
        // Unlike checkLoadingStat, this changes only the footer's visibility, not its loading or
        // finish state.
        currentPage++;
        isCanLoad = true;
        LoadMoreFooterView loadMoreFooterView = (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        if (loadMoreFooterView != null) {
            if (loadMoreFooterView.getVisibility() != View.VISIBLE) {
                loadMoreFooterView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void refreshComplete() {
        loaded = true;
        // complete() below skips this check and always calls mPtrFrameLayout.refreshComplete().
        if (mPtrFrameLayout.isRefreshing()) {
            mPtrFrameLayout.refreshComplete();
        }
    }

    public void complete() {
        loaded = true;
        mPtrFrameLayout.refreshComplete();
    }

    public boolean isCanLoad() {
        return isCanLoad;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    /**
     * Index of the page to request next; it is 0 right after a refresh.
     */
    public int getCurrentPage() {
        return currentPage;
    }

    public void setCanLoad(boolean canLoad) {
        isCanLoad = canLoad;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public IRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public PtrFrameLayout getPtrFrameLayout() {
        return mPtrFrameLayout;
    }

    /**
     * True once setLoadMoreView has run with the recycler in place.
     */
    public boolean isHasLoadView() {
        return hasLoadView;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * 检查RecyclerView是否在顶部
     *
     * @return false 不能滚动, true RecyclerView可以滚动到顶部
     */
    public boolean checkRecyclerViewNestScroll() {
        // Returns true when adapter position 0 is visible with its top at or below the edge (for
        // example, top 0). It returns false when that item is scrolled up or a later item is
        // first, and true when this frame has no children. The layout manager must be a
        // LinearLayoutManager.
        boolean canScroll = false;
        if (getChildCount() != 0) {
            int firstPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            if (firstPosition == 0) { // 如果item顶部是第一个
                View firstVisiblePositionView = mRecyclerView.getLayoutManager().findViewByPosition(firstPosition);
                if (firstVisiblePositionView.getTop() >= 0) { // 并且该view的top值0时,表示滚动到第一个
                    return true;
                }
            }
            canScroll = false;
        } else {
            canScroll = true;
        }
        return canScroll;
    }

    /**
     * 平滑滚动, 使 position 处的 item 到达顶部
     */
    public void smoothScrollToTop(int position) {
        // Requires a LinearLayoutManager, and only a position already on screen scrolls; other
        // positions are ignored. For example, with items 3 to 8 visible and position 5, child
        // index 2 is taken and the list scrolls by that child's top so it lands at the top edge.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();
        if (position >= firstItemPosition && position <= lastItemPosition) {
            View firstItem = mRecyclerView.getChildAt(position - firstItemPosition);
            int top = firstItem.getTop();
            mRecyclerView.smoothScrollBy(0, top);
        }
    }

    /**
     * Called when a refresh begins through the pull handlers of init or resolveWrapperNestScroll,
     * except the first one. It is not called for refreshes started by initiativeRefresh or by
     * disabledRefresh's handler.
     */
    public interface OnRefreshUserTrackListener {
        void onUserRefreshTrack();
    }
}
