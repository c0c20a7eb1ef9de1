/*
 * Holder that leaves the item view's background untouched, because onFillInBackground returns
 * false and the base constructor skips both branches.
 */
package com.jalvelix.android.widget.list;

import android.view.View;

public class RecyclerViewHolderClear extends RecyclerViewHolder {

    public RecyclerViewHolderClear(View itemView) {
        super(itemView);
    }

    @Override
    protected boolean onFillInBackground() {
        return false;
    }

    @Override
    protected int getCommonItemBgColor() {
        return 0;
    }

}
