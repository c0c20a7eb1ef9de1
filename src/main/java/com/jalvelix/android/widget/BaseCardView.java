package com.jalvelix.android.widget;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

/**
 * Base of the app's compound views on a card, like {@link BaseFrameView}: on construction it
 * inflates {@link #getLayoutResId} into itself, binds the ButterKnife fields of the subclass
 * and then calls {@link #initView}, all inside the super constructor.
 */
public abstract class BaseCardView extends CardView {

    public BaseCardView(Context context) {
        this(context, null);
    }

    public BaseCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
        ButterKnife.bind(this);
        initView(context);
    }

    /**
     * The layout inflated into this card.
     */
    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * Called once the layout is inflated and bound. Does nothing by default.
     */
    protected void initView(Context context) {
    }
}
