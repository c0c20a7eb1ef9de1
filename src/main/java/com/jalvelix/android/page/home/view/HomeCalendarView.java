/*
 * Shows today's date as three labels: month name, weekday and day of month.
 * HomeCalendarView_ViewBinding fills the three TextView fields. initView then loads a custom font
 * for the month label and writes the current date once; the labels change only when
 * getCurrLocalTime is called again.
 */
package com.jalvelix.android.page.home.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.widget.BaseFrameView;

import java.util.Calendar;

import me.jalvelix.android.R;

public class HomeCalendarView extends BaseFrameView {

    /**
     * Each of these ids must exist in view_home_calendar, because the binding looks them up as
     * required views.
     */
    @BindView(R.id.tv_recommend_calender_week)
    TextView tvRecommendCalenderWeek;
    @BindView(R.id.tv_recommend_calender_day)
    TextView tvRecommendCalenderDay;
    @BindView(R.id.tv_recommend_calender_month)
    TextView tvRecommendCalenderMonth;

    public HomeCalendarView(Context context) {
        super(context);
    }

    public HomeCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_home_calendar;
    }

    @Override
    protected void initView(Context context) {
        // Loads the font from the app's assets on every initView call, and only the month label
        // uses it.
        tvRecommendCalenderMonth.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "bangla.ttf"));
        getCurrLocalTime();
    }


    public void getCurrLocalTime() {
        // One Calendar snapshot, in the device's default time zone, feeds all three labels, so
        // they describe the same instant.
        Calendar calendar = Calendar.getInstance();

        // The day gets a separator prefix, e.g. the 7th becomes " / 7".
        String day = " / " + calendar.get(Calendar.DAY_OF_MONTH);
        String week = DateUtils.getEnglishWeekday(calendar.getTimeInMillis());
        String month = DateUtils.getEnglishMonth(calendar.getTimeInMillis());

        tvRecommendCalenderMonth.setText(month);
        tvRecommendCalenderWeek.setText(week);
        tvRecommendCalenderDay.setText(day);
    }

}
