package com.jalvelix.android.internal.base.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

/**
 * Paged list adapter with a header and a footer ({@link HeaderFooterAdapter}) that tells a
 * {@link PageListener} when the next page should load.
 */
public abstract class LoadMoreAdapter<T, VH extends RecyclerView.ViewHolder> extends HeaderFooterAdapter<T, VH> {

    /**
     * The screen that loads the pages.
     */
    public interface PageListener {

        /**
         * The list is scrolled near its end: load the next page.
         */
        void onLoadMore();
    }

    /**
     * Sets the screen told to load the next page; null for none.
     */
    public void setPageListener(@Nullable final PageListener pageListener) {
        setLoadMoreListener(pageListener == null ? null : pageListener::onLoadMore);
    }
}
