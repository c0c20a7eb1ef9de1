package com.jalvelix.android.internal.base.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. A subclass creates and binds its holders either
 * through {@link #createItemViewHolder}/{@link #bindItem} (typed) or through
 * {@link #onCreateItemHolder}/{@link #onBindItemHolder} (untyped).
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final Context context;
    private final List<T> items = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    // ---- holders ----

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindItem(holder, position);
    }

    /**
     * The holder of a new item view; by default the one of {@link #onCreateItemHolder}.
     */
    @SuppressWarnings("unchecked")
    public VH createItemViewHolder(ViewGroup parent, int viewType) {
        return (VH) onCreateItemHolder(parent, viewType);
    }

    /**
     * Shows the item at position in holder; by default through {@link #onBindItemHolder}.
     */
    public void bindItem(VH holder, int position) {
        onBindItemHolder(holder, position);
    }

    /**
     * The holder of a new item view, for subclasses that don't override
     * {@link #createItemViewHolder}.
     */
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException(getClass().getName()
                + " must override createItemViewHolder or onCreateItemHolder");
    }

    /**
     * Shows the item at position in holder, for subclasses that don't override
     * {@link #bindItem}. Does nothing by default.
     */
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
    }

    // ---- items ----

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Same as {@link #getItemCount()}.
     */
    public int getDataCount() {
        return items.size();
    }

    /**
     * The item at position, null when there is none.
     */
    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /**
     * The list of items itself (changes to it show after a notify call).
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Same as {@link #getItems()}.
     */
    public List<T> getData() {
        return items;
    }

    /**
     * Appends data without notifying.
     */
    public void addAll(@Nullable Collection<? extends T> data) {
        if (data != null) {
            items.addAll(data);
        }
    }

    /**
     * Appends data and shows the new items.
     */
    public void addItems(@Nullable List<? extends T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * Replaces the items and shows them.
     */
    public void setItems(@Nullable List<? extends T> data) {
        items.clear();
        addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Drops the items; notify to show the empty list at once.
     */
    public void clearItems(boolean notify) {
        items.clear();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * Drops the items when the screen goes away, without notifying.
     */
    public void release() {
        items.clear();
    }
}
