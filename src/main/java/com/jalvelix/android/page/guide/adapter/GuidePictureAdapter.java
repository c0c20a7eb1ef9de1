/*
 * Pages a caller-supplied list of SimpleDraweeView pictures in a ViewPager and reports a tap on
 * the final picture to an OnLastPictureClickListener. Callers set the pictures and the listener
 * before the pager asks for pages; with no list set, the count is 0.
 */
package com.jalvelix.android.page.guide.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class GuidePictureAdapter extends PagerAdapter {

    private List<SimpleDraweeView> pictures;
    private OnLastPictureClickListener listener;

    GuidePictureAdapter() {}

    /**
     * Leaves the view attached; instantiateItem detaches and re-adds it when the page is needed
     * again.
     */
    @Override public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override public int getCount() {
        return pictures == null ? 0 : pictures.size();
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged, so a new
        // picture list takes effect.
        return POSITION_NONE;
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        View view = pictures.get(position);
        // Removing first matters because the view may still be attached from an earlier call, and
        // addView throws for a child that already has a parent.
        container.removeView(view);
        container.addView(view);

        // Only the last page gets the click handler; with three pictures, that is position 2.
        if (position == getCount() - 1) {
            view.setOnClickListener(this::onPictureClicked);
        }

        return view;
    }

    private void onPictureClicked(View view) {
        if (listener != null) {
            listener.onLastPictureClick();
        }
    }

    public void setListener(OnLastPictureClickListener listener) {
        this.listener = listener;
    }

    public void setPictures(List<SimpleDraweeView> pictures) {
        this.pictures = pictures;
    }
}
