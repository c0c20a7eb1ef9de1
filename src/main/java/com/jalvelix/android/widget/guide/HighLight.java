package com.jalvelix.android.widget.guide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Newbie guide laid over a whole screen: a dark mask with holes where the highlighted views
 * are (each hole in its {@link LightShape}) and, for each of them, a guide layout placed by its
 * {@link OnPosCallback}. A tap anywhere removes the guide and calls the click callback.
 */
public class HighLight {

    private static final int DEFAULT_MASK_COLOR = 0xCC000000;

    /**
     * Where a guide layout goes, as margins in the screen: a layout is aligned to the right
     * edge with rightMargin unless leftMargin is set (above 0), and to the top with topMargin
     * unless bottomMargin is set.
     */
    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    /**
     * Places the guide layout of a highlighted view.
     */
    public interface OnPosCallback {

        /**
         * @param rightMargin  distance from the view's right edge to the screen's right edge
         * @param bottomMargin distance from the view's bottom edge to the screen's bottom edge
         * @param rectF        the view's bounds in the screen
         * @param marginInfo   to fill with the guide layout's margins
         */
        void getPosition(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    /**
     * Draws the hole of a highlighted view into the mask.
     */
    public interface LightShape {

        /**
         * Draws the hole over rect with paint (which clears what it draws).
         */
        void shape(Canvas canvas, RectF rect, Paint paint);
    }

    /**
     * Called when the guide is tapped away.
     */
    public interface OnClickCallback {
        void onClick();
    }

    private static class Item {
        final View target;
        @LayoutRes
        final int layoutRes;
        final OnPosCallback posCallback;
        final LightShape shape;
        final RectF rect = new RectF();
        View guide;

        Item(View target, int layoutRes, OnPosCallback posCallback, LightShape shape) {
            this.target = target;
            this.layoutRes = layoutRes;
            this.posCallback = posCallback;
            this.shape = shape;
        }
    }

    private final Context context;
    private final List<Item> items = new ArrayList<>();
    private int maskColor = DEFAULT_MASK_COLOR;
    @Nullable
    private OnClickCallback clickCallback;
    @Nullable
    private GuideLayout guideLayout;

    public HighLight(Context context) {
        this.context = context;
    }

    public HighLight maskColor(int color) {
        this.maskColor = color;
        return this;
    }

    public HighLight setClickCallback(@Nullable OnClickCallback callback) {
        this.clickCallback = callback;
        return this;
    }

    /**
     * Adds a highlighted view with its guide layout, placed by posCallback, and its hole shape.
     */
    public HighLight addHighLight(View target, @LayoutRes int layoutRes, OnPosCallback posCallback, LightShape shape) {
        items.add(new Item(target, layoutRes, posCallback, shape));
        return this;
    }

    /**
     * Lays the guide over the screen of the context's activity; does nothing when the context
     * has no activity or the guide is showing.
     */
    public void show() {
        Activity activity = findActivity(context);
        if (activity == null || guideLayout != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        guideLayout = new GuideLayout(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Item item : items) {
            item.guide = inflater.inflate(item.layoutRes, guideLayout, false);
            guideLayout.addView(item.guide);
        }
        guideLayout.setOnClickListener(v -> remove());
        decor.addView(guideLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Removes the guide and calls the click callback.
     */
    public void remove() {
        if (guideLayout == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) guideLayout.getParent();
        if (parent != null) {
            parent.removeView(guideLayout);
        }
        guideLayout = null;
        if (clickCallback != null) {
            clickCallback.onClick();
        }
    }

    @Nullable
    private static Activity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    /**
     * The overlay: places the guide layouts once the screen is laid out and draws the mask.
     */
    private class GuideLayout extends FrameLayout {

        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        @Nullable
        private Bitmap mask;

        GuideLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int[] own = new int[2];
            getLocationInWindow(own);
            int[] location = new int[2];
            for (Item item : items) {
                item.target.getLocationInWindow(location);
                float l = location[0] - own[0];
                float t = location[1] - own[1];
                item.rect.set(l, t, l + item.target.getWidth(), t + item.target.getHeight());
                MarginInfo info = new MarginInfo();
                item.posCallback.getPosition(getWidth() - item.rect.right, getHeight() - item.rect.bottom,
                        new RectF(item.rect), info);
                LayoutParams params = (LayoutParams) item.guide.getLayoutParams();
                int horizontal = info.leftMargin > 0 ? Gravity.LEFT : Gravity.RIGHT;
                int vertical = info.bottomMargin > 0 ? Gravity.BOTTOM : Gravity.TOP;
                if (params.gravity != (horizontal | vertical)
                        || params.leftMargin != (int) info.leftMargin || params.rightMargin != (int) info.rightMargin
                        || params.topMargin != (int) info.topMargin || params.bottomMargin != (int) info.bottomMargin) {
                    params.gravity = horizontal | vertical;
                    params.leftMargin = (int) info.leftMargin;
                    params.rightMargin = (int) info.rightMargin;
                    params.topMargin = (int) info.topMargin;
                    params.bottomMargin = (int) info.bottomMargin;
                    item.guide.setLayoutParams(params);
                }
            }
            super.onLayout(changed, left, top, right, bottom);
            mask = null;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (getWidth() == 0 || getHeight() == 0) {
                return;
            }
            if (mask == null) {
                mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                Canvas maskCanvas = new Canvas(mask);
                maskCanvas.drawColor(maskColor);
                for (Item item : items) {
                    item.shape.shape(maskCanvas, item.rect, clearPaint);
                }
            }
            canvas.drawBitmap(mask, 0, 0, null);
        }
    }
}
