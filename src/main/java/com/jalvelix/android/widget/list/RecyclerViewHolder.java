/*
 * Base view holder that gives its item view a background when it is constructed. It uses the
 * drawable from getBackgroundRes when that is non-zero, and otherwise the colour from
 * getCommonItemBgColor. Nothing is applied when onFillInBackground returns false. Subclasses
 * control this by overriding those three hooks. The asSingleView, asTopView and asBottomView
 * methods later overwrite the background with other drawables.
 */
package com.jalvelix.android.widget.list;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.jalvelix.android.R;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_ITEM_TOP = 0x49;
    public static final int VIEW_ITEM_BOTTOM = 0x6e;
    public static final int VIEW_ITEM_SINGLE = 0x1b2;

    /**
     * Wraps a view in a FrameLayout that matches the parent's width and wraps its content's
     * height. The view must not already have a parent, because addView throws in that case.
     */
    public static FrameLayout assembleContainerView(View wrapView) {
        FrameLayout container = new FrameLayout(wrapView.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        container.addView(wrapView);
        return container;
    }

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        // The hooks run from the base constructor, before a subclass's own fields are assigned, so
        // overrides cannot rely on those fields.
        if (onFillInBackground()) {
            int bgRes = getBackgroundRes();
            if (0 != bgRes) {
                itemView.setBackgroundResource(bgRes);
            } else {
                itemView.setBackgroundColor(getCommonItemBgColor());
            }
        }
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * Each of these replaces whatever background the constructor set.
     */
    protected void asSingleView() {
        itemView.setBackgroundResource(R.drawable.bg_rect_white_corner);
    }

    protected void asTopView() {
        itemView.setBackgroundResource(R.drawable.bg_rect_white_corner_top);
    }

    protected void asBottomView() {
        itemView.setBackgroundResource(R.drawable.bg_rect_white_corner_bottom);
    }

    @DrawableRes
    protected int getBackgroundRes() {
        return 0;
    }

    @ColorInt
    protected int getCommonItemBgColor() {
        // -1 is 0xFFFFFFFF as an ARGB colour int, which is opaque white.
        return -1;
    }

    protected boolean onFillInBackground() {
        return true;
    }
}
