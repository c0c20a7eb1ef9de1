/*
 * Draws one vertical timeline segment: a bar centred horizontally and running the full height, an
 * optional highlighted trace laid over it, and a square marker drawable placed near the top.
 * Styled XML attributes are read once by init into the fields. setDisplayMode replaces the bitmask
 * in mDisplayMode and requests a redraw. onDraw hands off to doDraw, which tests each mask bit on
 * its own and paints the layers in order: track, then trace, then marker. onMeasure asks for a
 * height of the marker size plus vertical padding.
 */
package com.jalvelix.android.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import me.jalvelix.android.R;

public class RadioTimelineView extends View {

    /**
     * Bit flags that are ORed into mDisplayMode; doDraw checks each flag separately, so the
     * presets below are just combinations of them.
     */
    public static final int DISPLAY_MASK_TRACK = 0x01;

    public static final int DISPLAY_MASK_TRACE = 0x02;

    public static final int DISPLAY_MASK_TRACE_FILL = 0x04;

    public static final int DISPLAY_MASK_MARKER = 0x10;

    public static final int DISPLAY_MASK_MARKER_OVERLAP = 0x20;

    public static final int DISPLAY_NONE = 0;

    /**
     * Equals DISPLAY_MASK_TRACK, so only the plain bar is drawn.
     */
    public static final int DISPLAY_TRACK_ONLY = 1;

    public static final int DISPLAY_TRACK_NO_TRACE = DISPLAY_MASK_TRACK | DISPLAY_MASK_MARKER;

    /**
     * Track, partial trace, marker and overlap marker: 0x01|0x02|0x10|0x20 = 0x33.
     */
    public static final int DISPLAY_TRACK_TRACING = DISPLAY_MASK_TRACK | DISPLAY_MASK_TRACE | DISPLAY_MASK_MARKER | DISPLAY_MASK_MARKER_OVERLAP;

    /**
     * Same as DISPLAY_TRACK_TRACING plus the fill bit (0x37), which stretches the trace to the
     * full height.
     */
    public static final int DISPLAY_TRACE_FILL = DISPLAY_MASK_TRACK | DISPLAY_MASK_TRACE | DISPLAY_MASK_TRACE_FILL | DISPLAY_MASK_MARKER | DISPLAY_MASK_MARKER_OVERLAP;

    private Drawable mMarker;

    private Drawable mMarkerOverlap;

    private int mTrackWidth;

    /**
     * Distance in pixels from the view's top to the marker's top edge; it also ends the partial
     * trace.
     */
    private int mMarkerOffset;

    /**
     * Side length of the square marker bounds; it also sets the measured height.
     */
    private int mMarkerSize;

    private int mTrackColor;

    private int mTrackColorOverlap;

    /**
     * init reads this from XML without any check, while setDisplayMode maps unknown values to
     * DISPLAY_TRACK_ONLY.
     */
    private int mDisplayMode;

    private Paint mPaint;

    public RadioTimelineView(Context context) {
        this(context, null);
    }

