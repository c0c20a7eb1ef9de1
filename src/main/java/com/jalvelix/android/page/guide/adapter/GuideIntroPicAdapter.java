package com.jalvelix.android.page.guide.adapter;

import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.android.utils.crash.OnContentExposureListener;

import java.util.List;

/**
 * Pages of the usage guide: fixed views supplied through setData, shown one per page.
 */
public class GuideIntroPicAdapter extends PagerAdapter {

    private List<? extends View> pages;
    private OnContentExposureListener<Integer> exposureListener;
    private int exposedPosition = -1;

    GuideIntroPicAdapter() {}

    /**
     * Empty: pages are not removed here, because instantiateItem detaches and re-adds each view
     * itself.
     */
    @Override public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override public int getCount() {
        // Before setData is called there are zero pages.
        return pages == null ? 0 : pages.size();
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page.
        return POSITION_NONE;
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        View view = pages.get(position);
        // Removing first keeps addView from rejecting a view this container already holds.
        container.removeView(view);
        container.addView(view);
        return view;
    }

    /**
     * Reports each page once when it becomes the current one; the same page again is not
     * reported twice in a row.
     */
    @Override public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (position != exposedPosition) {
            exposedPosition = position;
            if (exposureListener != null) {
                exposureListener.onExposure(position);
            }
        }
    }

    /**
     * null stops the reports.
     */
    public void setExposureListener(@Nullable OnContentExposureListener<Integer> listener) {
        this.exposureListener = listener;
    }

    public void setData(List<? extends View> pages) {
        this.pages = pages;
    }
}
