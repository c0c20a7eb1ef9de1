/*
 * Banner header for the home list: it inflates an auto-scrolling pager with a circle indicator,
 * sizes the banner box from the screen width, and relays page changes, banner clicks and
 * fast-entry clicks to one BannerSelectListener. Calls must come in order, construct, then setup
 * with an ImageBannerAdapter, then setBanners, because setBanners and the page and click callbacks
 * cast the pager's adapter to ImageBannerAdapter.
 */
package com.jalvelix.android.page.home.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvelix.android.model.biz.common.BannerEntry;
import com.jalvelix.android.page.home.adapter.FastEntriesAdapter;
import com.jalvelix.android.page.home.adapter.ImageBannerAdapter;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.widget.AutoScrollViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

import me.jalvelix.android.R;

/**
 * Simple header for recommended adapter
 *
 */

public class RecommendedHeader extends FrameLayout implements FastEntriesAdapter.OnEntryClickListener {


    /**
     * Value 7000, given to the pager once in initViews and again each time setBanners restarts
     * scrolling.
     */
    private static final long AUTO_SCROLL_INTERVAL = 7 * 1000;


    /**
     * Receives banner and entry events; each method gets the action string of the item involved.
     */
    public interface BannerSelectListener {

        void onBannerPageSelected(int position, String action);

        void onBannerClicked(int currentItem, String action);

        void onEntryClicked(String action);

    }

    @BindView(R.id.banner_pager)
    AutoScrollViewPager mBannerPager;
    @BindView(R.id.indicator)
    CirclePageIndicator mBannerIndicator;
    @BindView(R.id.container_banner)
    ViewGroup mBannerContainer;

    /**
     * Optional; while null every callback is skipped, and clearOnEntrySelectListener sets it back
     * to null.
     */
    private BannerSelectListener mListener;

    public RecommendedHeader(Context context) {
        this(context, null);
    }

    public RecommendedHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendedHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public RecommendedHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        // Inflation and binding must come first, because the sizing below reads mBannerContainer.
        ButterKnife.bind(this, inflate(getContext(), R.layout.section_main_home_banner, this));
        Context context = getContext();
        int cardShadowMargin = ResUtils.getDimenPixelSize(context, R.dimen.card_shadow_margin);
        int cardInnerMargin = ResUtils.getDimenPixelSize(context, R.dimen.activity_horizontal_margin);
        int containerMargin = cardInnerMargin + cardShadowMargin;
        // Width is the screen width minus the combined margin on both sides (the shift doubles
        // it); height is width / 1.875, a 15:8 box. Example: screen 1080 with margins 8 and 32
        // gives 40, width 1000, height 533.
        int bannerWidth = (int) DisplayUtils.getConfigScreenWidth(getContext()) - (containerMargin << 1);
        mBannerContainer.getLayoutParams().height = (int) (bannerWidth / 1.875f);
        mBannerPager.setBorderAnimation(true);
        mBannerPager.setInterval(AUTO_SCROLL_INTERVAL);
    }

    /**
     * Call once before setBanners: the adapter becomes the pager's, its click listener routes to
     * this header, and the indicator is attached to the pager.
     */
    public void setup(@NonNull ImageBannerAdapter adapter) {
        mBannerPager.setAdapter(adapter);
        adapter.setClickListener(RecommendedHeaderClickListener.create(this));

        mBannerIndicator.setViewPager(mBannerPager);
        // Registered on the indicator after setViewPager; the action is read from the pager's
        // current adapter at the selected position.
        mBannerIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mListener != null) {
                    String action = ((ImageBannerAdapter) mBannerPager.getAdapter()).getBanner(position).getAction();
                    mListener.onBannerPageSelected(position, action);
                }
            }
        });
    }

    /**
     * The view argument is not used; the banner reported is the one on the pager's current page.
     */
    final void handleViewClick(View view) {
        notifyBannerClicked();
    }

    /**
     * A null or empty list is ignored, so old banners and scroll state remain. Otherwise the
     * adapter is cleared and refilled; two or more banners show the indicator and restart auto
     * scroll, while a single banner stops scrolling and hides the indicator.
     */
    public void setBanners(List<BannerEntry> banners) {
        if (null != banners && !banners.isEmpty()) {
            ImageBannerAdapter adapter = (ImageBannerAdapter) mBannerPager.getAdapter();
            adapter.clear();
            adapter.setBanners(getContext(), banners);
            adapter.notifyDataSetChanged();
            if (banners.size() > 1) {
                mBannerIndicator.setVisibility(VISIBLE);
                mBannerPager.startAutoScroll((int) AUTO_SCROLL_INTERVAL);
            } else {
                mBannerPager.stopAutoScroll();
                mBannerIndicator.setVisibility(GONE);
            }
        }
    }


    public void setOnEntrySelectListener(BannerSelectListener l) {
        mListener = l;
    }

    public void clearOnEntrySelectListener() {
        mListener = null;
    }

    /**
     * Starts or stops paging only; the indicator keeps the visibility setBanners gave it.
     */
    public void setAutoScrollEnabled(boolean enable) {
        if (enable) {
            mBannerPager.startAutoScroll();
        } else {
            mBannerPager.stopAutoScroll();
        }
    }

    /**
     * Implements FastEntriesAdapter.OnEntryClickListener by passing the action on as
     * onEntryClicked.
     */
    @Override
    public void onEntrySelected(String action) {
        if (mListener != null) {
            mListener.onEntryClicked(action);
        }
    }

    /**
     * Nothing is reported when the adapter returns no banner for the current index or no listener
     * is set.
     */
    private void notifyBannerClicked() {
        int currentItem = mBannerPager.getCurrentItem();
        BannerEntry banner = ((ImageBannerAdapter) mBannerPager.getAdapter()).getBanner(currentItem);
        if (null != banner && mListener != null) {
            mListener.onBannerClicked(currentItem, banner.getAction());
        }
    }
}
