/*
 * Dialog for choosing a study start day among today and the next six days. initDialogView fills
 * the wheel with display labels and, in the same loop, stores the matching yyyy_MM_dd strings in
 * startTimes, so both lists share indexes. On confirm the listener receives the raw date and the
 * label at the wheel's current position; either button then dismisses.
 */
package com.jalvelix.android.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.widget.picker.WheelPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jalvelix.android.R;

public class ScheduleStartTimePickerDialog extends BaseAppCompatDialog {
    private OnStartTimePickListener onStartTimePickListener;

    @BindView(R.id.tv_start_time_back)
    TextView tvStartTimeBack;

    @BindView(R.id.tv_start_time_ok)
    TextView tvStartTimeOk;

    @BindView(R.id.wheel_start_time)
    WheelPicker wheelStartTime;

    /**
     * Grows in step with the wheel labels built by getFutureDays, one raw date per label.
     */
    private List<String> startTimes = new ArrayList<>();

    public ScheduleStartTimePickerDialog(Context context, OnStartTimePickListener onStartTimePickListener) {
        super(context);
        this.onStartTimePickListener = onStartTimePickListener;
    }

    @Override
    protected float getDimAmount() {
        return 0.8f;
    }

    @Override
    protected int getDialogLayoutRes() {
        return R.layout.view_course_schedule_start_time_picker;
    }

    @Override
    protected void initDialogView() {
        wheelStartTime.setData(getFutureDays(7));
    }

    @OnClick({R.id.tv_start_time_back, R.id.tv_start_time_ok})
    void onClick(View v) {
        switch (v.getId()) {
            // Back only dismisses, without calling the listener.
            case R.id.tv_start_time_back:
                break;
            case R.id.tv_start_time_ok:
                if (onStartTimePickListener != null) {
                    // Both values come from the same wheel position, which relies on startTimes
                    // and the wheel data having been filled together.
                    onStartTimePickListener.onStartTimePick(startTimes.get(wheelStartTime.getCurrentItemPosition()),
                            (String) wheelStartTime.getData().get(wheelStartTime.getCurrentItemPosition()));
                }
                break;
        }
        dismiss();
    }

    private List<String> getFutureDays(int count) {
        List<String> futureDays = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            futureDays.add(DateUtils.formatShortDate(getFutureDate(i), false));
            startTimes.add(getFutureDate(i));
        }
        return futureDays;
    }

    private String getFutureDate(int day) {
        Calendar calendar = Calendar.getInstance();
        // The calendar is lenient, so days past the year end roll over; e.g. Dec 30 plus 3 becomes
        // Jan 2 of the next year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + day);
        Date today = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA);
        String result = format.format(today);
        return result;
    }

    /**
     * 开始学习时间
     */
    public interface OnStartTimePickListener {
        void onStartTimePick(String startTime,String startTimeText);
    }
}
