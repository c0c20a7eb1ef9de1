/*
 * Page-dot indicator. setupIndicator sets the dot count and resets the current dot, which changes
 * the measured width, while indexIndicator only moves the highlight. onMeasure and onDraw both use
 * the dot radius and spacing, and the dots are centred horizontally and vertically in the view.
 */
package com.jalvelix.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.jalvelix.android.utils.ClickUtils;

import me.jalvelix.android.R;

/**
 * Row of dots under a pager, one per page, centred; the dot of the current page is drawn in
 * the accent colour.
 */
public class SimpleIndicatorView extends View {

    private static final int NORMAL_COLOR = 0x66FFFFFF;

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;

    private int pageSize;
    private int index;

    public SimpleIndicatorView(Context context) {
        this(context, null);
    }

    public SimpleIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = ClickUtils.dpToPx(context, 3);
        spacing = ClickUtils.dpToPx(context, 8);
        normalPaint.setColor(NORMAL_COLOR);
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    /**
     * Shows pageSize dots with the first one current.
     */
    public void setupIndicator(int pageSize) {
        // A negative count becomes 0, which draws nothing and measures to just the padding.
        this.pageSize = Math.max(0, pageSize);
        this.index = 0;
        // The width depends on the dot count, so a new layout pass is needed, not only a redraw.
        requestLayout();
        invalidate();
    }

    /**
     * Number of dots.
     */
    public int pageSize() {
        return pageSize;
    }

    /**
     * Makes the dot at index current; an index out of range is ignored.
     */
    public void indexIndicator(int index) {
        if (index >= 0 && index < pageSize) {
            this.index = index;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dot diameters plus the gaps between dots: with a radius of 3, spacing of 8 and 4 pages,
        // 4 x 6 + 3 x 2 = 30.
        int contentWidth = pageSize == 0 ? 0 : (int) (pageSize * 2 * radius + (pageSize - 1) * (spacing - 2 * radius));
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (2 * radius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageSize == 0) {
            return;
        }
        // Centre-to-centre distance, at least one diameter so dots never overlap.
        float step = Math.max(spacing, 2 * radius);
        float total = (pageSize - 1) * step;
        // The centres span total, so starting half of it left of the middle centres the row: in a
        // 30 px wide view with total 24, the first centre is at 3.
        float startX = (getWidth() - total) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < pageSize; i++) {
            canvas.drawCircle(startX + i * step, cy, radius, i == index ? selectedPaint : normalPaint);
        }
    }
}
