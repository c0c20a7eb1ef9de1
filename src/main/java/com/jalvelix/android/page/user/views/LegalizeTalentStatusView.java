package com.jalvelix.android.page.user.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * State of the user's talent application (view_legalize_status): verified, or waiting for review.
 */
public class LegalizeTalentStatusView extends LinearLayout {

    private TextView statusText;

    public LegalizeTalentStatusView(Context context) {
        this(context, null);
    }

    public LegalizeTalentStatusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LegalizeTalentStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        statusText = new TextView(context);
        statusText.setGravity(Gravity.CENTER);
        addView(statusText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param verified true once the application was approved, false while it is under review
     */
    public void bindStatus(boolean verified) {
        statusText.setText(verified ? "你已通过达人认证" : "申请已提交，正在审核中");
    }
}
