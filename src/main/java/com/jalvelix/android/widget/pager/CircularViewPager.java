package com.jalvelix.android.widget.pager;

import android.content.Context;
import android.util.AttributeSet;

import com.jalvelix.android.widget.AutoScrollViewPager;

/**
 * Auto-scrolling pager of a {@link CircularPagerAdapter}: its pages loop (see
 * {@link AutoScrollViewPager}).
 */
public class CircularViewPager extends AutoScrollViewPager {

    public CircularViewPager(Context context) {
        super(context);
    }

    public CircularViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
