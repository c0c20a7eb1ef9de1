/*
 * Shows one learning schedule: a header with progress text and bar, a calendar limited to the
 * schedule's start and end dates, the selected day's curriculum list, and a footer holding either
 * an ad or a return-to-today button. The schedule id, title and date range come from the launch
 * intent or saved state and are shared by every presenter call. Setup in onInitData posts a
 * refresh that reaches beginRefresh, which asks the presenter to load the schedule; results come
 * back through the ScheduleListView callbacks. A ScheduleDayEvent from the EventBus reloads with
 * that event, and the matching result is checked for a finished day. Calendar selection, footer
 * visibility and the adapter's items all meet in onDateSelected.
 */
package com.jalvelix.android.page.course;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.event.ScheduleDayEvent;
import com.jalvelix.android.event.TodayTaskFinishedEvent;
import com.jalvelix.android.event.model.ProfileEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.trans.resp.data.course.Schedule;
import com.jalvelix.android.model.trans.resp.data.course.ScheduleAd;
import com.jalvelix.android.model.trans.resp.data.course.ScheduleBean;
import com.jalvelix.android.model.trans.resp.data.course.ScheduleCurriculum;
import com.jalvelix.android.model.trans.resp.data.course.ScheduleCurriculumContent;
import com.jalvelix.android.page.course.adapter.ScheduleProgressAdapter;
import com.jalvelix.android.page.course.presenter.CalendarPresenter;
import com.jalvelix.android.page.course.view.ScheduleListView;
import com.jalvelix.android.page.home.adapter.StringListAdapter;
import com.jalvelix.android.page.shared.WebViewActivity;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.utils.DeviceUtils;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.utils.webview.UrlUtils;
import com.jalvelix.android.widget.CourseRemindPickerPopupWindow;
import com.jalvelix.android.widget.HorizontalProgressBar;
import com.jalvelix.android.widget.ProgressBarHelper;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.WrapperControlsView;
import com.jalvelix.android.widget.calendar.view.CalendarDay;
import com.jalvelix.android.widget.calendar.view.CourseDefaultDecorator;
import com.jalvelix.android.widget.calendar.view.MaterialCalendarView;
import com.jalvelix.android.widget.calendar.view.OnDateSelectedListener;
import com.jalvelix.android.widget.dialog.ScheduleTaskFinishDialog;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the adapter's course-tap listener, the presenter's view, the wrapper's refresh listener
 * and the calendar's date listener, so each of those components calls back into this one object.
 */
