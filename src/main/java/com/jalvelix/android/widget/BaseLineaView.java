package com.jalvelix.android.widget;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

/**
 * Base of the app's compound views laid out in a line, like {@link BaseFrameView}: on
 * construction it inflates {@link #getLayoutResId} into itself, binds the ButterKnife fields of
 * the subclass and then calls {@link #initView}, all inside the super constructor.
 */
public abstract class BaseLineaView extends LinearLayout {

    public BaseLineaView(Context context) {
        this(context, null);
    }

    public BaseLineaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLineaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
        ButterKnife.bind(this);
        initView(context);
    }

    /**
     * The layout inflated into this view.
     */
    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * Called once the layout is inflated and bound. Does nothing by default.
     */
    protected void initView(Context context) {
    }
}
