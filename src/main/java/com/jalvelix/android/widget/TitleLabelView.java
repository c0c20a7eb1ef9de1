package com.jalvelix.android.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import me.jalvelix.android.R;

/**
 * Section title of the course pages, on the layout of {@link SubTitleLabelView} (title text,
 * required mark hidden, bottom line shown).
 */
public class TitleLabelView extends BaseFrameView {

    private TextView tvLabelTitle;

    public TitleLabelView(Context context) {
        this(context, null);
    }

    public TitleLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_label_title;
    }

    @Override
    protected void initView(Context context) {
        tvLabelTitle = findViewById(R.id.tv_label_title);
        findViewById(R.id.tv_label_must).setVisibility(GONE);
    }

    /**
     * Sets the title; a null or empty title leaves the current one.
     *
     * @return this view
     */
    public TitleLabelView setTvLabelTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvLabelTitle.setText(title);
        }
        return this;
    }

    /**
     * Title text size, in sp.
     */
    public void setTvLabelTitleSize(float size) {
        tvLabelTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
