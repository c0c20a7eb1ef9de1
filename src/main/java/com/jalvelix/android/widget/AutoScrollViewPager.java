package com.jalvelix.android.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jalvelix.android.widget.pager.CircularPagerAdapter;

/**
 * ViewPager of banners that turns to the next page by itself every {@link #setInterval
 * interval} while auto scroll is on, and pauses while the user touches it. After the last
 * page it goes back to the first, smoothly when border animation is on. With a
 * {@link CircularPagerAdapter} the pages loop: on arriving at one of its copy pages the pager
 * jumps, unseen, to the real page the copy shows.
 */
public class AutoScrollViewPager extends ViewPager {

    public static final long DEFAULT_INTERVAL = 3000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = this::scrollOnce;
    /**
     * After the items of a looping adapter change, moves off a copy page.
     */
    private final DataSetObserver loopObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            post(AutoScrollViewPager.this::leaveLoopPage);
        }
    };

    private long interval = DEFAULT_INTERVAL;
    private boolean borderAnimation = true;
    private boolean autoScroll;
    private boolean touching;

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE) {
                    leaveLoopPage();
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        PagerAdapter old = getAdapter();
        if (old instanceof CircularPagerAdapter) {
            old.unregisterDataSetObserver(loopObserver);
        }
        super.setAdapter(adapter);
        if (adapter instanceof CircularPagerAdapter) {
            adapter.registerDataSetObserver(loopObserver);
            leaveLoopPage();
        }
    }

    /**
     * Time between two turns, in ms.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * Whether going back from the last page to the first is animated.
     */
    public void setBorderAnimation(boolean borderAnimation) {
        this.borderAnimation = borderAnimation;
    }

    /**
     * Starts turning pages, the first turn after one interval.
     */
    public void startAutoScroll() {
        startAutoScroll((int) interval);
    }

    /**
     * Starts turning pages, the first turn after delay ms and the next ones every interval.
     */
    public void startAutoScroll(int delay) {
        autoScroll = true;
        schedule(delay);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    private void schedule(long delay) {
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, delay);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        if (!autoScroll || adapter == null) {
            return;
        }
        int count = adapter.getCount();
        if (count > 1 && !touching) {
            int next = getCurrentItem() + 1;
            if (next >= count) {
                setCurrentItem(0, borderAnimation);
            } else {
                setCurrentItem(next, true);
            }
        }
        schedule(interval);
    }

    /**
     * On a copy page of a looping adapter, jumps without animation to the real page.
     */
    private void leaveLoopPage() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof CircularPagerAdapter) {
            CircularPagerAdapter<?> circular = (CircularPagerAdapter<?>) adapter;
            int current = getCurrentItem();
            if (circular.isLoopPage(current)) {
                setCurrentItem(circular.toItemIndex(current) + 1, false);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            if (autoScroll) {
                schedule(interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            schedule(interval);
        }
    }
}
