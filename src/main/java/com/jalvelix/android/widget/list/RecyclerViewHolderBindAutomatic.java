/*
 * Binds annotated view fields with ButterKnife after the base constructor has set the background.
 */
package com.jalvelix.android.widget.list;

import android.view.View;

import butterknife.ButterKnife;

public class RecyclerViewHolderBindAutomatic extends RecyclerViewHolder {

    public RecyclerViewHolderBindAutomatic(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
