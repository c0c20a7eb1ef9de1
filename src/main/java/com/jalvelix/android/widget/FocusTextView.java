/*
 * Defines a single-line text view that scrolls overflowing text as an endlessly repeating marquee.
 * It always reports itself focused, so the scrolling does not depend on actual focus.
 */
package com.jalvelix.android.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

public class FocusTextView extends AppCompatTextView {

    public FocusTextView(Context context) {
        this(context, null);
    }

    public FocusTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusableInTouchMode(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 makes the marquee repeat without end instead of stopping after a fixed
        // number of passes.
        setMarqueeRepeatLimit(-1);
        setSingleLine();
    }

    @Override
    public boolean isFocused() {
        // TextView checks focus when deciding whether to run its marquee, so returning true here
        // keeps the text scrolling even while another view holds focus.
        return true;
    }

}
