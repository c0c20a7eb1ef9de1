package com.jalvelix.android.internal.base.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * HeaderFooterAdapter under the names the list adapters implement: a layout per view type
 * ({@link #getItemLayoutRes}), a holder made from the inflated item view
 * ({@link #onCreateItemViewHolder}), binding by data position ({@link #onBindItemViewHolder}), and
 * load-more paging when {@link #attachedToRecyclerViewOn} returns true.
 */
public abstract class SyntheticRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends HeaderFooterAdapter<T, VH> {

    /**
     * The item click listener when it is an {@link OnItemClickListener}, else null.
     */
    @Nullable
    protected OnItemClickListener<T> onItemClickListener;

    public SyntheticRecyclerAdapter() {
    }

    @LayoutRes
    protected abstract int getItemLayoutRes(int viewType);

    /**
     * itemView is the inflated {@link #getItemLayoutRes} layout, null when that is 0.
     */
    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType, @Nullable View itemView);

    /**
     * position is a data position: the header, when there is one, is already taken off.
     */
    protected abstract void onBindItemViewHolder(VH holder, int position);

    /**
     * View type of the item at a data position; 0 by default.
     */
    protected int getListItemViewType(int position) {
        return 0;
    }

    /**
     * True to call the load-more listener when the list is scrolled near its end; false by
     * default.
     */
    protected boolean attachedToRecyclerViewOn(@Nullable RecyclerView recyclerView) {
        return false;
    }

    @Override
    protected final int getItemLayoutId(int viewType) {
        return getItemLayoutRes(viewType);
    }

    @Override
    protected final VH createContentViewHolder(ViewGroup parent, int viewType, @Nullable View view) {
        return onCreateItemViewHolder(parent, viewType, view);
    }

    @Override
    protected final void bindContentViewHolder(VH holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    @Override
    protected final int getContentViewType(int position) {
        return getListItemViewType(position);
    }

    @Override
    protected final boolean isLoadMoreSupported(RecyclerView recyclerView) {
        return attachedToRecyclerViewOn(recyclerView);
    }

    @Override
    public void setItemClickListener(ItemClickListener<T> itemClickListener) {
        super.setItemClickListener(itemClickListener);
        this.onItemClickListener = itemClickListener instanceof OnItemClickListener
                ? (OnItemClickListener<T>) itemClickListener : null;
    }

    /**
     * Adapter position to data position: with a header, adapter position 1 is data position 0.
     */
    public int toDataPosition(int position) {
        return position > 0 && hasHeader() ? position - 1 : position;
    }

    /**
     * Drops the items and the listeners when the owning screen goes away; header, footer and the
     * has-more state stay.
     */
    public void recycle() {
        reset();
        onItemClickListener = null;
    }

    /**
     * Scroll listener of a paged list, told when more items should load.
     */
    public interface OnScrollChangedListener extends LoadMoreListener {
    }

    public interface OnItemClickListener<T> extends ItemClickListener<T> {
    }

    /**
     * A screen's listener for the selection of an item.
     */
    public interface OnItemSelectedListener<T> extends OnItemClickListener<T> {
    }
}
