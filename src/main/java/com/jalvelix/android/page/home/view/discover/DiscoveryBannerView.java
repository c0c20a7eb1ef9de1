/*
 * Banner carousel: a CircularViewPager shows BannerEntry images from an ImageBannerAdapter, and a
 * SimpleIndicatorView marks the current banner. setBanners sizes the indicator, reloads the
 * adapter, turns auto-scroll and the indicator on only when there is more than one entry, then
 * posts a refresh runnable. Page changes and previous-click events convert pager positions into
 * banner indexes and report them to an optional BannerEntryListener.
 */
package com.jalvelix.android.page.home.view.discover;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jalvelix.android.model.biz.common.BannerEntry;
import com.jalvelix.android.page.home.adapter.ImageBannerAdapter;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.widget.BaseFrameView;
import com.jalvelix.android.widget.SimpleIndicatorView;
import com.jalvelix.android.widget.pager.CircularViewPager;

import java.util.List;

import me.jalvelix.android.R;

/**
 * Discovery Banner Layout
 */
public class DiscoveryBannerView extends BaseFrameView {

    private static final String TAG = "DiscoveryBannerView";
    /**
     * Passed to setInterval in initView; setBanners passes the same 7000 as a literal to
     * startAutoScroll.
     */
    private static final long AUTO_SCROLL_INTERVAL = 7000;

    private ImageBannerAdapter adapter;

    @BindView(R.id.banner_pager) CircularViewPager  mBannerPager;
    @BindView(R.id.indicator)    SimpleIndicatorView     mBannerIndicator;
    @BindView(R.id.container_banner) ViewGroup mBannerContainer;

    private BannerEntryListener listener;

    public DiscoveryBannerView(Context context) {
        super(context);
    }

    public DiscoveryBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoveryBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.section_main_home_banner;
    }

    @Override
    protected void initView(Context context) {
        // The height follows the screen width at a 2.42 ratio, and the cast truncates: a width of
        // 1080 gives 446.28, so 446.
        mBannerContainer.getLayoutParams().height = (int)(DisplayUtils.getConfigScreenWidth(getContext()) / 2.42f);
        mBannerPager.setInterval(AUTO_SCROLL_INTERVAL);
        adapter = new ImageBannerAdapter();
        mBannerPager.setAdapter(adapter);
        adapter.setClickListener(BannerClickListener.create(this));

        mBannerPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                // map the circular pager position to the real banner index
                int size = mBannerIndicator.pageSize();
                int indexIndicator;
                // Pager positions run from 0 to size+1. Position 0 maps to the last banner, size+1
                // to the first, and any other position p to p-1. With 3 banners, 0→2, 4→0 and 2→1.
                if (position == 0)
                    indexIndicator = size-1;
                else if (position == size+1)
                    indexIndicator = 0;
                else
                    indexIndicator = position = position-1;
                Log.d(TAG, "onPageSelected: " + position + ", " + indexIndicator);
                mBannerIndicator.indexIndicator(indexIndicator);
                // In the middle branch position was also lowered by one, so this test only fails
                // at size+1. With 3 banners, reaching pager position 4 moves the indicator to 0
                // but sends no callback.
                if (position >= 0 && position <= size) {
                    if (listener != null)
                        listener.onBannerSelected(indexIndicator, adapter.getBanner(indexIndicator).getAction());
                }
            }
        });
    }

    private void onPreviousClick(View view) {
        selectPrevious();
    }

    public void setBanners(List<BannerEntry> bannerEntries) {
        // Null or empty input returns early, which leaves the banners already shown in place.
        if (bannerEntries == null || bannerEntries.isEmpty()) {
            return;
        }
        mBannerIndicator.setupIndicator(bannerEntries.size());
        adapter.clear();
        adapter.setBanners(getContext(), bannerEntries);
        adapter.notifyDataSetChanged();
        // A single banner gets no auto-scroll and no indicator.
        if (bannerEntries.size() > 1) {
            mBannerPager.startAutoScroll(7000);
            mBannerIndicator.setVisibility(VISIBLE);
        } else {
            mBannerPager.stopAutoScroll();
            mBannerIndicator.setVisibility(GONE);
        }
        mBannerPager.post(BannerRefreshRunnable.create(this));
    }

    final void resetPosition() {
        // Under the mapping above, pager item 1 is banner index 0.
        mBannerPager.setCurrentItem(1);
    }

    public void setOnEntrySelectListener(BannerEntryListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    public void setAutoScroll(boolean start) {
        if (start) {
            // Unlike setBanners, this calls startAutoScroll with no interval argument.
            mBannerPager.startAutoScroll();
        } else {
            mBannerPager.stopAutoScroll();
        }
    }

    /**
     * Despite its name, this reports the banner at the current item, using the same mapping as
     * onPageSelected: with a count of 3, current 2 gives index 1. Fast repeat clicks, as judged by
     * ClickUtils.isFastClick, are dropped.
     */
    private void selectPrevious() {
        if (!ClickUtils.isFastClick()) {
            int current = mBannerPager.getCurrentItem();
            int position;
            int count = mBannerIndicator.pageSize();
            if (current == 0)
                position = count-1;
            else if (current == count+1)
                position = 0;
            else
                position = current-1;
            BannerEntry entry = adapter.getBanner(position);
            // The callback fires only when the adapter returns an entry for the index and a
            // listener is set.
            if (entry != null && listener != null)
                listener.onPreviousBanner(position, entry.getAction());
        }
    }

    /**
     * Static entry point that lets other classes in this package route a click into the private
     * onPreviousClick.
     */
    static void handleBannerClick(DiscoveryBannerView view, View clickedView) {
        view.onPreviousClick(clickedView);
    }

    /**
     * onBannerSelected is fired on page changes; onPreviousBanner is fired from clicks through
     * selectPrevious.
     */
    public interface BannerEntryListener {

        void onBannerSelected(int position, String action);

        void onPreviousBanner(int position, String action);

    }

}
