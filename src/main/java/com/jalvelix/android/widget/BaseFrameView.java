package com.jalvelix.android.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * Base of the app's compound views. On construction it reads the XML attributes
 * ({@link #bindAttrs}), sets the background ({@link #getBackgroundRes}), inflates
 * {@link #getLayoutResId} into itself, binds the ButterKnife fields of the subclass and then calls
 * {@link #initView}. All of this runs inside the super constructor, so field initializers of a
 * subclass run only afterwards.
 */
public abstract class BaseFrameView extends FrameLayout {

    public BaseFrameView(Context context) {
        this(context, null);
    }

    public BaseFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            bindAttrs(context, attrs);
        }
        int background = getBackgroundRes();
        if (background != 0) {
            setBackgroundResource(background);
        }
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
     * Background resource of this view, 0 (the default) for none.
     */
    @DrawableRes
    protected int getBackgroundRes() {
        return 0;
    }

    /**
     * Reads the attributes given in XML; only called when there are some. Does nothing by
     * default.
     */
    protected void bindAttrs(Context context, AttributeSet attrs) {
    }

    /**
     * Called once the layout is inflated and bound. Does nothing by default.
     */
    protected void initView(Context context) {
    }
}
