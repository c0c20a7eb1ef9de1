package com.jalvelix.android.utils;

import android.support.annotation.ColorInt;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled text piece by piece: each style call applies to the text of the last
 * {@link #append(CharSequence)}, e.g. append("V").setTextSize(14, true).append("3").setColor(c).
 */
public class SpanBuilder {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int segmentStart;

    public SpanBuilder() {
    }

    /**
     * Starts a new piece; null appends nothing.
     */
    public SpanBuilder append(CharSequence text) {
        segmentStart = builder.length();
        if (text != null) {
            builder.append(text);
        }
        return this;
    }

    /**
     * Text size of the last piece, in dp when dip is true, else in pixels.
     */
    public SpanBuilder setTextSize(int size, boolean dip) {
        return span(new AbsoluteSizeSpan(size, dip));
    }

    public SpanBuilder setFontSize(int size, boolean dip) {
        return setTextSize(size, dip);
    }

    public SpanBuilder setSize(int size, boolean dip) {
        return setTextSize(size, dip);
    }

    public SpanBuilder fontSize(int size, boolean dip) {
        return setTextSize(size, dip);
    }

    /**
     * Text colour of the last piece.
     */
    public SpanBuilder setForegroundColor(@ColorInt int color) {
        return span(new ForegroundColorSpan(color));
    }

    public SpanBuilder setColor(@ColorInt int color) {
        return setForegroundColor(color);
    }

    public SpanBuilder foregroundColor(@ColorInt int color) {
        return setForegroundColor(color);
    }

    public SpannableStringBuilder build() {
        return builder;
    }

    private SpanBuilder span(Object what) {
        if (builder.length() > segmentStart) {
            builder.setSpan(what, segmentStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
