package com.jalvelix.android.page.payment.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.jalvelix.android.R;

/**
 * Shown while the result page waits for the payment result: a countdown of the seconds left, and
 * once waiting is over, a retry prompt that forwards taps to the retry listener.
 */
public class ResultWaitingView extends LinearLayout {

    private TextView promptText;
    private boolean waiting = true;
    @Nullable private OnClickListener retryClickListener;

    public ResultWaitingView(Context context) {
        this(context, null);
    }

    public ResultWaitingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResultWaitingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        promptText = new TextView(context);
        promptText.setGravity(Gravity.CENTER);
        addView(promptText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Taps count as a retry only once waiting is over.
        setOnClickListener(v -> {
            if (!waiting && retryClickListener != null) {
                retryClickListener.onClick(v);
            }
        });
    }

    /**
     * Seconds left before the status is queried one last time.
     */
    public void setCountdown(int seconds) {
        if (waiting) {
            promptText.setText(String.format("正在确认支付结果 %ds", Math.max(seconds, 0)));
        }
    }

    /**
     * false ends the countdown and shows the retry prompt.
     */
    public void setWaiting(boolean waiting) {
        this.waiting = waiting;
        if (!waiting) {
            promptText.setText(R.string.label_retry_tap);
        }
    }

    public void setRetryClickListener(@Nullable OnClickListener listener) {
        this.retryClickListener = listener;
    }
}
