/*
 * RecyclerView adapter base that keeps a list of items plus optional header and footer rows, and
 * tracks whether more pages can be loaded. The item count is the data size plus one per extra row,
 * and getItemViewType picks footer, header or the subclass's data type. When canLoadMoreOnScroll
 * allows, a scroll listener asks the OnLoadMoreListener for more once the last row is visible,
 * then locks. setHasMore or setLoadMoreLocked(false) unlocks and reports through
 * onLoadMoreChanged. Two nested item decorations draw colored dividers for linear and grid lists.
 */
package com.jalvelix.android.internal.base.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.jalvelix.android.R;

public abstract class BaseLoadMoreAdapter<T, V extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<V> {
    protected static final int TYPE_HEADER = 32769;
    protected static final int TYPE_FOOTER = 32771;

    private static final String STATE_NONE = "state_none";
    private static final String STATE_LOADING_MORE = "state_loading_more";
    private static final String STATE_SHOW_LOAD_MORE = "state_show_load_more";
    private static final String STATE_PROMPT_NO_MORE = "state_prompt_no_more";

    protected Context context;
    protected List<T> items;

    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreLocked;
    private boolean hasMore;
    /**
     * Set only when hasMore changes. Since hasMore starts false, a first setHasMore(false) leaves
     * it null.
     */
    private String currentState;
    private boolean hasHeader;
    private View headerView;
    private boolean hasFooter;
    private View footerView;

    public BaseLoadMoreAdapter() {
        items = new ArrayList<>();
    }

    public BaseLoadMoreAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Returns null here, and onBindViewHolder does nothing, so a usable adapter overrides both.
     */
    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(V holder, int position) {

    }

    @Override public int getItemCount() {
        return getDataCount() + getExtraCount();
    }

    public final int getDataCount() {
        // Handles null items, as left by release, by reporting 0.
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        // Takes an index into the data list, not an adapter position. Anything outside 0 to size-1
        // throws.
        if (position < 0 || position >= getDataCount()) {
            throw new IllegalArgumentException(
                    String.format("Position is out of range: %s.", position));
        }
        return items.get(position);
    }

    @Override public int getItemViewType(int position) {
        // Footer is checked before header. For example, with header, footer and 3 items the count
        // is 5: position 4 is the footer, 0 the header, and 1 to 3 go to getDataViewType with the
        // header still counted in the position.
        if (position == getItemCount() - 1 && hasFooter) {
            return TYPE_FOOTER;
        }
        if (position == 0 && hasHeader) {
            return TYPE_HEADER;
        }
        return getDataViewType(position);
    }

