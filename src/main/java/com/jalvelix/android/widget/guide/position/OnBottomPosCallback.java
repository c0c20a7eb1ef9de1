package com.jalvelix.android.widget.guide.position;

import android.graphics.RectF;

import com.jalvelix.android.widget.guide.HighLight;

/**
 * Places a guide layout under its highlighted view, offset px lower, right edges aligned.
 */
public class OnBottomPosCallback implements HighLight.OnPosCallback {

    protected float offset;

    public OnBottomPosCallback() {
    }

    public OnBottomPosCallback(float offset) {
        this.offset = offset;
    }

    @Override
    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.rightMargin = rightMargin;
        marginInfo.topMargin = rectF.bottom + offset;
    }
}
