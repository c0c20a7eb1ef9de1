package com.jalvelix.android.internal.base.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Paged list adapter with a header and a footer ({@link HeaderFooterAdapter}) under the name
 * the learning screens use for its load-more listener.
 */
public abstract class BaseRVAdapter<T, VH extends RecyclerView.ViewHolder> extends HeaderFooterAdapter<T, VH> {

    /**
     * Told when the list is scrolled near its end and more items should load.
     */
    public interface LoadMoreListener extends HeaderFooterAdapter.LoadMoreListener {
    }
}
