/*
 * Shows course catalogs as rows of the platform two-line list layout, with the title on the first
 * line and the short description on the second. The adapter owns its list. setCatalogs copies the
 * given entries into it and clear empties it, and both refresh the whole view. getCatalogs hands
 * out that same list for direct edits.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvelix.android.model.biz.home.course.Catalog;

import java.util.ArrayList;
import java.util.List;

/**
 * Course catalogs, one two-line row each: the title and the short description.
 */
public class CatalogAdapter extends RecyclerView.Adapter<CatalogAdapter.CatalogVH> {

    static class CatalogVH extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView desc;

        CatalogVH(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            desc = itemView.findViewById(android.R.id.text2);
        }
    }

    /**
     * Final and never replaced, so a reference taken from getCatalogs stays the list this adapter
     * shows across setCatalogs and clear.
     */
    private final List<Catalog> catalogs = new ArrayList<>();

    public CatalogAdapter(Context context) {
    }

    @Override
    public CatalogVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CatalogVH(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(CatalogVH holder, int position) {
        Catalog catalog = catalogs.get(position);
        holder.title.setText(catalog.getTitle());
        holder.desc.setText(catalog.getShortDesc());
    }

    @Override
    public int getItemCount() {
        return catalogs.size();
    }

    /**
     * The adapter's own list: changes to it show after notifyDataSetChanged.
     */
    public List<Catalog> getCatalogs() {
        return catalogs;
    }

    /**
     * A null list acts like an empty one: the rows are cleared and the view is refreshed.
     */
    public void setCatalogs(@Nullable List<Catalog> list) {
        catalogs.clear();
        if (list != null) {
            catalogs.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        catalogs.clear();
        notifyDataSetChanged();
    }
}
