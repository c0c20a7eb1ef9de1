/*
 * A vertical, horizontally centred panel built in code from two stacked text lines: a status line
 * and an error line under it. showStatus makes the whole panel visible, picks the success or
 * failure string resource for the status line, and shows the error line only for a failure that
 * carries a non-empty reason.
 */
package com.jalvelix.android.page.payment.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.jalvelix.android.R;

/**
 * Final state of a payment on the result page: succeeded, or failed with the reason below.
 */
public class ResultStatView extends LinearLayout {

    /**
     * Both lines are created and added in the three-argument constructor, which the other two
     * constructors chain to, so showStatus can use them without null checks.
     */
    private TextView statusText;
    private TextView errorText;

    public ResultStatView(Context context) {
        this(context, null);
    }

    public ResultStatView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResultStatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        statusText = new TextView(context);
        statusText.setGravity(Gravity.CENTER);
        errorText = new TextView(context);
        errorText.setGravity(Gravity.CENTER);
        addView(statusText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(errorText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The error line is shown only for a failure with a reason.
     */
    public void showStatus(boolean succeed, @Nullable String error) {
        setVisibility(VISIBLE);
        statusText.setText(succeed ? R.string.text_payment_status_succeed : R.string.text_payment_status_error);
        // Example: showStatus(false, null) and showStatus(false, "") both hide the error line,
        // because TextUtils.isEmpty is true for each; showStatus(true, "x") hides it as well and
        // leaves any older text in place.
        if (succeed || TextUtils.isEmpty(error)) {
            errorText.setVisibility(GONE);
        } else {
            errorText.setText(error);
            errorText.setVisibility(VISIBLE);
        }
    }
}
