/*
 * Draws a rounded progress bar inside the view's padding. setProgress clamps and stores a
 * percentage and asks for a redraw; onDraw paints the full track, then a second rounded rectangle
 * whose right edge is scaled by that percentage.
 */
package com.jalvelix.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import me.jalvelix.android.R;

/**
 * Flat horizontal bar with rounded ends showing a percentage: a light track and the app's
 * accent colour over the part done.
 */
public class HorizontalProgressBar extends View {

    private static final int MAX = 100;
    private static final int TRACK_COLOR = 0xFFEEEEEE;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(TRACK_COLOR);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    /**
     * The percentage done, kept within 0 to 100.
     */
    public void setProgress(int progress) {
        // Clamping turns 150 into 100 and -5 into 0, so onDraw never draws past the track.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Padding that takes all of the width or height leaves nothing to draw.
        if (right <= left || bottom <= top) {
            return;
        }
        // Using half the height as the corner radius makes both ends fully round.
        float radius = (bottom - top) / 2f;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        if (progress > 0) {
            // Reuses rect with only its right edge moved: for a 200 px track and progress 30,
            // right becomes left + 60.
            rect.right = left + (right - left) * progress / MAX;
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
