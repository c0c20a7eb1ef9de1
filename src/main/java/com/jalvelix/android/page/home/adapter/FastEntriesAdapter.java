/*
 * Shows a fixed set of shortcut entries, each a text label with its icon drawn above it, and
 * reports taps by label. The base header/footer adapter drives the row lifecycle through
 * createContentViewHolder and bindContentViewHolder. The holder binds its own view with
 * ButterKnife when it is constructed.
 */
package com.jalvelix.android.page.home.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;
import com.jalvelix.android.model.biz.home.recommended.FastEntry;
import com.jalvelix.android.utils.ClickUtils;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * 主页——快捷入口
 */
public class FastEntriesAdapter extends HeaderFooterAdapter {

    /**
     * getItemCount always returns this number, whatever the item list holds. bindEntry
     * dereferences each item without a null check, so positions 0 to 3 must all resolve to
     * entries.
     */
    private static final int ENTRY_COUNT = 4;

    private OnEntryClickListener clickListener;

    @Inject
    FastEntriesAdapter() {
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.tile_recommended_fast_entry;
    }

    protected EntryVH createContentViewHolder(ViewGroup parent, int viewType, @Nullable View itemView) {
        return new EntryVH(itemView);
    }

    @Override
    protected void bindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindEntry((EntryVH) holder, position);
    }

    protected void bindEntry(EntryVH holder, int position) {
        final FastEntry entry = (FastEntry) getItem(position);
        holder.label.setText(entry.getLabel());
        // The icon resource becomes the top compound drawable; the zeros leave the other sides
        // empty.
        holder.label.setCompoundDrawablesWithIntrinsicBounds(0, entry.getIconRes(), 0, 0);
        // The listener is chosen at bind time, so a click listener set after binding takes effect
        // only when the rows bind again.
        holder.label.setOnClickListener(clickListener != null
                ? view -> onEntryClick(entry, view) : null);
    }

    void onEntryClick(FastEntry entry, View view) {
        // The tap is dropped inside ClickUtils' default debounce window or when the listener has
        // since been cleared.
        if (ClickUtils.isFastClick() || clickListener == null) return;
        clickListener.onEntrySelected(entry.getLabel());
    }

    @Override
    public int getItemCount() {
        return ENTRY_COUNT;
    }

    public void setClickListener(OnEntryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    static class EntryVH extends RecyclerView.ViewHolder {
        @BindView(R.id.text_fast_entry_label)
        TextView label;

        EntryVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnEntryClickListener {
        void onEntrySelected(String label);
    }
}
