package com.jalvelix.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Flow layout of tags (rows that wrap) filled by a {@link TagAdapter}.
 */
public class TagViewFlowLayout extends TagFlowLayout {

    public TagViewFlowLayout(Context context) {
        super(context);
    }

    public TagViewFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagViewFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
