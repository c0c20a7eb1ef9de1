/*
 * Shows recommended catalogs as single-line rows holding the title. The adapter owns the list.
 * setCatalogs and its alias setItems replace it and refresh the whole view. appendCatalogs adds to
 * its end with a range insert. getCatalogs and getItems both return that same live list. Taps are
 * filtered for fast double clicks and passed to an AdapterView-style listener.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalvelix.android.model.biz.home.recommended.Catalog;
import com.jalvelix.android.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommended catalogs, one title per row. A tap goes to the item click listener with the row's
 * position in the list that shows it.
 */
public class RecommendedCatalogAdapter extends RecyclerView.Adapter<RecommendedCatalogAdapter.CatalogVH> {

    static class CatalogVH extends RecyclerView.ViewHolder {

        final TextView title;

        CatalogVH(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }

    private final List<Catalog> catalogs = new ArrayList<>();
    @Nullable private AdapterView.OnItemClickListener itemClickListener;

    public RecommendedCatalogAdapter(Context context) {
    }

    @Override
    public CatalogVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CatalogVH(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(final CatalogVH holder, int position) {
        Catalog catalog = catalogs.get(position);
        holder.title.setText(catalog.getTitle());
        holder.itemView.setOnClickListener(v -> {
            if (!ClickUtils.isFastDoubleClick() && itemClickListener != null) {
                // No AdapterView exists here, so the parent argument is null. The position is the
                // layout position at tap time. The id stays RecyclerView.NO_ID unless stable ids
                // are turned on, as getItemId is not overridden.
                itemClickListener.onItemClick(null, v, holder.getLayoutPosition(), holder.getItemId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return catalogs.size();
    }

    public Object getItem(int position) {
        // Returns null for a position outside the list, such as -1, instead of throwing.
        return position >= 0 && position < catalogs.size() ? catalogs.get(position) : null;
    }

    /**
     * The adapter's own list: changes to it show after notifyDataSetChanged.
     */
    public List<Catalog> getCatalogs() {
        return catalogs;
    }

    public List<Catalog> getItems() {
        return catalogs;
    }

    public void setCatalogs(@Nullable List<Catalog> list) {
        catalogs.clear();
        if (list != null) {
            catalogs.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setItems(@Nullable List<Catalog> list) {
        // Same as setCatalogs, including the null handling and the full refresh.
        setCatalogs(list);
    }

    public void appendCatalogs(@Nullable List<Catalog> list) {
        // With nothing to add, the list is left as it is and no notification is sent.
        if (list == null || list.isEmpty()) {
            return;
        }
        // The insert starts at the old size. With 10 catalogs and 5 new ones, rows 10 to 14 are
        // announced, so existing rows are not rebound.
        int start = catalogs.size();
        catalogs.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void clear() {
        catalogs.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(@Nullable AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