public class CourseScheduleProgressActivity extends BaseActivity implements ScheduleProgressAdapter.OnCourseSelectedListener,
        ScheduleListView, RefreshRecyclerViewListener, OnDateSelectedListener {

    /**
     * Matched in onActivityResult so that only the calendar screen's result moves the calendar.
     */
    public static final  int                          CALENDAR_REQUEST_CODE = 11;
    /**
     * Key under which the calendar screen returns the chosen CalendarDay parcelable.
     */
    public static final  String                       CALENDAR_DATE_EXTRA   = "me.jalvelix.android.schedule.calendar.date";
    /**
     * Key for the curriculum list handed to the calendar screen as a parcelable ArrayList.
     */
    public static final  String                       CALENDAR_DATA_EXTRA   = "me.jalvelix.android.schedule.calendar.data";
    /**
     * Used both as the quit dialog's title and as its positive button text.
     */
    private static final String CONFIRM       = "退出课程表";
    private static final String          CANCEL        = "取消";
    private static final String                       TIME_LINE_DELIMIT     = "/";
    private static final String                       PERCENTAGE            = "%";
    private static final String                       SIGN_OF_DAY           = "天";
    private static final String                       COMPLETED_STRING      = "完成";

    /**
     * Calendar day constants in Sunday-first order, so index 0 is Calendar.SUNDAY.
     */
    public static final int[] WEEK_DAYS = new int[]{
            Calendar.SUNDAY, Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY, Calendar
            .SATURDAY
    };


    /**
     * Hosts the recycler view plus the footer built by createFooterView; its refresh callback
     * starts every load.
     */
    @BindView(R.id.wrapper_control) WrapperControlsView wrapperControl;
    @BindView(R.id.calendar_view) MaterialCalendarView calendarView;
    @BindView(R.id.tv_schedule_details_title) TextView tvScheduleDetailsTitle;
    @BindView(R.id.tv_schedule_details_progress) TextView tvScheduleDetailsProgress;
    @BindView(R.id.tv_schedule_details_progress_time) TextView tvScheduleDetailsProgressTime;
    @BindView(R.id.progress) HorizontalProgressBar progress;
    @BindView(R.id.image_bg) SimpleDraweeView imageBg;
    @BindView(R.id.tv_schedule_details_custom) TextView tvScheduleCustom;
    @BindView(R.id.tv_schedule_details_name) TextView tvScheduleDetailsName;

    /**
     * Both injected fields are filled by injectActivity, so they are null until createComponent
     * has run.
     */
    @Inject ScheduleProgressAdapter adapter;
    @Inject CalendarPresenter calendarPresenter;

    /**
     * Anchor for the overflow popup list; the popup opens against it aligned to the end edge.
     */
    @BindView(R.id.view_center) View viewCenter;

    /**
     * Route opened by the popup's first item; when empty, that item does nothing.
     */
    private String articleAction;
    /**
     * Last computed percentage, reused in the day-complete statistics event.
     */
    private int    progressPercent;
    private String      scheduleTitle;
    /**
     * Key for every presenter call; it also scopes the complete-all flag stored in AppPrefs.
     */
    private String      scheduleId;
    private String      startTime;
    private String      endTime;
    /**
     * Set only when the loaded schedule has an ad; an empty value keeps the footer ad hidden in
     * onDateSelected.
     */
    private String      adAction;
    /**
     * Schedule period in days, forwarded to the calendar screen.
     */
    private int    learningPeriod;
    /**
     * Footer views, assigned in createFooterView; they stay null until the footer is built in
     * onInitData.
     */
    private View returnButton;
    private LinearLayout   adLayout;
    private SimpleDraweeView adImage;
    /**
     * One list reused and refilled by getCurriculumContents on each course tap.
     */
    private List<ScheduleCurriculumContent> curriculumContents;

    @Nullable
    @Override
    protected BaseComponent createComponent(ActivityComponent component) {
        // Runs the injector on this activity, which fills the adapter and presenter fields.
        return injectActivity(component);
    }

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        // Depends on calendarPresenter already being injected, because it calls attachView on that
        // field.
        return attachPresenter();
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Turns on EventBus registration so the two subscriber methods below receive events.
        return true;
    }

    @Override
    protected int getMenuResId() {
        // This menu supplies the action_exchange item that opens the popup in
        // onOptionsItemSelected.
        return R.menu.menu_coupon_showcase;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_schedule_progress;
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // On a fresh start the four values come from intent extras; after recreation they come
        // from the bundle, under the same keys onSaveInstanceState writes. They are read before
        // the superclass check runs.
        if (null == savedInstanceState) {
            scheduleTitle = getStringExtra("scheduleTitle");
            scheduleId = getStringExtra("scheduleId");
            startTime = getStringExtra("startTime");
            endTime = getStringExtra("endTime");
        } else {
            scheduleTitle = savedInstanceState.getString("scheduleTitle");
            scheduleId = savedInstanceState.getString("scheduleId");
            startTime = savedInstanceState.getString("startTime");
            endTime = savedInstanceState.getString("endTime");
        }
        return super.ensureLoggedIn(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match those read back in ensureLoggedIn, or a recreated screen loads
        // with null ids and dates.
        outState.putString("scheduleTitle", scheduleTitle);
        outState.putString("scheduleId", scheduleId);
        outState.putString("startTime", startTime);
        outState.putString("endTime", endTime);
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        // Init Header
        setupToolbar(true, scheduleTitle);
        // Raises the calendar above the list by the course tab elevation dimension.
        ViewHelper.setElevationAll((float) ResUtils.getDimenPixelSize(this, R.dimen.course_tab_elevation), calendarView);
        // Init WrapperView
        wrapperControl.setRecyclerViewListener(this);
        // The footer is added before the adapter is set; refresh is then disabled, so the pull
        // gesture is off and loading only starts from postRefresh.
        wrapperControl.setLayoutManager(LayoutManagers.linear().createLayoutManager(this));
        wrapperControl.addFooter(createFooterView());
        wrapperControl.setAdapter(adapter);
        wrapperControl.resolveWrapperNestScroll();
        wrapperControl.disabledRefresh(true);
        // Init CalendarView
        calendarView.setOnDateChangedListener(this);
        // The calendar's own month header is hidden; showScheduleEvent and setupCalendar also hide
        // the month title.
        calendarView.setTopbarVisible(false);

        // Course taps in the list arrive at onCourseSelected.
        adapter.setListener(this);
        // Starts the first load; the wrapper's refresh reaches beginRefresh, which asks the
        // presenter for the schedule.
        wrapperControl.postRefresh();
        getStatHelper().trackEvent("我的课程表", "曝光");
    }

    @Override
    protected String getPageName() {
        return "我的课程表";
    }

    private View createFooterView() {
        // Inflated without a parent, then handed to the wrapper as its footer.
        View rootView = View.inflate(this, R.layout.view_footer_schedule_progress, null);
        returnButton = rootView.findViewById(R.id.tv_schedule_progress_return);
        adLayout = rootView.findViewById(R.id.ll_ad_layout);
        adImage = rootView.findViewById(R.id.image_ad);
        adImage.setOnClickListener(this::onAdClick);
        returnButton.setOnClickListener(this::onNavigationClick);
        // Both footer parts start hidden; onDateSelected decides which, if either, to show.
        adLayout.setVisibility(View.GONE);
        returnButton.setVisibility(View.GONE);
        return rootView;
    }

    void onAdClick(View v) {
        // The ad layout is only made visible when adAction is non-empty, so a click normally has a
        // route to open.
        UriRouter.createIntent(this, UriRouter.normalizeUri(adAction));
        getStatHelper().trackEvent("我的课程表", "广告点击", scheduleTitle,
                PageEventHelper.buildParams("action", adAction).build());
    }

    void onNavigationClick(View v) {
        // Returns the calendar to today, using the same page-then-select path as a calendar-screen
        // result.
        scrollToDate(CalendarDay.today());
    }

    private void scrollToDate(final CalendarDay date) {
        // Pages the calendar to the date first, then selects it 400 ms later on the view's message
        // queue.
        calendarView.setCurrentDate(date);
        calendarView.postDelayed(() -> selectDate(date), 400L);
    }

    void selectDate(CalendarDay date) {
        // onDateSelected is called directly after the programmatic selection so the list and
        // footer update just as for a tap.
        calendarView.setSelectedDate(date);
        onDateSelected(calendarView, date, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Builds a fresh popup on each tap of the exchange item; other items only reach the
        // superclass.
        if (item.getItemId() == R.id.action_exchange) {
            final StringListAdapter popupAdapter = new StringListAdapter();
            final ListPopupWindow popupWindow = new ListPopupWindow(this);
            popupAdapter.setItems(Arrays.asList(getResources().getStringArray(R.array.coupon_schedule_menu)));
            // Half the screen width.
            popupWindow.setContentWidth(ClickUtils.getScreenWidth(this) / 2);
            popupWindow.setAdapter(popupAdapter);
            popupWindow.setAnchorView(viewCenter);
            // Shifts the popup down by 5 pixels on Lollipop and later, and by 0 before that.
            popupWindow.setVerticalOffset(DeviceUtils.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP) ? 5 : 0);
            popupWindow.setModal(true);
            popupWindow.setDropDownGravity(Gravity.END);
            // The item handler receives the window so it can dismiss it after acting.
            popupWindow.setOnItemClickListener(
                    (parent, view, position, id) -> onPopupItemClick(popupWindow, parent, view, position, id));
            popupWindow.show();
        }
        return super.onOptionsItemSelected(item);
    }

    void onPopupItemClick(ListPopupWindow window, AdapterView<?> parent, View view, int position, long id) {
        // Position 0 opens the article, 1 opens the calendar screen, and any other position asks
        // to quit; the order follows the coupon_schedule_menu string array.
        if (position == 0) {
            if (!TextUtils.isEmpty(articleAction)) {
                UriRouter.createIntent(this, UriRouter.normalizeUri(articleAction));
                getStatHelper().trackEvent("我的课程表", "详情", scheduleTitle);
            }
        } else if (position == 1) {
            // The calendar screen gets the same four schedule values this screen was started with,
            // plus the period.
            Intent calendarIntent = new Intent(this, CourseScheduleCalendarActivity.class);
            calendarIntent.putExtra("startTime", startTime);
            calendarIntent.putExtra("endTime", endTime);
            calendarIntent.putExtra("scheduleTitle", scheduleTitle);
            calendarIntent.putExtra("scheduleId", scheduleId);
            calendarIntent.putExtra("scheduleLearningCount", learningPeriod);
            // The cast requires getScheduleCurriculum to return an ArrayList; any other List type
            // throws ClassCastException here.
            calendarIntent.putParcelableArrayListExtra(CALENDAR_DATA_EXTRA, (ArrayList<? extends Parcelable>) calendarView.getScheduleCurriculum());
            // The chosen date comes back in onActivityResult under CALENDAR_DATE_EXTRA.
            startActivityForResult(calendarIntent, CALENDAR_REQUEST_CODE);
            getStatHelper().trackEvent("我的课程表", "查看日历", scheduleTitle);
        } else {
            // Only the positive button runs onQuitConfirm; the negative button just closes the
            // dialog.
            new MaterialDialog.Builder(this).title((CharSequence) CONFIRM).content("退出后，相关学习进度将无法恢复。").negativeText(CANCEL).positiveText(CONFIRM).negativeColorRes(R.color.line_bg_blue_dark)
                    .positiveColorRes(R.color.bg_blue_4a).onPositive(this::onQuitConfirm).show();
        }
        // Runs after every branch, so the popup closes whichever item was chosen.
        window.dismiss();
    }

    void onQuitConfirm(MaterialDialog dialog, DialogAction which) {
        ((CalendarPresenter) getPresenter()).quitCalendar(scheduleId);
        getStatHelper().trackEvent("我的课程表", "退出课程表", scheduleTitle);
        dialog.dismiss();
    }

    @Nullable
    protected ActivityInjector injectActivity(ActivityComponent component) {
        // The injector fills this activity's @Inject fields and is returned as the screen's
        // component.
        ActivityInjector injector = component.activityInjector();
        injector.inject(this);
        return injector;
    }

    @Nullable
    protected CalendarPresenter attachPresenter() {
        // Binds this activity as the presenter's view before the presenter is handed to the base
        // class.
        calendarPresenter.attachView(this);
        return calendarPresenter;
    }

    /**
     * Each refresh reloads the whole schedule for the stored id and date range.
     */
    @Override
    public void beginRefresh() {
        ((CalendarPresenter) getPresenter()).addSchedule(scheduleId, startTime, endTime);
    }

    /**
     * Loading more is not supported; the whole schedule arrives in one refresh.
     */
    @Override
    public void beginLoadMore() {
        // not support
    }

    @Override
    public void onLoadMoreViewRetryLoad() {
        // not support
    }

    @Override
    public void initContentView() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for CALENDAR_REQUEST_CODE moves the calendar; a cancelled
        // calendar screen leaves it as it was.
        if (RESULT_OK == resultCode && CALENDAR_REQUEST_CODE == requestCode) {
            // Scrolls and selects the day picked on the calendar screen.
            CalendarDay calendarDay = data.getParcelableExtra(CALENDAR_DATE_EXTRA);
            scrollToDate(calendarDay);
        }
    }

    @Override
    public void showEmptySchedule() {
        // Closes the progress bar, posts a type 1 ProfileEvent, and deletes the reminder calendar
        // event whose title is assembled from scheduleTitle.
        ProgressBarHelper.getInstance(false).dismiss();
        EventBus.getDefault().post(ProfileEvent.create().setType(1).build());
        CourseRemindPickerPopupWindow.deleteCalendarEvent(this, CourseRemindPickerPopupWindow.assembleRemindTitle(scheduleTitle));
        // Marks the complete-all flag for this schedule; showScheduleItem reads the same flag.
        AppPrefs.getInstance(this).setScheduleStatCompleteAll(scheduleId, true);
        // Closes the screen after 400 ms.
        new Handler().postDelayed(this::finish, 400L);
    }

    @Override
    public void showScheduleEvent(ScheduleBean bean, ScheduleDayEvent event) {
        // A null bean changes nothing.
        if (null != bean) {
            final Schedule schedule = bean.getSchedule();
            // These locals shadow the startTime and endTime fields, so the fields used for reloads
            // stay as the intent gave them.
            String startTime = schedule.getStartTime();
            String endTime = schedule.getEndTime();
            learningPeriod = schedule.getPeriod();
            articleAction = schedule.getArticleAction();
            Date start = DateUtils.parseUnderscoreDate(startTime);
            Date end = DateUtils.parseUnderscoreDate(endTime);
            float finishedCount = schedule.getFinishedCount();
            float lectureCount = schedule.getLectureCount();
            // Float division keeps the fraction until the cast: 3 of 8 lectures gives 37.5, stored
            // as 37. With 0 lectures, 0/0 is NaN and casts to 0, and a positive count over 0 is
            // Infinity and casts to Integer.MAX_VALUE.
            progressPercent = (int) (finishedCount / lectureCount * 100);
            // The header counts as completed either by count or by a "completed" status string.
            boolean completed = finishedCount >= lectureCount || TextUtils.equals(schedule.getStatus(), "completed");
            bindHeader(bean.getScheduleAd(), schedule, start, completed, progressPercent);
            // Init CalendarView
            CourseDefaultDecorator decorator = new CourseDefaultDecorator(this, CalendarDay.from(start), CalendarDay.from(end));
            calendarView.addDecorators(decorator);

            calendarView.state().edit()
                    .setMinimumDate(start)
                    .setMaximumDate(end)
                    .isCacheCalendarPositionEnabled(false)
                    .commit();
            calendarView.goneMonthTitle();
            calendarView.setDynamicHeightEnabled(true);
            CalendarDay calendarDay = calendarView.getSelectedDate();
            CalendarDay startCalendarDay = CalendarDay.from(start);
            CalendarDay endCalendarDay = CalendarDay.from(end);
            // An event with a day pages the calendar to that day and looks up that day's
            // curriculum by its yyyy_MM_dd key. indexOf finds the entry equal to a curriculum
            // built from that key.
            if (null != event.getCalendarDay()) {
                CalendarDay selectedDay = event.getCalendarDay();
                calendarView.setCurrentDate(selectedDay);
                calendarView.setCompleteDate(schedule.getScheduleCurricula(), selectedDay);
                String date = DateUtils.formatDateLocale("yyyy_MM_dd", event.getCalendarDay().getCalendar()
                        .getTimeInMillis());
                List<ScheduleCurriculum> scheduleCurricula = schedule.getScheduleCurricula();
                if (CollectionUtils.isNotEmpty(scheduleCurricula)) {
                    int index = scheduleCurricula.indexOf(new ScheduleCurriculum(date));
                    List<ScheduleCurriculum> itemList = new ArrayList<>();
                    // A day with no entry leaves itemList empty, so checkTodayComplete returns
                    // without checking.
                    if (index != -1) {
                        itemList.add(scheduleCurricula.get(index));
                    }
                    // The check runs 400 ms later, after the calendar has been paged to that day.
                    calendarView.postDelayed(() -> checkTodayComplete(itemList, event), 400L);
                }
            } else if (null != startCalendarDay && null != endCalendarDay) {
                boolean isTodayBeforeStart = CalendarDay.today().isBefore(startCalendarDay);
                boolean isTodayAfterEnd = CalendarDay.today().isAfter(endCalendarDay);
                if (null == calendarDay) {
                    calendarDay = isTodayBeforeStart ? startCalendarDay : (isTodayAfterEnd ? endCalendarDay : CalendarDay.today());
                }
                calendarView.setCurrentDate(calendarDay);
                calendarView.setCompleteDate(schedule.getScheduleCurricula(), calendarDay);
            }
            // Unlike the header flag, only the counts decide here, so a status-only completion
            // shows no dialog.
            boolean allComplete = finishedCount >= lectureCount;
            showAllCompleteDialog(allComplete);
        }

    }

    /**
     * An empty list is ignored. Only the first day's contents are checked.
     */
    void checkTodayComplete(List<ScheduleCurriculum> itemList, ScheduleDayEvent event) {
        if (itemList.isEmpty()) {
            return;
        }
        // Each content's status is checked in checkContentsComplete.
        List<ScheduleCurriculumContent> contents = itemList.get(0).getContents();
        checkContentsComplete(contents, event);
    }

    @Override
    public void showScheduleItem(ScheduleBean bean) {
        // Ends the refresh before the null check, so the loading state stops even when nothing was
        // loaded.
        wrapperControl.complete();
        if (null == bean) {
            return;
        }
        Schedule schedule = bean.getSchedule();
        articleAction = schedule.getArticleAction();
        learningPeriod = schedule.getPeriod();
        // The toolbar title follows the loaded schedule name, which replaces the intent's title.
        scheduleTitle = schedule.getName();
        setTitle(scheduleTitle);
        String startTime = schedule.getStartTime();
        String endTime = schedule.getEndTime();
        Date start = DateUtils.parseUnderscoreDate(startTime);
        Date end = DateUtils.parseUnderscoreDate(endTime);
        float finishedCount = schedule.getFinishedCount();
        float lectureCount = schedule.getLectureCount();
        progressPercent = (int) (finishedCount / lectureCount * 100);
        boolean completed = finishedCount >= lectureCount || TextUtils.equals(schedule.getStatus(), "completed");
        bindHeader(bean.getScheduleAd(), schedule, start, completed, progressPercent);
        setupCalendar(schedule, start, end);
        boolean allComplete = finishedCount >= lectureCount;
        // The finish dialog appears only when the counts are complete and the complete-all flag is
        // set. The flag is cleared right away, so the dialog shows once per time the flag is set.
        if (allComplete) {
            boolean hasCompleted = AppPrefs.getInstance(this).isScheduleStatCompleteAll(scheduleId);
            if (hasCompleted) {
                new ScheduleTaskFinishDialog(this, 2, this::openReport).show();
                AppPrefs.getInstance(this).setScheduleStatCompleteAll(scheduleId, false);
            }
        }
    }

    /**
     * Posts a type 1 ProfileEvent, then opens the schedule report page in a web view with the
     * scheduleId and userId query parameters filled in.
     */
    final void openReport() {
        EventBus.getDefault().post(ProfileEvent.create().setType(1).build());
        // The path comes from the lnk_schedule_report string resource with ".html" appended.
        String scheduleReportUrl = "https://learning.appsite.example" + getString(R.string.lnk_schedule_report) + ".html";
        // Each replaceQueryParameter call sets one parameter on the URL built by the step before.
        String newScheduleReportUrl = UrlUtils.replaceQueryParameter(scheduleReportUrl, "scheduleId", scheduleId);
        String scheduleUrl = UrlUtils.replaceQueryParameter(newScheduleReportUrl, "userId",
                AppStats.getInstance().getUserState().userId);
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", scheduleUrl);
        startActivity(intent);
    }

    /**
     * Shows the finish dialog whenever the counts are complete, clears the complete-all flag and
     * records the event.
     */
    private void showAllCompleteDialog(boolean allComplete) {
        if (allComplete) {
            new ScheduleTaskFinishDialog(this, 2, this::openReportLegacy)
                    .show();
            AppPrefs.getInstance(this).setScheduleStatCompleteAll(scheduleId, false);
            getStatHelper().trackEvent("我的课程表", "全部完成", scheduleTitle);
        }
    }

    /**
     * Takes the same steps as openReport and is the callback of the dialog shown by
     * showAllCompleteDialog.
     */
    final void openReportLegacy() {
        EventBus.getDefault().post(ProfileEvent.create().setType(1).build());
        String scheduleReportUrl = "https://learning.appsite.example" + getString(R.string.lnk_schedule_report) + ".html";
        String newScheduleReportUrl = UrlUtils.replaceQueryParameter(scheduleReportUrl, "scheduleId", scheduleId);
        String scheduleUrl = UrlUtils.replaceQueryParameter(newScheduleReportUrl, "userId",
                AppStats.getInstance().getUserState().userId);
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", scheduleUrl);
        startActivity(intent);
    }

    /**
     * Limits the calendar to the schedule's dates and marks completed days, then pages to a
     * clamped today. If today falls before the start, the start day is shown; if it falls after
     * the end, the end day is shown; otherwise today is shown.
     */
    private void setupCalendar(Schedule schedule, Date start, Date end) {
        CourseDefaultDecorator decorator = new CourseDefaultDecorator(this, CalendarDay.from(start), CalendarDay.from(end));
        calendarView.addDecorators(decorator);
        calendarView.state().edit()
                .setMinimumDate(start)
                .setMaximumDate(end)
                .isCacheCalendarPositionEnabled(false)
                .commit();
        calendarView.goneMonthTitle();
        calendarView.setDynamicHeightEnabled(true);
        // The single-argument overload is given the whole curriculum; the later two-argument call
        // also passes the day being shown.
        calendarView.setCompleteDate(schedule.getScheduleCurricula());
        CalendarDay startCalendarDay = CalendarDay.from(start);
        CalendarDay endCalendarDay = CalendarDay.from(end);
        boolean isTodayBeforeStart = CalendarDay.today().isBefore(startCalendarDay);
        boolean isTodayAfterEnd = CalendarDay.today().isAfter(endCalendarDay);
        CalendarDay calendarDay = isTodayBeforeStart ? startCalendarDay : (isTodayAfterEnd ? endCalendarDay : CalendarDay.today());
        calendarView.setCurrentDate(calendarDay);
        calendarView.setCompleteDate(schedule.getScheduleCurricula(), calendarDay);
        // The calendar is made visible only after it is configured.
        calendarView.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the ad image, background, titles, day counter and percentage.
     */
    private void bindHeader(ScheduleAd scheduleAd, Schedule schedule, Date startTime, boolean completed, int percent) {
        final FrescoLoadHelper helper = FrescoHelperProvider.getFrescoHelper();
        if (null != scheduleAd) {
            // adAction changes only when an ad is present, so a schedule without one keeps any
            // earlier value.
            adAction = scheduleAd.getAction();
            helper.loadUriWithOptions(adImage,
                    helper.getScaledUri(StringUtils.toNonNullString(scheduleAd.getBannerPic()), ImageLoadHelper.SizeMode.FILL),
                    null);
        }
        helper.loadUriWithOptions(imageBg,
                helper.getScaledUri(StringUtils.toNonNullString(schedule.getBannerPic()), ImageLoadHelper.SizeMode.FILL),
                null);
        tvScheduleDetailsName.setText(schedule.getSubTitle());
        tvScheduleDetailsTitle.setText(schedule.getName());
        int graduationDate = schedule.getPeriod();
        // The start day counts as day 1, so a schedule started two days ago shows day 3. Before
        // the start the count is 0, and it is capped at the period: day 30 of a 21-day period
        // shows 21/21.
        int elapsed = DateUtils.daysBetweenDates(startTime, CalendarDay.today().getDate()) + 1;
        if (elapsed < 1) {
            elapsed = 0;
        } else if (elapsed >= graduationDate) {
            elapsed = graduationDate;
        }
        tvScheduleDetailsProgressTime.setText("第" + elapsed +
                TIME_LINE_DELIMIT + graduationDate + SIGN_OF_DAY);
        tvScheduleDetailsProgress.setText(COMPLETED_STRING + percent + PERCENTAGE);
        progress.setProgress(percent);
        // The custom-schedule link shows only for a completed schedule.
        tvScheduleCustom.setVisibility(completed ? View.VISIBLE : View.GONE);
        // The click handler receives the same completed flag and acts only when it is true.
        tvScheduleCustom.setOnClickListener(v -> onCustomScheduleClick(completed, v));
    }

    void onCustomScheduleClick(boolean completed, View v) {
        if (completed) {
            // Opens the showcase screen and closes this one.
            startActivity(new Intent(this, CourseScheduleShowcaseActivity.class));
            finish();
        }
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // Deselection events are ignored.
        if (selected) {
            // The selected day is formatted with the same yyyy_MM_dd key used to look up
            // curriculum entries.
            String dayFormat = DateUtils.formatDateLocale("yyyy_MM_dd", date.getCalendar().getTimeInMillis());
            List<ScheduleCurriculum> scheduleCurriculum = widget.getScheduleCurriculum();
            // When the calendar holds no curriculum, the adapter keeps its previous items.
            if (CollectionUtils.isNotEmpty(scheduleCurriculum)) {
                int index = scheduleCurriculum.indexOf(new ScheduleCurriculum(dayFormat));
                List<ScheduleCurriculum> itemList = new ArrayList<>();
                if (index != -1) {
                    itemList.add(scheduleCurriculum.get(index));
                } else {
                    // A day with no entry gets a placeholder curriculum with status -1, so the
                    // list still shows one item.
                    itemList.add(new ScheduleCurriculum().setStatus(-1));
                }
                adapter.setItems(itemList);
            }
            // The return button shows when a day other than today is selected while today lies
            // inside the schedule range. The ad shows when today itself is selected within range
            // and an ad route exists. In every other case both are hidden.
            if (!CalendarDay.today().equals(date) && CalendarDay.today().isInRange(widget.getMinimumDate(), widget.getMaximumDate())) {
                returnButton.setVisibility(View.VISIBLE);
                adLayout.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(adAction) && CalendarDay.today().equals(date)
                            && date.isInRange(widget.getMinimumDate(), widget.getMaximumDate())) {
                returnButton.setVisibility(View.GONE);
                adLayout.setVisibility(View.VISIBLE);
            } else {
                returnButton.setVisibility(View.GONE);
                adLayout.setVisibility(View.GONE);
            }
            // Posted so the scroll runs after the adapter has taken the new items.
            wrapperControl.post(this::scrollToTop);
            getStatHelper().trackEvent("我的课程表", "日期切换", scheduleTitle,
                    PageEventHelper.buildParams("Date", dayFormat).build());
        }
    }

    final void scrollToTop() {
        // Smooth-scrolls the list back to its first item.
        wrapperControl.getRecyclerView().smoothScrollToPosition(0);
    }

    @Override
    public void onCourseSelected(int position, CalendarDay calendarDay, ScheduleCurriculumContent content,
                               List<ScheduleCurriculumContent> itemList) {
        // Tells the opened page that it came from a schedule and whether the tapped day is today.
        final Bundle bundle = new Bundle();
        bundle.putBoolean("courseSchedule", true);
        bundle.putBoolean("courseScheduleToday", CalendarDay.today().equals(calendarDay));
        // The cast requires getCurriculumContents to return an ArrayList, which it does because
        // the list is created as one.
        bundle.putParcelableArrayList("courseScheduleIds", ((ArrayList<? extends Parcelable>) getCurriculumContents()));
        UriRouter.createIntent(this, UriRouter.normalizeUri(content.getAction()), bundle);
        getStatHelper().trackEvent("我的课程表", "学习", scheduleTitle,
                PageEventHelper.buildParams("Object", content.getName() + "_" + position).build());
    }

    /**
     * Flattens every day's contents into one list, writing each day's date onto its contents. This
     * changes the content objects held by the calendar.
     */
    private List<ScheduleCurriculumContent> getCurriculumContents() {
        if (curriculumContents == null) {
            curriculumContents = new ArrayList<>();
        }
        curriculumContents.clear();
        for (ScheduleCurriculum item : calendarView.getScheduleCurriculum()) {
            List<ScheduleCurriculumContent> itemList = item.getContents();
            if (CollectionUtils.isNotEmpty(itemList)) {
                for (ScheduleCurriculumContent content : itemList) {
                    content.setDate(item.getDate());
                }
                curriculumContents.addAll(itemList);
            }
        }
        return curriculumContents;
    }

    private void checkContentsComplete(List<ScheduleCurriculumContent> contents, ScheduleDayEvent event) {
        Date end = DateUtils.parseDate(endTime);
        boolean joinedDialogShow;
        // The day counts as finished when every content has status 2; a null or empty list also
        // counts as finished. The loop does not stop early, so a log line is written for each
        // unfinished content.
        if (CollectionUtils.isNotEmpty(contents)) {
            joinedDialogShow = true;
            for (ScheduleCurriculumContent content : contents) {
                if (content.getStatus() != 2) {
                    Log.i("taskComp", false + ":join");
                    joinedDialogShow = false;
                }
            }
        } else {
            joinedDialogShow = true;
        }
        Log.i("taskComp", joinedDialogShow + ":end");
        // The "day finished" dialog needs a finished day and a selected event, and is skipped when
        // today is the schedule's end day.
        if (joinedDialogShow && event.isSelected() && !CalendarDay.today().equals(CalendarDay.from(end))) {
            new ScheduleTaskFinishDialog(this, 1, null).show();
            String selectedDate =
                    calendarView.getSelectedDate().getYear() + "-" + calendarView.getSelectedDate().getMonth() + "-" + calendarView
                            .getSelectedDate().getDay();
            getStatHelper().trackEvent("我的课程表", "当天完成", scheduleTitle,
                    PageEventHelper.buildParams("Date", selectedDate, "Percent", progressPercent + "%").build());
        }
        // A finished day always posts the profile event, whether or not the dialog appeared.
        if (joinedDialogShow) {
            EventBus.getDefault().post(ProfileEvent.create().setType(1).build());
        }
    }

    /**
     * Runs on the main thread and reloads the schedule together with the event, which is then
     * passed to showScheduleEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompleteCourseTask(ScheduleDayEvent event) {
        if (null != event.getCalendarDay()) {

        }
        ((CalendarPresenter) getPresenter()).addScheduleWithEvent(scheduleId, startTime, endTime, event);
    }

    /**
     * Has no threadMode, so it runs on EventBus's default posting thread; it only records which
     * lesson was finished.
     */
    @Subscribe
    public void finishTodayTask(TodayTaskFinishedEvent event) {
        getStatHelper().trackEvent("我的课程表", "一节完成", scheduleTitle,
                PageEventHelper.buildParams("Object", event.getName() + "_" + event.getPosition()).build());
    }

}
