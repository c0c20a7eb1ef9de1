/*
 * View holder whose constructor binds the subclass's ButterKnife-annotated fields to views inside
 * itemView.
 */
package com.jalvelix.android.internal.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class ButterKnifeViewHolder extends RecyclerView.ViewHolder {

    public ButterKnifeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
