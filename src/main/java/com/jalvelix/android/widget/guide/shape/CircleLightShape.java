package com.jalvelix.android.widget.guide.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.jalvelix.android.widget.guide.HighLight;

/**
 * Round hole around the highlighted view: a circle on its centre through its corners' side
 * (radius half its longer side).
 */
public class CircleLightShape implements HighLight.LightShape {

    @Override
    public void shape(Canvas canvas, RectF rect, Paint paint) {
        canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2f, paint);
    }
}
