package com.jalvelix.android.widget.guide.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.jalvelix.android.widget.guide.HighLight;

/**
 * Rectangular hole over the highlighted view with rounded corners.
 */
public class RectLightShape implements HighLight.LightShape {

    private final float cornerRadiusX;
    private final float cornerRadiusY;

    /**
     * @param cornerRadiusX corner radius across, px
     * @param cornerRadiusY corner radius down, px
     */
    public RectLightShape(float cornerRadiusX, float cornerRadiusY) {
        this.cornerRadiusX = cornerRadiusX;
        this.cornerRadiusY = cornerRadiusY;
    }

    @Override
    public void shape(Canvas canvas, RectF rect, Paint paint) {
        canvas.drawRoundRect(rect, cornerRadiusX, cornerRadiusY, paint);
    }
}
