/*
 * Footer row of a paged list that holds two children centred on top of each other: a spinning
 * wheel and a "no more content" text. promptLoading and promptBoundaries each show one child and
 * hide the other. A new footer starts in the loading state.
 */
package com.jalvelix.android.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvelix.android.widget.ProgressWheel;

import me.jalvelix.android.R;

/**
 * Footer row of a paged list (see HeaderFooterAdapter): a spinning wheel while more items may
 * load, or the "no more content" text once the list has reached its end.
 */
public class ListFooterView extends FrameLayout {

    private final ProgressWheel progressWheel;
    private final TextView boundaryText;

    public ListFooterView(Context context) {
        this(context, null);
    }

    public ListFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The row asks for full width and wrapped height; a parent that adds it with its own
        // params replaces these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Keeps the row at least 48dp tall, whichever child is showing.
        setMinimumHeight(dp(48));

        int wheelSize = dp(28);
        progressWheel = new ProgressWheel(context);
        addView(progressWheel, new LayoutParams(wheelSize, wheelSize, Gravity.CENTER));

        boundaryText = new TextView(context);
        boundaryText.setText(R.string.prompt_content_no_more);
        boundaryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        boundaryText.setGravity(Gravity.CENTER);
        addView(boundaryText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        // Every new footer starts out spinning until promptBoundaries is called.
        promptLoading();
    }

    public void promptLoading() {
        boundaryText.setVisibility(GONE);
        progressWheel.setVisibility(VISIBLE);
        // The wheel is made visible before it starts spinning.
        progressWheel.spin();
    }

    public void promptBoundaries() {
        // Spinning is stopped before the wheel is hidden, so a hidden wheel is left stopped.
        progressWheel.stopSpinning();
        progressWheel.setVisibility(GONE);
        boundaryText.setVisibility(VISIBLE);
    }

    /**
     * Converts dp to whole pixels for this screen, rounding to nearest; for example, 48dp at
     * density 2.0 gives 96px.
     */
    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
