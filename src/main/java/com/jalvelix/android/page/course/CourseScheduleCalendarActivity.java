/*
 * Shows a course schedule as a vertical stack of fixed month calendars, one per month from the
 * schedule's start to its end, followed by a note on when review ends and a reminder row with a
 * time picker and a switch. Schedule data comes from intent extras or saved state in
 * ensureLoggedIn, is written back in onSaveInstanceState, and is read by setupViews to build the
 * screen. Tapping a day, once selection is unlocked, finishes the activity with that day as its
 * result. The reminder switch and picker keep a device calendar event and AppPrefs entries in
 * step, and the calendar write runs off the main thread in saveRemindAsync.
 */
package com.jalvelix.android.page.course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.course.RemindEvent;
import com.jalvelix.android.model.trans.resp.data.course.ScheduleCurriculum;
import com.jalvelix.android.page.course.presenter.CourseContentPresenter;
import com.jalvelix.android.page.course.view.ContentPageView;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.jalvelix.android.widget.CourseRemindPickerPopupWindow;
import com.jalvelix.android.widget.ProgressBarHelper;
import com.jalvelix.android.widget.ShSwitchView;
import com.jalvelix.android.widget.calendar.view.CalendarDay;
import com.jalvelix.android.widget.calendar.view.CalendarMode;
import com.jalvelix.android.widget.calendar.view.CourseDefaultDecorator;
import com.jalvelix.android.widget.calendar.view.MaterialCalendarView;
import com.jalvelix.android.widget.calendar.view.OnDateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jalvelix.android.R;

/**
 * Acts as the listener for its own popup, switch, picker and calendars, so all reminder and date
 * callbacks arrive here and share the fields below.
 */
