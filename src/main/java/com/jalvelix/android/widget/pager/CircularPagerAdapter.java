package com.jalvelix.android.widget.pager;

import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter whose pages loop: with more than one item it has one extra page at each end,
 * a copy of the last item before the first and a copy of the first after the last, so that a
 * pager can jump from a copy to the real page without the user seeing it (see
 * {@link #isLoopPage} and {@link #toItemIndex}). With size 3 the pager positions 0 to 4 show
 * items 2, 0, 1, 2, 0. Subclasses create and drop the page of an item index, told whether it
 * is one of the two copies.
 */
public abstract class CircularPagerAdapter<T> extends PagerAdapter {

    protected final List<T> mSource = new ArrayList<>();

    @Nullable
    private View.OnClickListener onBannerClickListener;

    /**
     * The page object of item index position (a View added to container), null for none.
     *
     * @param isLoop true for the copy pages at either end
     */
    public abstract Object instantiatePageItem(ViewGroup container, int position, boolean isLoop);

    /**
     * Drops the page object of item index position from container.
     */
    public abstract void destroyPageItem(ViewGroup container, int position, Object object);

    /**
     * Replaces the items; call notifyDataSetChanged afterwards.
     */
    public void setSource(@Nullable List<T> source) {
        mSource.clear();
        if (source != null) {
            mSource.addAll(source);
        }
    }

    /**
     * Same as {@link #setSource}.
     */
    public void setItems(@Nullable List<T> items) {
        setSource(items);
    }

    /**
     * Drops the items; call notifyDataSetChanged afterwards.
     */
    public void clear() {
        mSource.clear();
    }

    /**
     * Set on each page view when it is created; null for none.
     */
    public void setOnBannerClickListener(@Nullable View.OnClickListener listener) {
        this.onBannerClickListener = listener;
    }

    /**
     * Number of items, without the copies.
     */
    public int getItemCount() {
        return mSource.size();
    }

    /**
     * The item at item index position, null when there is none.
     */
    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mSource.size() ? mSource.get(position) : null;
    }

    /**
     * Pager pages: the items plus the two copies when there is more than one item.
     */
    @Override
    public int getCount() {
        int size = mSource.size();
        return size > 1 ? size + 2 : size;
    }

    /**
     * True for the copy pages at either end.
     */
    public boolean isLoopPage(int pagerPosition) {
        int size = mSource.size();
        return size > 1 && (pagerPosition == 0 || pagerPosition == size + 1);
    }

    /**
     * The item index shown at a pager position.
     */
    public int toItemIndex(int pagerPosition) {
        int size = mSource.size();
        if (size <= 1) {
            return pagerPosition;
        }
        if (pagerPosition == 0) {
            return size - 1;
        }
        if (pagerPosition == size + 1) {
            return 0;
        }
        return pagerPosition - 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object page = instantiatePageItem(container, toItemIndex(position), isLoopPage(position));
        if (onBannerClickListener != null && page instanceof View) {
            ((View) page).setOnClickListener(onBannerClickListener);
        }
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object != null) {
            destroyPageItem(container, toItemIndex(position), object);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
