/*
 * A text view that draws a horizontal line along its bottom edge and places a block drawable at
 * its start. The block is as wide as the lump width and as tall as the text size. Styled
 * attributes supply the line colour and thickness, plus an optional block drawable and width. The
 * constructor reads these once and sets up the paint and the compound drawables. onDraw then draws
 * the line over the text on every pass.
 */
package com.jalvelix.android.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jalvelix.android.widget.ViewExtKt;

import me.jalvelix.android.R;

import org.jetbrains.annotations.NotNull;

/**
 * 标签式文本，除文本外，有一条下划线与一个小装饰块
 * 主要在相同布局中将文本进行标签式区分，以区别于其他文本
 */
public final class ContentLabelView extends TextView {

    public static final String TAG = "ContentLabelView";

    /**
     * One Paint is shared by every onDraw call, and it is configured only in the constructor.
     */
    private final Paint myPaint = new Paint();
    private int dividerColor;
    private int dividerHeight;
    private Drawable lumpDrawable;
    private int lumpWidth;

    public ContentLabelView(@NotNull Context context) {
        this(context, null);
    }

    public ContentLabelView(@NotNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentLabelView(@NotNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes must be read first, because the paint and the drawable setup below use
        // the fields that initAttrs assigns.
        initAttrs(attrs);
        myPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        myPaint.setColor(dividerColor);
        myPaint.setStrokeWidth(dividerHeight);
        // Falls back to the bundled block drawable when the attribute is not set.
        Drawable drawable = lumpDrawable == null ? ContextCompat.getDrawable(context, R.drawable.rect_block_label_indicator) : lumpDrawable;
        // The block is lumpWidth wide and as tall as the text size in pixels. For example, a
        // 48-pixel text size gives a block of lumpWidth by 48.
        drawable.setBounds(new Rect(0, 0, lumpWidth, (int) getTextSize()));

        if (getCompoundDrawablePadding() == 0){
            setCompoundDrawablePadding(ViewExtKt.getDimensSize(this, R.dimen.indicator_block_label_padding));
        }
        // Only the start slot is replaced. The top, end and bottom slots take whatever
        // getCompoundDrawables currently returns at indexes 1, 2 and 3.
        TextViewCompat.setCompoundDrawablesRelative(this, drawable, getCompoundDrawables()[1], getCompoundDrawables()[2], getCompoundDrawables()[3]);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line's centre sits dividerHeight above the bottom edge. For example, a height of 100
        // and a divider of 4 put it at y 96. Because the stroke width equals dividerHeight, that
        // line covers y 94 to 98.
        float offset = getHeight()- dividerHeight;
        if (null != canvas) {
            canvas.drawLine(0, offset, getWidth(), offset, myPaint);
        }
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ContentLabelView);
        // Without the attribute, the colour defaults to 0, which is fully transparent, so the line
        // cannot be seen.
        dividerColor = ta.getColor(R.styleable.ContentLabelView_clvDividerColor, 0);
        dividerHeight = ta.getDimensionPixelSize(R.styleable.ContentLabelView_clvDividerHeight, 0);
        lumpDrawable = ta.getDrawable(R.styleable.ContentLabelView_clvLumpDrawable);
        // Without the attribute, the width falls back to a dimension resource.
        lumpWidth = ta.getDimensionPixelSize(R.styleable.ContentLabelView_clvLumpWidth, ViewExtKt.getDimensSize(this, R.dimen.indicator_block_label_width));
        // The typed array is recycled once all values have been read out of it.
        ta.recycle();
        if (getCompoundDrawablePadding() == 0){
            setCompoundDrawablePadding(ViewExtKt.getDimensSize(this, R.dimen.indicator_block_label_padding));
        }
    }
}
