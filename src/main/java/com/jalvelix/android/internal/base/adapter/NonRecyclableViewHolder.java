/*
 * Holds an item view that RecyclerView never recycles, since setIsRecyclable(false) runs on
 * construction.
 */
package com.jalvelix.android.internal.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class NonRecyclableViewHolder extends RecyclerView.ViewHolder {

  public NonRecyclableViewHolder(View itemView) {
    super(itemView);
    setIsRecyclable(false);
  }
}
