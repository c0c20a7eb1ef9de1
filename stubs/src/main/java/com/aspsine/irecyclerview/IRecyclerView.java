// Stand-in for com.aspsine:irecyclerview (not served by any registry): IRecyclerView.
// Written from the app's callers, not from the library's source. A RecyclerView that wraps the
// adapter given to setIAdapter with, in this order: a refresh header, a header container, the
// items, a footer container and a load-more footer. Reaching the end of the list while load-more
// is enabled calls the OnLoadMoreListener once; it is armed again when the items change or the
// end is left.
package com.aspsine.irecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class IRecyclerView extends RecyclerView {

    private final FrameLayout refreshHeaderContainer;
    private final LinearLayout headerContainer;
    private final LinearLayout footerContainer;
    private final FrameLayout loadMoreFooterContainer;

    private View refreshHeaderView;
    private View loadMoreFooterView;

    private boolean loadMoreEnabled = true;
    private boolean loadMoreArmed = true;
    private boolean refreshing;

    private OnLoadMoreListener onLoadMoreListener;
    private OnRefreshListener onRefreshListener;

    private WrapperAdapter wrapperAdapter;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeaderContainer = new FrameLayout(context);
        refreshHeaderContainer.setVisibility(GONE);
        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        footerContainer = new LinearLayout(context);
        footerContainer.setOrientation(LinearLayout.VERTICAL);
        loadMoreFooterContainer = new FrameLayout(context);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 || dx > 0) {
                    checkLoadMore();
                } else if (!isAtEnd()) {
                    loadMoreArmed = true;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }
        });
    }

    // ---- adapter ----

    public void setIAdapter(Adapter adapter) {
        wrapperAdapter = new WrapperAdapter(adapter);
        loadMoreArmed = true;
        super.setAdapter(wrapperAdapter);
        applyFullSpans();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        applyFullSpans();
    }

    private void applyFullSpans() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup current = grid.getSpanSizeLookup();
            if (!(current instanceof FullSpanLookup)) {
                grid.setSpanSizeLookup(new FullSpanLookup(grid, current));
            }
        }
    }

    private final class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup inner;

        FullSpanLookup(GridLayoutManager grid, GridLayoutManager.SpanSizeLookup inner) {
            this.grid = grid;
            this.inner = inner;
        }

        @Override
        public int getSpanSize(int position) {
            WrapperAdapter wrapper = wrapperAdapter;
            if (wrapper == null) {
                return inner.getSpanSize(position);
            }
            if (wrapper.isSpecial(position)) {
                return grid.getSpanCount();
            }
            return inner.getSpanSize(position - WrapperAdapter.LEADING);
        }
    }

    // ---- headers and footers ----

    public LinearLayout getHeaderContainer() {
        return headerContainer;
    }

    public LinearLayout getFooterContainer() {
        return footerContainer;
    }

    public void addHeaderView(View header) {
        headerContainer.addView(header);
        notifySpecialChanged(WrapperAdapter.POSITION_HEADER);
    }

    public void addFooterView(View footer) {
        footerContainer.addView(footer);
        notifySpecialChanged(-1);
    }

    public View getLoadMoreFooterView() {
        return loadMoreFooterView;
    }

    public void setLoadMoreFooterView(View view) {
        loadMoreFooterContainer.removeAllViews();
        loadMoreFooterView = view;
        if (view != null) {
            loadMoreFooterContainer.addView(view);
        }
        updateLoadMoreFooterVisibility();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        updateLoadMoreFooterVisibility();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    private void updateLoadMoreFooterVisibility() {
        loadMoreFooterContainer.setVisibility(loadMoreEnabled && loadMoreFooterView != null ? VISIBLE : GONE);
    }

    private void notifySpecialChanged(int position) {
        if (wrapperAdapter != null) {
            int target = position >= 0 ? position : wrapperAdapter.getItemCount() - 2;
            wrapperAdapter.notifyItemChanged(target);
        }
    }

    // ---- refresh ----

    public void setRefreshHeaderView(View view) {
        refreshHeaderContainer.removeAllViews();
        refreshHeaderView = view;
        if (view != null) {
            refreshHeaderContainer.addView(view);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    /**
     * true shows the refresh header at the top of the list, tells its RefreshTrigger and calls the
     * OnRefreshListener; false tells the trigger the refresh is complete and hides the header.
     */
    public void setRefreshing(boolean refreshing) {
        // Unlike the library's IRecyclerView, this stub has no pull-down gesture and no header
        // animation. A refresh starts only when this method is called with true, and the header
        // appears at once. RefreshTrigger.onMove is never called here, while the library calls it
        // as the header is dragged.
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        RefreshTrigger trigger = refreshHeaderView instanceof RefreshTrigger ? (RefreshTrigger) refreshHeaderView : null;
        if (refreshing) {
            refreshHeaderContainer.setVisibility(refreshHeaderView != null ? VISIBLE : GONE);
            if (trigger != null) {
                int height = refreshHeaderView.getMeasuredHeight();
                trigger.onStart(true, height, height);
                trigger.onRelease();
                trigger.onRefresh();
            }
            scrollToPosition(0);
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        } else {
            if (trigger != null) {
                trigger.onComplete();
                trigger.onReset();
            }
            refreshHeaderContainer.setVisibility(GONE);
        }
    }

    /**
     * At its top, as a RecyclerView is, when its first row lies at the top edge: the layout
     * manager's offset estimate skips the hidden 0 px refresh header and would count one row more.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        ViewHolder first = direction < 0 ? findViewHolderForAdapterPosition(0) : null;
        if (first != null && first.itemView.getTop() >= getPaddingTop()) {
            return false;
        }
        return super.canScrollVertically(direction);
    }

    /** True when the list can't scroll up any further. */
    public boolean isAtTop() {
        return !canScrollVertically(-1);
    }

    // ---- load more ----

    private boolean isAtEnd() {
        if (wrapperAdapter == null) {
            return false;
        }
        int total = wrapperAdapter.getItemCount();
        int last = lastVisiblePosition();
        // The end is reached once the last item of the wrapped adapter is on screen.
        return total > 0 && last >= total - WrapperAdapter.TRAILING - 1;
    }

    private int lastVisiblePosition() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int position : last) {
                max = Math.max(max, position);
            }
            return max;
        }
        int count = getChildCount();
        return count == 0 ? -1 : getChildAdapterPosition(getChildAt(count - 1));
    }

    private void checkLoadMore() {
        if (!isAtEnd()) {
            loadMoreArmed = true;
            return;
        }
        if (loadMoreEnabled && loadMoreArmed && !refreshing && onLoadMoreListener != null
                && wrapperAdapter != null && wrapperAdapter.inner.getItemCount() > 0) {
            loadMoreArmed = false;
            onLoadMoreListener.onLoadMore();
        }
    }

    // ---- wrapper ----

    private static final class FixedHolder extends ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
            setIsRecyclable(false);
        }
    }

    private final class WrapperAdapter extends Adapter<ViewHolder> {
        static final int LEADING = 2;
        static final int TRAILING = 2;
        static final int POSITION_HEADER = 1;

        private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE + 11;
        private static final int TYPE_HEADER = Integer.MIN_VALUE + 12;
        private static final int TYPE_FOOTER = Integer.MIN_VALUE + 13;
        private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 14;

        @SuppressWarnings("rawtypes")
        final Adapter inner;

        WrapperAdapter(Adapter inner) {
            this.inner = inner;
            setHasStableIds(false);
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    loadMoreArmed = true;
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + LEADING, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + LEADING, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    loadMoreArmed = true;
                    notifyItemRangeInserted(positionStart + LEADING, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    loadMoreArmed = true;
                    notifyItemRangeRemoved(positionStart + LEADING, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        boolean isSpecial(int position) {
            return position < LEADING || position >= LEADING + inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return LEADING + inner.getItemCount() + TRAILING;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position == POSITION_HEADER) {
                return TYPE_HEADER;
            }
            int innerCount = inner.getItemCount();
            if (position == LEADING + innerCount) {
                return TYPE_FOOTER;
            }
            if (position == LEADING + innerCount + 1) {
                return TYPE_LOAD_MORE_FOOTER;
            }
            return inner.getItemViewType(position - LEADING);
        }

        @Override
        public long getItemId(int position) {
            if (isSpecial(position)) {
                return NO_ID;
            }
            return inner.getItemId(position - LEADING);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_REFRESH_HEADER:
                    return fixed(refreshHeaderContainer);
                case TYPE_HEADER:
                    return fixed(headerContainer);
                case TYPE_FOOTER:
                    return fixed(footerContainer);
                case TYPE_LOAD_MORE_FOOTER:
                    return fixed(loadMoreFooterContainer);
                default:
                    return inner.onCreateViewHolder(parent, viewType);
            }
        }

        private ViewHolder fixed(ViewGroup container) {
            ViewParent parent = container.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(container);
            }
            container.setLayoutParams(new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FixedHolder(container);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!isSpecial(position)) {
                inner.onBindViewHolder(holder, position - LEADING);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, java.util.List<Object> payloads) {
            if (!isSpecial(position)) {
                inner.onBindViewHolder(holder, position - LEADING, payloads);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (holder instanceof FixedHolder) {
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
                }
            } else {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                inner.onViewRecycled(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
