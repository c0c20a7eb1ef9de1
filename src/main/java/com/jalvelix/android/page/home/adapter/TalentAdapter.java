/*
 * Shows talents by name only, in single-line platform rows. getTalents exposes the adapter's own
 * list, and changes made through it show on the next notify call. release empties that list.
 */
package com.jalvelix.android.page.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvelix.android.model.biz.home.recommended.TalentInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Talents of the home tab in a horizontal row: one name each. The list it shows is handed out by
 * getTalents and filled by whoever holds it.
 */
public class TalentAdapter extends RecyclerView.Adapter<TalentAdapter.TalentVH> {

    static class TalentVH extends RecyclerView.ViewHolder {

        final TextView name;

        TalentVH(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }

    /**
     * Final and never replaced, so a reference taken from getTalents stays the list this adapter
     * shows.
     */
    private final List<TalentInfo> talents = new ArrayList<>();

    @Inject
    public TalentAdapter() {
    }

    @Override
    public TalentVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TalentVH(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(TalentVH holder, int position) {
        // Only the name is bound; no click listener is attached.
        holder.name.setText(talents.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return talents.size();
    }

    public List<TalentInfo> getTalents() {
        return talents;
    }

    public void release() {
        // Empties the same list that getTalents hands out.
        talents.clear();
    }
}
