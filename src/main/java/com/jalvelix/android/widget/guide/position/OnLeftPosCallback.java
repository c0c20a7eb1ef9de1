package com.jalvelix.android.widget.guide.position;

import android.graphics.RectF;

import com.jalvelix.android.widget.guide.HighLight;

/**
 * Places a guide layout left of its highlighted view, offset px further left, tops aligned.
 */
public class OnLeftPosCallback implements HighLight.OnPosCallback {

    protected float offset;

    public OnLeftPosCallback() {
    }

    public OnLeftPosCallback(float offset) {
        this.offset = offset;
    }

    @Override
    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.rightMargin = rightMargin + rectF.width() + offset;
        marginInfo.topMargin = rectF.top;
    }
}
