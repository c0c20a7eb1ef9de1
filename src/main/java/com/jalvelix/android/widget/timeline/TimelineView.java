package com.jalvelix.android.widget.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.jalvelix.android.utils.ClickUtils;

/**
 * One row of a vertical timeline: a marker in the middle, a line above it (the start line) and
 * a line below it (the end line). The first row has no start line, the last no end line, and
 * a single row neither (see {@link #getTimeLineViewType}).
 */
public class TimelineView extends View {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_START = 1;
    public static final int TYPE_END = 2;
    public static final int TYPE_ONLY_ONE = 3;

    private final Paint startPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint endPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int lineWidth;
    @Nullable
    private Drawable marker;
    private int markerSize;
    private boolean showStartLine = true;
    private boolean showEndLine = true;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lineWidth = ClickUtils.dpToPx(context, 1);
        markerSize = ClickUtils.dpToPx(context, 20);
        startPaint.setColor(0xFFCCCCCC);
        endPaint.setColor(0xFFCCCCCC);
    }

    /**
     * The type of the row at position of total rows.
     */
    public static int getTimeLineViewType(int position, int total) {
        if (total == 1) {
            return TYPE_ONLY_ONE;
        } else if (position == 0) {
            return TYPE_START;
        } else if (position == total - 1) {
            return TYPE_END;
        }
        return TYPE_NORMAL;
    }

    /**
     * Shows the lines the row type has.
     */
    public void initLine(int viewType) {
        showStartLine = viewType != TYPE_START && viewType != TYPE_ONLY_ONE;
        showEndLine = viewType != TYPE_END && viewType != TYPE_ONLY_ONE;
        invalidate();
    }

    /**
     * Colour of the line above the marker; the type decides whether it shows.
     */
    public void setStartLine(int color, int viewType) {
        startPaint.setColor(color);
        initLine(viewType);
    }

    /**
     * Colour of the line below the marker; the type decides whether it shows.
     */
    public void setEndLine(int color, int viewType) {
        endPaint.setColor(color);
        initLine(viewType);
    }

    public void setMarker(@Nullable Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    /**
     * Side of the marker, px.
     */
    public void setMarkerSize(int markerSize) {
        this.markerSize = markerSize;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(markerSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(markerSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = markerSize / 2f;
        float lineHalf = lineWidth / 2f;
        if (showStartLine) {
            canvas.drawRect(cx - lineHalf, 0, cx + lineHalf, cy - half, startPaint);
        }
        if (showEndLine) {
            canvas.drawRect(cx - lineHalf, cy + half, cx + lineHalf, getHeight(), endPaint);
        }
        if (marker != null) {
            marker.setBounds((int) (cx - half), (int) (cy - half), (int) (cx + half), (int) (cy + half));
            marker.draw(canvas);
        }
    }
}
