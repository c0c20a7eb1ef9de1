/*
 * Placeholder view that stacks an icon above a centred prompt and switches between two fixed
 * icon-and-text pairs. Both public show methods go through show, which sets the pair before making
 * the view visible; hide only changes visibility, so the last pair stays set until the next show.
 */
package com.jalvelix.android.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.jalvelix.android.R;

/**
 * Placeholder shown where a list or page has nothing to show: an icon over a line of text, either
 * for empty content or for a network error. Its click listener is the page's retry.
 */
public class EmptyView extends LinearLayout {

    private ImageView iconView;
    private TextView promptView;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the children in code, so this constructor runs for all three entry points; the icon
     * is added first so it sits above the text in the vertical stack.
     */
    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        promptView = new TextView(context);
        promptView.setGravity(Gravity.CENTER);
        promptView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The 12 dp gap is converted to pixels for the current screen density and rounded, because
        // margins take whole pixels.
        textParams.topMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics()));
        addView(promptView, textParams);
    }

    public void showEmptyContent() {
        show(R.drawable.ic_collection_empty, R.string.internal_tips_empty);
    }

    public void showNetworkError() {
        show(R.drawable.ic_collection_error, R.string.text_tips_network_disconnect);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private void show(@DrawableRes int icon, @StringRes int prompt) {
        iconView.setImageResource(icon);
        promptView.setText(prompt);
        setVisibility(VISIBLE);
    }
}