    public RadioTimelineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadioTimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RadioTimelineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            init(attrs);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width wants padding plus the suggested minimum width, and height wants the marker size
        // plus vertical padding; each is resolved against its spec with no child state.
        setMeasuredDimension(
                resolveSizeAndState(
                        getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth(),
                        widthMeasureSpec, 0),
                resolveSizeAndState(mMarkerSize + getPaddingBottom() + getPaddingTop(),
                        heightMeasureSpec, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        doDraw(canvas);
    }

    /**
     * A negative value is ignored and causes no redraw. A non-negative value that is not one of
     * the five presets falls back to DISPLAY_TRACK_ONLY; for example 0x03 (track+trace) becomes 1.
     */
    public void setDisplayMode(int displayMode) {
        if (displayMode >= 0) {
            switch (displayMode) {
                case DISPLAY_NONE:
                case DISPLAY_TRACE_FILL:
                case DISPLAY_TRACK_NO_TRACE:
                case DISPLAY_TRACK_ONLY:
                case DISPLAY_TRACK_TRACING:
                    mDisplayMode = displayMode;
                    break;
                default:
                    mDisplayMode = DISPLAY_TRACK_ONLY;
                    break;
            }
            invalidate();
        }
    }

    /**
     * Defaults when an attribute is absent: marker offset and size 0, track gray, overlap green,
     * track width 20 px, mode DISPLAY_TRACK_NO_TRACE. The TypedArray is recycled once every value
     * has been read.
     */
    private void init(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RadioTimelineView);
        mMarker = ta.getDrawable(R.styleable.RadioTimelineView_rtlMarker);
        mMarkerOverlap = ta.getDrawable(R.styleable.RadioTimelineView_rtlMarkerOverlap);
        mMarkerOffset = ta.getDimensionPixelSize(R.styleable.RadioTimelineView_rtlMarkerOffset, 0);
        mMarkerSize = ta.getDimensionPixelSize(R.styleable.RadioTimelineView_rtlMarkerSize, 0);
        mTrackColor = ta.getColor(R.styleable.RadioTimelineView_rtlTrackColor, Color.GRAY);
        mTrackColorOverlap = ta.getColor(R.styleable.RadioTimelineView_rtlTrackColorOverlap, Color.GREEN);
        mTrackWidth = ta.getDimensionPixelSize(R.styleable.RadioTimelineView_rtlTrackWidth, 20);
        mDisplayMode = ta.getInt(R.styleable.RadioTimelineView_rtlDisplayMode, DISPLAY_TRACK_NO_TRACE);
        ta.recycle();
        // Shared by every draw pass; doDraw sets its style and colour before each rectangle.
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    /**
     * do draw task
     */
    private void doDraw(Canvas canvas) {
        int cx;
        int cy;
        @SuppressWarnings("UnusedAssignment") int sx;
        @SuppressWarnings("UnusedAssignment") int ex;
        int markerCx;
        int markerCy;
        int markerL;
        int markerR;
        int markerT;
        int markerB;
        cx = getWidth();
        cy = getHeight();
        if ((mDisplayMode & DISPLAY_MASK_TRACK) == DISPLAY_MASK_TRACK) {
            // Centres the bar with integer division; width 100 and track width 20 give sx 40 and
            // ex 60.
            sx = (cx - mTrackWidth) / 2;
            ex = (cx + mTrackWidth) / 2;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mTrackColor);
            canvas.drawRect(sx, 0, ex, cy, mPaint);
            if ((mDisplayMode & DISPLAY_MASK_TRACE) == DISPLAY_MASK_TRACE) {
                // With the fill bit the trace reaches the bottom; without it the trace stops at
                // the marker's top edge.
                int tEy = (mDisplayMode & DISPLAY_MASK_TRACE_FILL) == DISPLAY_MASK_TRACE_FILL ? cy
                                                                                               : mMarkerOffset;
                mPaint.setColor(mTrackColorOverlap);
                // Painted after the gray track, so it covers the upper part of it.
                canvas.drawRect(sx, 0, ex, tEy, mPaint);
            }

        }
        if ((mDisplayMode & DISPLAY_MASK_MARKER) == DISPLAY_MASK_MARKER) {
            // markerCx holds the left edge. With width 100, size 30 and offset 10, the bounds are
            // 35..65 across and 10..40 down.
            markerCx = (cx - mMarkerSize) / 2;
            markerCy = mMarkerOffset;
            markerL = markerCx;
            markerT = markerCy;
            markerR = (cx + mMarkerSize) / 2;
            markerB = markerT + mMarkerSize;
            // The overlap marker needs both its flag and a non-null drawable. Otherwise the plain
            // marker is drawn, when one is set.
            if ((mDisplayMode & DISPLAY_MASK_MARKER_OVERLAP) == DISPLAY_MASK_MARKER_OVERLAP && mMarkerOverlap != null) {
                mMarkerOverlap.setBounds(markerL, markerT, markerR, markerB);
                mMarkerOverlap.draw(canvas);
            } else if (mMarker != null) {
                mMarker.setBounds(markerL, markerT, markerR, markerB);
                mMarker.draw(canvas);
            }
        }
    }

}
