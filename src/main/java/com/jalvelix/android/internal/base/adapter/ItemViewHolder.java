/*
 * View holder that creates a ViewFinder for its item view once, at construction, and returns that
 * same instance from getBinding.
 */
package com.jalvelix.android.internal.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    private ViewFinder binding;
    public ItemViewHolder(View itemView) {
        super(itemView);
        this.binding = ViewFinder.of(itemView);
    }
    public ViewFinder getBinding(){
        return binding;
    }

}
