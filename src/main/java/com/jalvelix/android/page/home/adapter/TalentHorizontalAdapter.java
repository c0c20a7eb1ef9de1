/*
 * Shows recommended talents by name in single-line rows, from an adapter-owned list that setItems
 * fills. Each tap passes a fast double click check and then reaches the AdapterView-style item
 * click listener. That listener can turn the reported position back into a talent with getItem.
 */
package com.jalvelix.android.page.home.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalvelix.android.model.biz.home.recommended.TalentInfo;
import com.jalvelix.android.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Recommended talents in a horizontal row, one name each; a tap goes to the item click listener
 * with the talent's position.
 */
public class TalentHorizontalAdapter extends RecyclerView.Adapter<TalentHorizontalAdapter.TalentVH> {

    static class TalentVH extends RecyclerView.ViewHolder {

        final TextView name;

        TalentVH(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }

    private final List<TalentInfo> talents = new ArrayList<>();
    @Nullable private AdapterView.OnItemClickListener itemClickListener;

    @Inject
    public TalentHorizontalAdapter() {
    }

    @Override
    public TalentVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TalentVH(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(final TalentVH holder, int position) {
        holder.name.setText(talents.get(position).getName());
        // A new listener is set on each bind. It captures the holder, not the position, so the
        // reported position is read when the tap happens.
        holder.itemView.setOnClickListener(v -> {
            if (!ClickUtils.isFastDoubleClick() && itemClickListener != null) {
                // The parent is null because no AdapterView exists. The position is -1 for a row
                // being removed, and getItem turns that into null.
                itemClickListener.onItemClick(null, v, holder.getAdapterPosition(), holder.getItemId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return talents.size();
    }

    public Object getItem(int position) {
        // Bounds-checked: -1, or any position at or past the end, gives null.
        return position >= 0 && position < talents.size() ? talents.get(position) : null;
    }

    public void setItems(@Nullable List<TalentInfo> list) {
        // A null list empties the adapter; otherwise the entries are copied in.
        talents.clear();
        if (list != null) {
            talents.addAll(list);
        }
    }

    public void setOnItemClickListener(@Nullable AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
