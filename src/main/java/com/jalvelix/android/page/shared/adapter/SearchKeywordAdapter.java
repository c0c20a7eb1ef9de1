/*
 * Shows search keywords as plain string rows in a recycler whose header and footer handling comes
 * from the base adapter. Each row has a divider, and a tapped keyword goes to the base adapter's
 * item click listener.
 */
package com.jalvelix.android.page.shared.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.widget.list.RecyclerViewHolderBindAutomatic;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class SearchKeywordAdapter extends HeaderFooterAdapter {

    static class ViewHolder extends RecyclerViewHolderBindAutomatic {

        @BindView(R.id.text_content_search_keyword)
        TextView content;

        @BindView(R.id.line_content_search_data_divider)
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected boolean onFillInBackground() {
            return false;
        }

    }


    @Inject
    SearchKeywordAdapter() {
        // no-op
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_content_search_keyword;
    }

    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType, @Nullable View contentView) {
        return createKeywordViewHolder(parent, viewType, contentView);
    }

    @Override
    protected void bindContentViewHolder(RecyclerView.ViewHolder holder, int index) {
        bindKeywordViewHolder((ViewHolder) holder, index);
    }

    protected ViewHolder createKeywordViewHolder(ViewGroup parent, int viewType, @Nullable View contentView) {
        return new ViewHolder(contentView);
    }

    protected void bindKeywordViewHolder(ViewHolder holder, int index) {
        // Items are cast to String, so the data list must hold only strings; a null item leaves
        // the holder as it was.
        String item = (String) getItem(index);
        if (item == null) {
            return;
        }
        // The handler is chosen when the row is bound, so a row bound while no listener is set
        // gets no click handler.
        holder.content.setOnClickListener(itemClickListener == null ? null
                : v -> handleKeywordClick(item, v));
        holder.content.setText(item);
        // The divider is visible for every data row but the last: with 3 keywords, indexes 0 and 1
        // give true and index 2 gives false.
        ViewHelper.setVisibleOrInvisible(holder.divider, index + 1 < getDataSize());
    }

    void handleKeywordClick(String keyword, View rootView) {
        // Taps flagged by ClickUtils.isFastClick() are dropped, and the listener is checked again
        // since it may have changed after binding.
        if (!ClickUtils.isFastClick() && itemClickListener != null) {
            itemClickListener.onItemClick(keyword);
        }
    }

}