public class CourseScheduleCalendarActivity extends BaseActivity<BaseComponent, CourseContentPresenter> implements
        PopupWindow.OnDismissListener,
        ContentPageView,
        CourseRemindPickerPopupWindow.OnCourseRemindListener,
        ShSwitchView.OnSwitchStateChangeListener,
        OnDateSelectedListener {

    @Inject CourseContentPresenter coursePresenter;
    @BindView(R.id.ll_root_layout) LinearLayout llRootLayout;

    /**
     * Passed unchanged to every month calendar through setCompleteDate; also saved and restored as
     * a parcelable list.
     */
    private List<ScheduleCurriculum> scheduleCurriculums;
    private TextView remindTimeText;

    /**
     * startTime and endTime are underscore-style date strings, parsed whole by
     * DateUtils.parseUnderscoreDate and, with an hour and minute appended, by
     * DateUtils.parseDateWithMinutes in saveRemindEvent.
     */
    private String startTime, endTime, scheduleId, scheduleTitle, remindTimeDisplay;
    private int scheduleLearningCount;
    private RemindEvent remindEvent;
    private ShSwitchView remindSwitch;
    private boolean handleSwitchChange = true;

    private CourseRemindPickerPopupWindow remindPickerPopup;

    /**
     * Starts true so onDateSelected ignores selections; only unlockDateSelection clears it.
     */
    private boolean dateSelectionLocked = true;

    @Nullable
    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        return injectComponent(activityComponent);
    }

    @Nullable
    @Override
    protected CourseContentPresenter createPresenter() {
        // Relies on injectComponent having already filled coursePresenter, because this returns
        // the injected instance after attaching the view.
        return providePresenter();
    }

    @Override
    public void initContentView() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_schedule_calendar;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, scheduleTitle);
        setupViews();
        getStatHelper().trackPageEvent("查看日历页面", "曝光");
    }

    @Override
    protected String getPageName() {
        return "查看日历页面";
    }

    /**
     * Fills the schedule fields from intent extras on a fresh start and from the saved bundle
     * after recreation, using the same keys that onSaveInstanceState writes, before handing off to
     * the base check.
     */
    @Override
    protected boolean ensureLoggedIn(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            scheduleLearningCount = getIntExtra("scheduleLearningCount");
            scheduleTitle = getStringExtra("scheduleTitle");
            scheduleId = getStringExtra("scheduleId");
            startTime = getStringExtra("startTime");
            endTime = getStringExtra("endTime");
            scheduleCurriculums = getIntent().getParcelableArrayListExtra("me.jalvelix.android.schedule.calendar.data");
        } else {
            scheduleLearningCount = savedInstanceState.getInt("scheduleLearningCount");
            scheduleTitle = savedInstanceState.getString("scheduleTitle");
            scheduleId = savedInstanceState.getString("scheduleId");
            startTime = savedInstanceState.getString("startTime");
            endTime = savedInstanceState.getString("endTime");
            scheduleCurriculums = savedInstanceState.getParcelableArrayList("me.jalvelix.android.schedule.calendar.data");
        }
        return super.ensureLoggedIn(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("scheduleLearningCount", scheduleLearningCount);
        outState.putString("scheduleTitle", scheduleTitle);
        outState.putString("scheduleId", scheduleId);
        outState.putString("startTime", startTime);
        outState.putString("endTime", endTime);
        // The cast holds because the list always comes from getParcelableArrayListExtra or
        // getParcelableArrayList, which return an ArrayList.
        outState.putParcelableArrayList("me.jalvelix.android.schedule.calendar.data",
                (ArrayList<? extends Parcelable>) scheduleCurriculums);
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Picker callback: the chosen event takes this schedule's id, and the calendar entry is
     * rewritten only when the switch is already on; otherwise only the label changes.
     */
    @Override
    public void onSelectedDate(String time, RemindEvent event) {
        this.remindTimeDisplay = time;
        this.remindEvent = event;
        this.remindEvent.setId(scheduleId);
        remindTimeText.setText(event.assembleTimeText());
        if (remindSwitch.isOn()) {
            saveRemindAsync(scheduleId);
        }
        if (remindPickerPopup != null) {
            remindPickerPopup.dismiss();
        }
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget,
                               @NonNull CalendarDay date, boolean selected) {
        // Selections that fire before unlockDateSelection runs are dropped rather than returned.
        if (!dateSelectionLocked) {
            Intent result = new Intent();
            result.putExtra("me.jalvelix.android.schedule.calendar.date", date);
            finishWithResult(RESULT_OK, result);
        }
    }

    @Override
    public void onSwitchStateChange(boolean open) {
        if (!handleSwitchChange) {
            handleSwitchChange = false;
            return;
        }
        // Opening only shows the picker, so the calendar event is written later by onSelectedDate;
        // closing deletes the event titled from scheduleTitle. The on/off flag is stored in
        // AppPrefs in both cases.
        if (open) {
            showRemindPicker();
        } else {
            CourseRemindPickerPopupWindow.deleteCalendarEvent(this,
                    CourseRemindPickerPopupWindow.assembleRemindTitle(scheduleTitle));
        }
        AppPrefs.getInstance(this).setCourseRemind(scheduleId, open);
        // remindEvent is never null here because setupViews always assigns it before the switch
        // listener is attached.
        getStatHelper().trackEvent("定制课程表",
                "提醒", open ? "开" : "关",
                            PageEventHelper.buildParams("Time", remindEvent.assembleTimeText()).build());
    }

    @Nullable
    protected ActivityInjector injectComponent(ActivityComponent component) {
        ActivityInjector injector = component.activityInjector();
        injector.inject(this);
        return injector;
    }

    @Nullable
    protected CourseContentPresenter providePresenter() {
        coursePresenter.attachView(this);
        return coursePresenter;
    }

    /**
     * Builds the whole screen: week header, calendar stack, end-of-review note and reminder row,
     * then loads the stored reminder state.
     */
    private void setupViews() {

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View textView = View.inflate(this, R.layout.view_item_schedule_calendar_text, null);
        View remindView = View.inflate(this, R.layout.view_item_schedule_calendar_remind, null);
        View weekView = View.inflate(this, R.layout.view_week, null);
        remindTimeText = remindView.findViewById(R.id.tv_schedule_details_remind_time);
        TextView textEndTv  = textView.findViewById(R.id.tv_schedule_calendar_end_text);
        remindSwitch = remindView.findViewById(R.id.swc_schedule_details);
        // Clearing first keeps a repeated setup from stacking a second copy of every row.
        llRootLayout.removeAllViews();
        layout.removeAllViews();

        llRootLayout.addView(weekView);
        llRootLayout.addView(layout);
        llRootLayout.addView(textView);
        llRootLayout.addView(remindView);

        LinearLayout.LayoutParams layoutParms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParms.setMargins(0, getResources().getDimensionPixelSize(R.dimen.course_content_margin_top), 0, 0);
        ViewHelper.setLayoutParamsAll(layoutParms, textView);
        // 调整一下最后一个margin
        layoutParms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParms.setMargins(0, getResources().getDimensionPixelSize(R.dimen.course_content_margin_top), 0,
                getResources().getDimensionPixelSize(R.dimen.schedule_calendar_remind));
        ViewHelper.setLayoutParamsAll(layoutParms, remindView);
        ViewHelper.setBackgroundColorAll(ContextCompat.getColor(this, R.color.white), layout, textView, remindView);

        Date beginDate = DateUtils.parseUnderscoreDate(startTime);
        Date endDate = DateUtils.parseUnderscoreDate(endTime);
        // One more than the month difference, so a schedule inside a single month, with a
        // difference of 0, still gets one calendar.
        int months = DateUtils.monthsBetween(startTime, endTime) + 1;
        CalendarDay beginDay = CalendarDay.from(beginDate);
        CalendarDay endDay = CalendarDay.from(endDate);
        // formatDateAfterDays(8, endDate) returns the date seven days after endDate.
        textEndTv.setText("课程表在结束后的7天内仍可以回顾学习哦。" + formatDateAfterDays(8, endDate) + "后无法学习");

        // One decorator instance, built from the first and last day, is shared by every month
        // calendar.
        CourseDefaultDecorator courseDefaultDecorator = new CourseDefaultDecorator(this, beginDay, endDay);
        for (int i = 0; i < months; i++) {
            MaterialCalendarView calendarView = new MaterialCalendarView(this);
            calendarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            calendarView.addDecorators(courseDefaultDecorator);
            calendarView.setDynamicHeightEnabled(true);
            calendarView.setTopbarVisible(false);
            calendarView.setOnDateChangedListener(this);
            // Every calendar gets the same minimum and maximum dates, and scroll(i) with paging
            // turned off pins calendar i to the i-th month of that range.
            calendarView.state().edit()
                    .setFirstDayOfWeek(CourseScheduleProgressActivity.WEEK_DAYS[1])
                    .setMinimumDate(beginDate)
                    .setMaximumDate(endDate)
                    .setCalendarDisplayMode(CalendarMode.MONTHS)
                    .commit();
            calendarView.setCompleteDate(scheduleCurriculums);
            calendarView.goneWeeks();
            calendarView.scroll(i);
            calendarView.setPagingEnabled(false);
            layout.addView(calendarView);
        }

        // A default RemindEvent is used when nothing is stored, so the label and later writes
        // always have an event.
        remindEvent = AppPrefs.getInstance(this).getRemindEvent(scheduleId);
        if (remindEvent == null) {
            remindEvent = new RemindEvent();
            remindTimeDisplay = remindEvent.assembleTimeText();
        }
        remindTimeText.setText(remindEvent.assembleTimeText());
        // The stored switch state is applied before this activity becomes the switch listener, so
        // restoring it does not open the picker or rewrite preferences.
        remindSwitch.setOn(AppPrefs.getInstance(this).isCourseRemind(scheduleId));
        remindTimeText.setOnClickListener(this::onNavigationClick);
        remindSwitch.setOnSwitchStateChangeListener(this);
        // date taps only take effect once the calendars have been laid out
        remindSwitch.postDelayed(this::unlockDateSelection, 300);
    }

    void onNavigationClick(View v) {
        showRemindPicker();
    }

    /**
     * Computes offsets 0 through days-1 and returns only the last one, so the result is baseDate
     * plus days-1. For example, 8 gives baseDate plus 7 days. days must be at least 1, or get(-1)
     * throws on the empty list.
     */
    public String formatDateAfterDays(int days, Date baseDate) {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < days; i ++) {
            String date = addDaysFormatted(i, baseDate);
            String formatted = DateUtils.formatShortDate(date, false);
            strings.add(formatted);
        }
        return strings.get(strings.size() - 1);
    }

    private String addDaysFormatted(int days, Date preDate) {
        Calendar calender = Calendar.getInstance();
        calender.setTime(preDate);
        // Calendar is lenient by default, so a day-of-year past the end of the year rolls into the
        // next year.
        calender.set(Calendar.DAY_OF_YEAR, calender.get(Calendar.DAY_OF_YEAR) + days);
        Date tomorrow = calender.getTime();
        // Formats in the same yyyy_MM_dd form that DateUtils.formatShortDate receives in
        // formatDateAfterDays.
        SimpleDateFormat localTimeFormat = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA);
        return localTimeFormat.format(tomorrow);
    }

    private void showRemindPicker() {
        // The picker opens only when scheduleLearningCount is not zero; otherwise nothing is
        // shown.
        if (scheduleLearningCount != 0) {
            // The popup is created once and reused, while its listeners are set again before each
            // showing.
            if (remindPickerPopup == null) {
                remindPickerPopup = new CourseRemindPickerPopupWindow(LayoutInflater.from(this)
                        .inflate(R.layout.view_course_pop_picker, null),
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            }
            remindPickerPopup.setOnCourseRemindListener(this);
            remindPickerPopup.setOnCourseRemindDismissListener(this);
            remindPickerPopup.showAtLocation(llRootLayout, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Shows a progress dialog, then on an io thread deletes the existing calendar event and writes
     * the new one. The result is delivered on the main thread to dismissProgress, and any error
     * goes to onSaveRemindError.
     */
    private void saveRemindAsync(String id) {
        if (!remindSwitch.isOn()) {
            return;
        }
        ProgressBarHelper.getInstance(false).show(this, R.string.calendar_remind);
        Observable.just(remindEvent)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(this::removeCalendarEvent)
                .filter(CourseScheduleCalendarActivity::isEventPresent)
                .map(event -> saveRemindEvent(id, event))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CourseScheduleCalendarActivity::dismissProgress,
                           this::onSaveRemindError);
    }

    private void onSaveRemindError(Throwable throwable) {
        throwable.printStackTrace();
        ProgressBarHelper.getInstance(false).dismiss();
        Toast.makeText(this, "提醒设置失败", Toast.LENGTH_SHORT).show();
    }

    RemindEvent removeCalendarEvent(RemindEvent newEvent) throws Exception {
        if (!CourseRemindPickerPopupWindow.deleteCalendarEvent(this,
                CourseRemindPickerPopupWindow.assembleRemindTitle(scheduleTitle))) {
            return null;
        }
        return newEvent;
    }

    static boolean isEventPresent(RemindEvent remindEvent) throws Exception {
        return remindEvent != null;
    }

    /**
     * Joins each date with the event's hour and minute to get the first and last reminder
     * instants. The calendar event is added and the reminder saved to AppPrefs only when both
     * strings parse, but true is returned either way.
     */
    Boolean saveRemindEvent(String id, RemindEvent event) throws Exception {
        event.setId(id);
        Date beginDate = DateUtils.parseDateWithMinutes(startTime + " " + event.getHour() + ":" + event.getMinute());
        Date endDate = DateUtils.parseDateWithMinutes(endTime + " " + event.getHour() + ":" + event.getMinute());
        if (beginDate != null && endDate != null) {
            CourseRemindPickerPopupWindow.addCalendarWakeUpEvent(this, scheduleTitle, "你定制的课程已经开始了, 快打开app去学习把！", beginDate.getTime(), endDate.getTime());
            AppPrefs.getInstance(this).saveRemindEvent(event);
        }
        return true;
    }

    /**
     * saveRemindEvent always yields true, so any value that reaches here closes the progress
     * dialog.
     */
    static void dismissProgress(Boolean saved) throws Exception {
        if (saved) {
            ProgressBarHelper.getInstance(false).dismiss();
        }
    }

    final void unlockDateSelection() {
        dateSelectionLocked = false;
    }
}
