/*
 * Draws a fill effect over an image view. Inside an offscreen layer it draws a rectangle from
 * maskTop to the bottom, keeps the mask bitmap only where that rectangle lies using SRC_IN, and
 * then draws an optional merged overlay on top. prepareMask schedules buildMask 100 ms later,
 * which decodes and scales the bitmaps to the view size and works out the starting top from the
 * day. startMaskAnimation then moves the top of the rectangle to 0 and reports when it gets there.
 * releaseBitmaps and hideMask both stop the drawing.
 */
package com.jalvelix.android.page.dashboard.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.jalvelix.android.utils.BitmapUtils;

import java.util.List;

import me.jalvelix.android.R;

public class SignMaskView extends AppCompatImageView {

    public interface OnMaskAnimationListener {
        void onMaskAnimationEnd();
    }

    /**
     * Both are 0 until setMaskSize or buildMask sets them; once positive, buildMask keeps them.
     */
    private int width, height;

    private Rect srcRect;
    private Rect dstRect;
    private Rect maskRect;

    private int maskTop;
    /**
     * The start value of the animation, kept because maskRect.top changes while the animation
     * runs.
     */
    private int initialMaskTop;

    private Bitmap srcBitmap;
    private Bitmap destBitmap;
    private Bitmap overlayBitmap;
    private Paint paint;
    private PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    private boolean hidden;

    public SignMaskView(Context context) {
        this(context, null);
    }

