package com.jalvelix.android.page.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Check-in entry of the home top bar. Before today's check-in it invites the user to check in;
 * afterwards it shows the points (or the days signed in a row).
 */
public class NavIntegralSignView extends AppCompatTextView {

    public NavIntegralSignView(Context context) {
        this(context, null);
    }

    public NavIntegralSignView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NavIntegralSignView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
    }

    /**
     * @param integral the user's points, shown once today is signed
     */
    public void updateSign(int integral, boolean hasSigned) {
        setSelected(hasSigned);
        setText(hasSigned ? String.format("%d积分", integral) : "签到");
    }

    /**
     * @param signDays days signed in a row, shown once today is signed
     */
    public void setSignStatus(int signDays, boolean markTodaySigned) {
        setSelected(markTodaySigned);
        setText(markTodaySigned ? String.format("已签%d天", signDays) : "签到");
    }
}