    @Override public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        if (canLoadMoreOnScroll(recyclerView)) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Assumes the list uses a LinearLayoutManager.
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int visibleCount = lm.getItemCount();
                    int lastVisibleItem = lm.findLastVisibleItemPosition();
                    // OnLoadMoreListener callback point
                    if (!loadMoreLocked && (visibleCount == (lastVisibleItem + 1))) {
                        // Fires when the last row is visible, e.g. 20 rows with last visible index
                        // 19. The lock set in triggerLoadMore stops repeat calls while scrolling
                        // continues.
                        triggerLoadMore();
                    }
                }
            });
        }
    }

    public void setHasMore(boolean has) {
        // The state string changes only when hasMore flips, but every call unlocks load-more and
        // reports the value.
        if (hasMore != has) {
            currentState = has ? STATE_SHOW_LOAD_MORE : STATE_PROMPT_NO_MORE;
        }

        hasMore = has;
        loadMoreLocked = false;
        updateLoadMoreState();
    }

    public void setLoadMoreLocked(boolean locked) {
        // Only an unlock from the locked state notifies onLoadMoreChanged. Locking, or unlocking
        // when already unlocked, is silent.
        if (loadMoreLocked && !locked) {
            loadMoreLocked = false;
            updateLoadMoreState();
        }
        loadMoreLocked = locked;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void addFooterView(@NonNull View footerView) {
        hasFooter = true;
        this.footerView = footerView;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        // Stores the given list itself as the backing list, so later adds and removes change that
        // list.
        this.items = items;
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void addItem(int position, T item) {
        items.add(position, item);
    }

    public void addItems(Collection<T> items) {
        this.items.addAll(items);
    }

    public void addItems(int position, Collection<T> items) {
        this.items.addAll(position, items);
    }

    public void removeItem(int index) {
        items.remove(index);
    }

    public void removeItem(T item) {
        items.remove(item);
    }

    public void clearItems() {
        items.clear();
    }

    /**
     * After release items is null, so getDataCount reports 0 and the add and remove methods need
     * setItems first.
     */
    public void release() {
        if (items != null) {
            clearItems();
            items = null;
        }
        context = null;
        loadMoreListener = null;
    }

    protected int getExtraCount() {
        // Header and footer each add one row; for example, a footer alone gives 1.
        return (hasHeader ? 1 : 0) + (hasFooter ? 1 : 0);
    }

    protected int getDataViewType(int position) {
        return 0;
    }

    protected boolean canLoadMoreOnScroll(RecyclerView recyclerView) {
        return false;
    }

    protected void onLoadMoreChanged(boolean hasMore) {

    }

    private void triggerLoadMore() {
        // Without a listener nothing locks, so the scroll check keeps firing with no effect.
        if (loadMoreListener != null) {
            loadMoreLocked = true;
            loadMoreListener.onLoadMore();
        }
    }

    private void updateLoadMoreState() {
        // Subclasses hear about hasMore only while load-more is unlocked.
        if (!loadMoreLocked) {
            onLoadMoreChanged(hasMore);
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    static class SimpleViewHolder extends RecyclerView.ViewHolder {

        public SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Draws a dividerHeight strip below each visible child except the last, across the padded
     * width. getItemOffsets reserves that space below every item except the last adapter item.
     */
    public static class LinearDividerDecoration extends RecyclerView.ItemDecoration {
        protected final int dividerHeight;
        protected final boolean hasDivider;
        protected Drawable divider;

        public LinearDividerDecoration(Context context) {
            this(context.getResources().getDimensionPixelOffset(R.dimen.line_divider_size_common),
                    context.getResources().getColor(R.color.background_main));
        }

        public LinearDividerDecoration(int dividerHeight, int dividerColor) {
            this.dividerHeight = dividerHeight;
            // A height of 0 or less disables drawing and leaves divider null.
            this.hasDivider = dividerHeight > 0;
            if (hasDivider) {
                divider = new ColorDrawable(dividerColor);
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (hasDivider) {
                int left = parent.getPaddingLeft(), top, right = parent.getWidth() - parent.getPaddingRight(), bottom;
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount - 1; i++) {
                    View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // Adds the child's bottom margin and translation, so the divider follows rows
                    // that are moving in an animation.
                    top = child.getBottom() + layoutParams.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
                    bottom = top + dividerHeight;
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            outRect.bottom = parent.getChildLayoutPosition(view) < (state.getItemCount() - 1) ? dividerHeight : 0;
        }
    }

    /**
     * Spaces items by parity. Odd adapter positions get a left gap and even ones a right gap, each
     * half the given spacing, so 16 px gives 8 px on each side of the gap. Every item gets
     * topSpacing above it.
     */
    public static class GridItemDecoration extends RecyclerView.ItemDecoration {
        private final int horizontalSpacing;
        private final int topSpacing;

        private final int dividerHeight;
        private final boolean hasDivider;
        private Drawable divider;

        public GridItemDecoration(int horizontalSpacing, int topSpacing, int dividerHeight, int dividerColor) {
            this.horizontalSpacing = horizontalSpacing / 2;
            this.topSpacing = topSpacing;
            this.dividerHeight = dividerHeight;
            this.hasDivider = dividerHeight > 0;
            if (hasDivider) {
                divider = new ColorDrawable(dividerColor);
            }
        }

        @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int childPosition = parent.getChildAdapterPosition(view);
            boolean isLast = (childPosition & 1) == 1;
            if (isLast) {
                outRect.left = horizontalSpacing;
            } else {
                outRect.right = horizontalSpacing;
            }
            outRect.top = topSpacing;
        }

        @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (!hasDivider) {
                return;
            }
            int left = parent.getPaddingLeft(), top, right = parent.getWidth() - parent.getPaddingRight(), bottom;
            int childCount = parent.getChildCount();
            // Steps by two and draws one divider under the first child of each pair, skipping the
            // last two children. For example, 6 children get dividers under children 0 and 2 and
            // none under the last pair.
            for (int i = 0; i < childCount - 2; i += 2) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                top = child.getBottom() + layoutParams.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
                bottom = top + dividerHeight;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