    public SignMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setDither(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before buildMask has made both bitmaps, after releaseBitmaps, or after
        // hideMask.
        if (null != srcBitmap && null != destBitmap && !hidden) {
            int layerId = canvas.saveLayer(0, 0, width, height, paint, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
            {
                // destBitmap is a blank transparent bitmap, so the rectangle is the only opaque
                // destination, and SRC_IN keeps mask pixels only inside it.
                canvas.drawRect(maskRect, paint);
                canvas.drawBitmap(destBitmap, srcRect, dstRect, paint);
                paint.setXfermode(srcInMode);
                canvas.drawBitmap(srcBitmap, srcRect, dstRect, paint);
                // The xfermode is cleared so that the overlay and the next frame's rectangle draw
                // normally.
                paint.setXfermode(null);
                if (null != overlayBitmap && !overlayBitmap.isRecycled()) {
                    canvas.drawBitmap(overlayBitmap, 0, 0, paint);
                }
                canvas.restoreToCount(layerId);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width comes from measureHeight applied to the width spec, and the height comes from
        // measureWidth applied to the height spec.
        setMeasuredDimension(measureHeight(widthMeasureSpec), measureWidth(heightMeasureSpec));
    }

    private int measureWidth(int heightMeasureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        if (specMode == MeasureSpec.EXACTLY)
        {
            result = specSize;
        }
        else
        {
            // getWidth is 0 before the first layout, so the first measure falls back to
            // check_in_min_wh here.
            result = getWidth() > 0 ? getWidth() : getResources().getDimensionPixelSize(R.dimen.check_in_min_wh);
            if (specMode == MeasureSpec.AT_MOST)
            {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * Any spec that is not EXACTLY falls back to check_in_min_wh, capped by the spec size; for
     * example, with AT_MOST 50 px and a minimum of 80 px the result is 50.
     */
    private int measureHeight(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY)
        {
            result = specSize;
        }
        else
        {
            result = getResources().getDimensionPixelSize(R.dimen.check_in_min_wh);
            if (specMode == MeasureSpec.AT_MOST)
            {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    public void prepareMask(final int day, final int maskResId, final List<Integer> overlayResId) {
        // buildMask runs 100 ms later on the UI thread. Without setMaskSize it reads getWidth and
        // getHeight at that point, and a zero size makes Bitmap.createBitmap throw.
        postDelayed(() -> buildMask(maskResId, day, overlayResId), 100);
    }

    final void buildMask(int maskResId, int day, List overlayResId) {
        try {
            width = width > 0 ? width : getWidth();
            height = height > 0 ? height : getHeight();
            srcBitmap = BitmapUtils.scaleBitmap(BitmapUtils.decodeResource(getContext(), maskResId), width, height);
            destBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);

            srcRect = new Rect(0, 0, width, height);
            dstRect = new Rect(0, 0, width, height);
            // Example with height 120: day 3 gives 120/5 = 24, so maskTop is 96 and the bottom 24
            // px are filled. Day 0 or day 9 gives 120/2 = 60, so maskTop is 60. A day in the cycle
            // from 5 to 8 gives maskTop equal to the height, which is an empty rectangle.
            int dayInCycle = day % 9;
            maskTop = height - (dayInCycle <= 4 ? height / (dayInCycle + 2) : 0);
            initialMaskTop = maskTop;
            maskRect = new Rect(0, maskTop, width, height);
            // These days skip building the overlay, so overlayBitmap keeps any earlier value.
            if (day == 9 || day == 18 || day == 27) {
                invalidate();
                return;
            }

            if (overlayResId.size() > 0) {
                // A blank bitmap of the view's size is merged with each scaled overlay resource;
                // an empty list leaves overlayBitmap as it was.
                overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                Bitmap[] overlayBitmaps = new Bitmap[overlayResId.size()];
                for (int i = 0; i < overlayBitmaps.length; i++) {
                    overlayBitmaps[i] = BitmapUtils.scaleBitmap(BitmapUtils.decodeResource(getContext(), (int) overlayResId.get(i)), width, height);
                }
                overlayBitmap = BitmapUtils.mergeBitmaps(overlayBitmap, overlayBitmaps);
            }
            invalidate();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    public void startMaskAnimation(OnMaskAnimationListener listener) {
        // Does nothing, and never calls the listener, when buildMask has not yet made its bitmaps.
        if (null == destBitmap) return;
        int duration = 400;
        ValueAnimator translationYAnim = ValueAnimator.ofFloat(initialMaskTop, 0f).setDuration(duration);
        translationYAnim.addUpdateListener(animation -> onMaskAnimationUpdate(listener, animation));
        // This replaces the 400 ms given above, so the run lasts 1500 ms.
        translationYAnim.setDuration(1500);
        translationYAnim.start();
    }

    final void onMaskAnimationUpdate(OnMaskAnimationListener listener, ValueAnimator animation) {
        float v = (float) animation.getAnimatedValue();
        maskRect.top = (int) v;
        invalidate();
        // The last frame yields exactly the end value 0, which is when the end callback fires.
        if (v == 0 && null != listener) {
            listener.onMaskAnimationEnd();
        }
    }

    /**
     * Afterwards onDraw skips drawing because the bitmaps are null; a later buildMask creates them
     * again.
     */
    public void releaseBitmaps() {
        if (null != srcBitmap && !srcBitmap.isRecycled()) {
            srcBitmap.recycle();
            srcBitmap = null;
        }
        if (null != destBitmap && !destBitmap.isRecycled()) {
            destBitmap.recycle();
            destBitmap = null;
        }
        if (null != overlayBitmap && !overlayBitmap.isRecycled()) {
            overlayBitmap.recycle();
            overlayBitmap = null;
        }
    }

    /**
     * A positive size makes the view square and updates its layout params, which must exist, so
     * the view needs a parent. A size of zero or less keeps the current size, which is 0 before
     * layout.
     */
    public void setMaskSize(int maskSize) {
        width = maskSize > 0 ? maskSize : getWidth();
        height = maskSize > 0 ? maskSize : getHeight();

        if (maskSize > 0) {
            getLayoutParams().width = width;
            getLayoutParams().height = height;
            requestLayout();
        }
    }

    /**
     * No method in this class sets hidden back to false.
     */
    public void hideMask() {
        hidden = true;
        invalidate();
    }

}
