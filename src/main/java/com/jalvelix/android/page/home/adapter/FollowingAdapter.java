/*
 * Lists followed talents in the platform two-line layout, name on top and title below. It builds
 * on BaseListAdapter, which supplies each row's talent through getItem.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvelix.android.internal.base.adapter.BaseListAdapter;
import com.jalvelix.android.model.biz.talent.TalentInfo;

import javax.inject.Inject;

/**
 * Talents the user follows, one two-line row each: the name and the title.
 */
public class FollowingAdapter extends BaseListAdapter<TalentInfo, FollowingAdapter.TalentVH> {

    static class TalentVH extends RecyclerView.ViewHolder {

        final TextView name;
        final TextView title;

        TalentVH(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
            title = itemView.findViewById(android.R.id.text2);
        }
    }

    @Inject
    public FollowingAdapter(Context context) {
        // The context goes only to the base adapter; this class keeps no reference of its own.
        super(context);
    }

    @Override
    public TalentVH createItemViewHolder(ViewGroup parent, int viewType) {
        return new TalentVH(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void bindItem(TalentVH holder, int position) {
        TalentInfo talent = getItem(position);
        // A null talent leaves both lines empty, rather than showing text from the row's previous
        // talent.
        holder.name.setText(talent != null ? talent.getName() : "");
        holder.title.setText(talent != null ? talent.getTitle() : "");
    }
}
