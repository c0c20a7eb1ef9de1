/*
 * Implements a horizontal pager in which the page sitting in the centred slot is shown at full
 * size and its neighbours are shrunk toward 90 percent. A scroll listener recomputes every visible
 * child's scale from its left edge during each scroll. A layout-change listener then forces the
 * side pages to 0.9 after layout, when no scroll has yet produced a scale. Both listeners write
 * the same scaleX and scaleY properties of the child views.
 */
package com.jalvelix.android.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.jalvelix.android.internal.layout.LayoutManagers;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

/**
 * 水平滚动ViewPager，支持三个布局的滚动
 */
public class HorizontalOffsetRecyclerView extends RecyclerViewPager {

    public HorizontalOffsetRecyclerView(Context context) {
        this(context, null);
    }

    public HorizontalOffsetRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalOffsetRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Uses a horizontal, non-reversed linear layout manager, so children are ordered left to
        // right by adapter position.
        setLayoutManager(LayoutManagers.orientedLinear(LinearLayoutManager.HORIZONTAL, false).createLayoutManager(context));
        setHasFixedSize(true);
        setLongClickable(true);
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With no children, getChildAt(0) below would return null, so the listener stops
                // here.
                int childCount = getChildCount();
                if (childCount == 0) {
                    return;
                }
                int childWidth = getChildAt(0).getWidth();
                // Every child is assumed to be as wide as the first. horizontalSpace is the left
                // edge of a centred child: a width of 1080 and child width of 900 give 90.
                int horizontalSpace = (getWidth() - childWidth) / 2;
                for (int i = 0; i < childCount; i++) {
                    View view = recyclerView.getChildAt(i);
                    float positionPercent;
                    if (view.getLeft() <= horizontalSpace) {
                        if (view.getLeft() >= (horizontalSpace - view.getWidth())) {
                            // The fraction of a child width the child has moved left of the centre
                            // slot runs from 0 to 1, and the scale falls from 1.0 toward 0.9. With
                            // left = -360 in the example above, (90 + 360) / 900 = 0.5 gives a
                            // scale of 0.95.
                            positionPercent = 1.0f * (horizontalSpace - view.getLeft()) / view.getWidth();
                        } else {
                            // A child more than one width left of centre is clamped to the
                            // smallest scale, 0.9.
                            positionPercent = 1;
                        }
                        view.setScaleY(1 - positionPercent * 0.1f);
                        view.setScaleX(1 - positionPercent * 0.1f);
                    } else {
                        if (view.getLeft() <= recyclerView.getWidth() - horizontalSpace) {
                            // Width minus horizontalSpace is the centred slot's right edge, 990 in
                            // the example. At left = 90 the fraction is 1 and the scale is 1.0. At
                            // left = 540 it is 0.5, giving 0.95. At left = 990 the scale is 0.9.
                            positionPercent = 1.0f * (recyclerView.getWidth() - horizontalSpace - view.getLeft()) / view.getWidth();
                        } else {
                            positionPercent = 0;
                        }
                        view.setScaleY(0.9f + positionPercent * 0.1f);
                        view.setScaleX(0.9f + positionPercent * 0.1f);
                    }
                }
            }
        });
        // After layout, no scroll may have run yet, so the side pages are shrunk here directly.
        addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // With fewer than three children, a non-null child 1 means exactly two are shown. At
            // position 0 the neighbour is child 1 on the right; otherwise it is child 0 on the
            // left.
            if (getChildCount() < 3) {
                if (getChildAt(1) != null) {
                    if (getCurrentPosition() == 0) {
                        View sidePage = getChildAt(1);
                        sidePage.setScaleY(0.9f);
                        sidePage.setScaleX(0.9f);
                    } else {
                        View sidePage = getChildAt(0);
                        sidePage.setScaleY(0.9f);
                        sidePage.setScaleX(0.9f);
                    }
                }
            } else {
                // With three or more children, child 1 is taken as the centred page, and children
                // 0 and 2 are shrunk.
                if (getChildAt(0) != null) {
                    View sidePage = getChildAt(0);
                    sidePage.setScaleY(0.9f);
                    sidePage.setScaleX(0.9f);
                }
                if (getChildAt(2) != null) {
                    View sidePage = getChildAt(2);
                    sidePage.setScaleY(0.9f);
                    sidePage.setScaleX(0.9f);
                }
            }
        });
    }

}
