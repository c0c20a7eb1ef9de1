/*
 * Binds point redemption records into the platform two-line layout through ConvertRecyclerAdapter,
 * which hands each row a ViewFinder and its Redeems entry.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.text.format.DateFormat;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.trans.resp.data.home.Redeems;

import javax.inject.Inject;

/**
 * The user's point redemptions, one two-line row each: the reward, then the points spent and the
 * date.
 */
public class RecordAdapter extends ConvertRecyclerAdapter<Redeems> {

    @Inject
    RecordAdapter(@ContextQualifier("Activity") Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        // Every view type uses this same layout.
        return android.R.layout.simple_list_item_2;
    }

    @Override
    public void onBindViewHolder(ViewFinder holder, Redeems redeems, int position) {
        if (redeems == null) {
            // A null entry leaves the row's text as it was.
            return;
        }
        holder.getTextView(android.R.id.text1).setText(redeems.getName());
        // The second line holds a minus sign, the points with a fixed label, two spaces, and the
        // creation date as year-month-day. A record of 50 points starts the line with "-50".
        holder.getTextView(android.R.id.text2).setText(String.format("-%d积分  %s", redeems.getPoints(),
                DateFormat.format("yyyy-MM-dd", redeems.getCreateTime())));
    }
}
