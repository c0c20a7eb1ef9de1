/*
 * Frame view that defines nothing except layout resource id 0, which names no layout resource.
 */
package com.jalvelix.android.page.home.widget;

import android.content.Context;

import com.jalvelix.android.widget.BaseFrameView;

public class EmptyFrameView extends BaseFrameView {

    public EmptyFrameView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }
}
