/*
 * Shows a course schedule with a header of its details, lets the user pick a start day and a daily
 * remind time, and turns the schedule into a customized plan. Loading goes through
 * SchedulePresenter: beginRefresh, the start-day picker and a successful sign-in call
 * loadSchedule, and the presenter answers through showSchedule. With refresh set, showSchedule
 * fills the header and list; otherwise it offers to leave. Pressing the customize button asks the
 * presenter for a custom ID, and showScheduleError receives it. When the remind switch is on, that
 * method writes a calendar event on an IO thread, then opens CourseScheduleProgressActivity and
 * finishes. startDate, endTime, period and remindEvent are state shared by these callbacks: set by
 * earlier steps and read by later ones.
 */
package com.jalvelix.android.page.course;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvelix.android.account.UserAccount;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.event.ScheduleCustomizedEvent;
import com.jalvelix.android.event.model.ProfileEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.biz.course.RemindEvent;
import com.jalvelix.android.model.trans.resp.data.course.Schedule;
import com.jalvelix.android.page.course.adapter.ScheduleAdapter;
import com.jalvelix.android.page.course.presenter.SchedulePresenter;
import com.jalvelix.android.page.course.view.SchedulePageView;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.storage.local.CourseRemindStore;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.jalvelix.android.utils.statistics.ParamsBuilder;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.widget.CourseRemindPickerPopupWindow;
import com.jalvelix.android.widget.ProgressBarHelper;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.ShSwitchView;
import com.jalvelix.android.widget.WrapperControlsView;
import com.jalvelix.android.widget.dialog.ScheduleStartTimePickerDialog;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import me.jalvelix.android.R;

/**
 * 课程表详细页，编辑页面
 */
public class CourseScheduleDetailsActivity extends BaseActivity implements PopupWindow.OnDismissListener,
        SchedulePageView, CourseRemindPickerPopupWindow.OnCourseRemindListener, RefreshRecyclerViewListener,
        ShSwitchView.OnSwitchStateChangeListener, ScheduleStartTimePickerDialog.OnStartTimePickListener {

    /**
     * Intent extra keys; openProgressPage fills the end, start, ID and title keys for the progress
     * page, and SCHEDULE_ID_KEY is also read in ensureLoggedIn and written to saved state.
     */
    public static final String END_TIME_KEY = "endTime";
    public static final String START_TIME_KEY = "startTime";
    public static final String SCHEDULE_ID_KEY = "scheduleId";
    public static final String SCHEDULE_TITLE_KEY = "scheduleTitle";
    public static final String SCHEDULE_LEARNING_COUNT_KEY = "scheduleLearningCount";

    /**
     * Request code for the sign-in screen started from onClicks; onActivityResult reloads only
     * when this code comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE_SIGN_IN = 0x24f;

    /**
     * Set by activityInjector.inject in createComponent, attached to wrapperControl in onInitData
     * and filled with the schedule's curricula in showSchedule.
     */
    @Inject
    ScheduleAdapter adapter;
    /**
     * Also injected; createPresenter attaches this activity to it, which needs injection to have
     * run first.
     */
    @Inject
    SchedulePresenter presenter;

    @BindView(R.id.wrapper_control)
    WrapperControlsView wrapperControl;
    /**
     * Customize button; disabled while a custom ID is requested, re-enabled in showScheduleError,
     * and used as the anchor for the remind popup.
     */
    @BindView(R.id.tv_schedule_details_custom)
    TextView tvScheduleCustom;

    /**
     * Schedule being viewed; an empty value makes ensureLoggedIn return false.
     */
    private String scheduleId;
    /**
     * Start day sent to the presenter: today in yyyy_MM_dd form at first, then the server-format
     * value from the start-day picker.
     */
    private String startDate;
    /**
     * End day from the last refreshed schedule; shown after the start day and used for the
     * calendar event's end.
     */
    private String endTime;
    private String articleAction;
    private String scheduleName;
    private RemindEvent remindEvent;
    /**
     * Schedule length in days; stays 0 until a refreshing showSchedule sets it, and
     * showRemindPicker does nothing while it is 0.
     */
    private int period;
    /**
     * Makes onSwitchStateChange ignore only the first switch notification; after that it stays
     * false.
     */
    private boolean skipNextSwitchEvent = true;
    /**
     * Third argument of loadSchedule from beginRefresh and onStartTimePick; the post-sign-in
     * reload passes false instead.
     */
    private boolean refreshWithRemind = true;

    private SimpleDraweeView coverImage;
    private TextView nameText;
    private TextView titleText;
    private TextView descText;
    private TextView totalTimeText;
    private TextView totalDayText;
    private TextView perDayText;
    private TextView startTimeText;
    private TextView remindTimeText;
    private ShSwitchView remindSwitch;
    /**
     * Built on first use in showRemindPicker and reused; null until then, which is why
     * onSelectedDate checks it.
     */
    private CourseRemindPickerPopupWindow remindPickerPopup;

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // Restored state wins over the launching intent, so the ID survives re-creation through
        // onSaveInstanceState.
        scheduleId = savedInstanceState == null ? getStringExtra(SCHEDULE_ID_KEY)
                : savedInstanceState.getString(SCHEDULE_ID_KEY);
        return !TextUtils.isEmpty(scheduleId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SCHEDULE_ID_KEY, scheduleId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_schedule_details;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {

        setupToolbar(true, "我的课程表");

        // Default start is today, formatted from the current clock.
        startDate = DateUtils.formatDateLocale("yyyy_MM_dd", System.currentTimeMillis());

        wrapperControl.setRecyclerViewListener(this);
        wrapperControl.setLayoutManager(LayoutManagers.linear().createLayoutManager(this));
        wrapperControl.addHeader(createHeaderView());
        // 底部留出 48dp 空白
        View pView = new View(this);
        pView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ClickUtils.dp2px(this, 48f)));
        wrapperControl.addFooter(pView);
        wrapperControl.setAdapter(adapter);
        wrapperControl.resolveWrapperNestScroll();
        // Requests the first load; the next line switches off pull-to-refresh, so later reloads
        // come from the start-day picker or the sign-in result.
        wrapperControl.postRefresh();
        wrapperControl.disabledRefresh(true);

        // 这里提交一次统计事件
        getStatHelper().onEvent(getPageName(), "曝光");
    }

    @Override
    protected String getPageName() {
        return "定制课程表";
    }

    /**
     * Inflates the header, keeps its views in fields for showSchedule and the pickers, wires the
     * switch and click handlers, and sets a 19:30 default remind time when none is held.
     */
    private View createHeaderView() {
        View headerView = View.inflate(this, R.layout.view_header_schedule_details, null);

        coverImage = headerView.findViewById(R.id.image_bg);
        nameText = headerView.findViewById(R.id.tv_schedule_details_name);
        descText = headerView.findViewById(R.id.tv_schedule_details_desc);
        titleText = headerView.findViewById(R.id.tv_schedule_details_title);
        totalTimeText = headerView.findViewById(R.id.tv_schedule_details_total_time);
        totalDayText = headerView.findViewById(R.id.tv_schedule_details_total_day);
        perDayText = headerView.findViewById(R.id.tv_schedule_details_per_day);
        startTimeText = headerView.findViewById(R.id.tv_schedule_details_pick_start_time);
        remindSwitch = headerView.findViewById(R.id.swc_schedule_details);
        remindTimeText = headerView.findViewById(R.id.tv_schedule_details_remind_time);

        // The switch starts on, so customizing writes a calendar reminder by default; the listener
        // is attached only afterwards.
        remindSwitch.setOn(true);
        remindSwitch.setOnSwitchStateChangeListener(this);

        remindTimeText.setOnClickListener(this::onRemindRowClick);
        startTimeText.setOnClickListener(this::onStartDateClick);
        headerView.findViewById(R.id.tv_articleAction)
                .setOnClickListener(this::onNavigationClick);

        // Keeps an event that is already chosen, so only the first header build gets the default.
        if (remindEvent == null) {
            remindEvent = new RemindEvent();
            remindEvent.setHour("19");
            remindEvent.setMinute("30");
        }

        return headerView;
    }

    @NonNull
    @Override
    protected SchedulePresenter createPresenter() {
        // Attaches this activity as the view so the presenter can call back into the
        // SchedulePageView methods below.
        presenter.attachView(this);
        return presenter;
    }

    @NonNull
    @Override
    protected ActivityInjector createComponent(ActivityComponent activityComponent) {
        // Injects adapter and presenter into this activity before returning the injector.
        ActivityInjector activityInjector = activityComponent.activityInjector();
        activityInjector.inject(this);
        return activityInjector;
    }

    @Override
    public void initContentView() {

    }

    @Override
    public void beginRefresh() {
        ((SchedulePresenter) getPresenter()).loadSchedule(scheduleId, startDate, refreshWithRemind);
    }

    /**
     * No paging here: reaching the bottom only records a statistics event.
     */
    @Override
    public void beginLoadMore() {
        // 没有更多
        getStatHelper().onEvent(getPageName(), "触底");
    }

    @Override
    public void onLoadMoreViewRetryLoad() {

    }

    void onRemindRowClick(View view) {
        showRemindPicker();
    }

    void onStartDateClick(View view) {
        new ScheduleStartTimePickerDialog(this, this).show();
    }

    /**
     * Opens the route saved by the last refreshing showSchedule and logs it with the schedule
     * name.
     */
    void onNavigationClick(View view) {
        UriRouter.createIntent(this, UriRouter.normalizeUri(articleAction));
        getStatHelper().onEvent(getPageName(), "详情", scheduleName);
    }

    /**
     * Receives the answer to the customize request. A non-empty ID starts the calendar step,
     * stores the switch state under that ID and logs completion; an empty one does none of this.
     */
    @Override
    public void showScheduleError(String scheduleId) {
        // 加入日历
        if (!TextUtils.isEmpty(scheduleId)) {
            // 日历提醒
            updateCalendarRemind(scheduleId);
            // 设置课程提醒状态
            CourseRemindStore.getInstance(this).setCourseRemind(scheduleId, remindSwitch.isOn());
            // 完成
            getStatHelper().onEvent(getPageName(), "完成", scheduleName);
        }
        // Runs for empty IDs too, undoing the disable done in onClicks so the user can retry.
        tvScheduleCustom.setEnabled(true);

    }

    /**
     * With refresh set, or an empty scheduleId argument, the header, cover and list are filled and
     * endTime, period, name and route are kept for later steps. Otherwise a dialog says the
     * schedule is already customized, and the page then closes. A null schedule only completes the
     * wrapper.
     */
    @Override
    public void showSchedule(Schedule schedule, String scheduleId, boolean refresh) {
        wrapperControl.complete();
        if (schedule != null) {

            if (refresh || TextUtils.isEmpty(scheduleId)) {
                articleAction = schedule.getArticleAction();
                period = schedule.getPeriod();
                endTime = schedule.getEndTime();
                scheduleName = schedule.getName();

                nameText.setText(schedule.getSubTitle());
                titleText.setText(scheduleName);
                descText.setText(schedule.getDesc());
                totalTimeText.setText(schedule.getLectureCount() + ""); // 课程数
                totalDayText.setText(schedule.getPeriod() + ""); // 共计天数
                // Milliseconds to whole minutes: 1800000 / 60000 = 30; the division truncates, so
                // 90000 shows as 1.
                perDayText.setText(schedule.getTimePerDay() / 60000L + ""); // 每天分钟数
                startTimeText.setText(DateUtils.formatShortDate(startDate, false) + " - " + DateUtils.formatShortDate(endTime, false));
                remindTimeText.setText(remindEvent.assembleTimeText());

                // 加载封面图
                FrescoLoadHelper helper = FrescoHelperProvider.getFrescoHelper();
                // A null picture URL becomes a non-null string before scaling, and the scaled URI
                // is parsed again for loading.
                String url = helper.getScaledUri(StringUtils.toNonNullString(schedule.getDetailPic()),
                        ImageLoadHelper.SizeMode.FILL).toString();
                helper.loadUriWithOptions(coverImage, Uri.parse(url), null);

                adapter.setItems(schedule.getScheduleCurricula());
            } else {
                // Not cancelable, so the positive button is the way out; any dismiss runs
                // onExitConfirmed.
                new MaterialDialog.Builder(this)
                        .title(R.string.title_koala_back_pressed)
                        .cancelable(false)
                        .content("您已定制过课程表")
                        .positiveColor(ContextCompat.getColor(this, R.color.colorAccent))
                        .positiveText(R.string.p_show_progress)
                        .dismissListener(this::onExitConfirmed)
                        .onPositive((dialog, which) -> onMaterialDialogAction(scheduleId, dialog, which))
                        .show();
            }

        }
    }

    /**
     * 对话框关闭后退出页面
     */
    void onExitConfirmed(DialogInterface dialog) {
        // Runs on every dismiss, including the one from onMaterialDialogAction, so the page closes
        // after the dialog.
        finish();
        EventBus.getDefault().post(new ScheduleCustomizedEvent());
    }

    /**
     * 弹出课程表进度
     */
    void onMaterialDialogAction(String scheduleId, MaterialDialog dialog, DialogAction which) {
        // The scheduleId argument is opened as a route; the dismiss that follows triggers
        // onExitConfirmed.
        UriRouter.createIntent(this, UriRouter.normalizeUri(scheduleId));
        dialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads with refresh false, so showSchedule fills the page only if its ID argument is
        // empty and otherwise shows the already-customized dialog.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SIGN_IN) {
            SchedulePresenter schedulePresenter = (SchedulePresenter) getPresenter();
            schedulePresenter.loadSchedule(scheduleId, startDate, false);
        }
    }

    @Override
    public void onStartTimePick(String timeForServer, String timeForUser) {
        // The server-format day replaces startDate for later loads and the calendar event; the
        // label uses the user-format text with the last known end day.
        startDate = timeForServer;
        startTimeText.setText(timeForUser + " - " + DateUtils.formatShortDate(endTime, false));
        ((SchedulePresenter) getPresenter()).loadSchedule(scheduleId, timeForServer, refreshWithRemind);

        // 开始日期
        getStatHelper().onEvent(getPageName(), "开始日期", timeForServer);
    }

    /**
     * Logged-in users get the button disabled until showScheduleError answers, blocking repeat
     * requests; others go to sign-in and return through onActivityResult.
     */
    @OnClick(R.id.tv_schedule_details_custom)
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_schedule_details_custom:
                if (UserAccount.getInstance().isLoggedIn()) {
                    tvScheduleCustom.setEnabled(false);
                    ((SchedulePresenter) getPresenter()).loadScheduleId(startDate, scheduleId);
                } else {
                    Intent intent = new Intent(this, SignInActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SIGN_IN);
                }
                break;
        }
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onSelectedDate(String id, RemindEvent remindEvent) {
        // Replaces the held remind time used for the label and the calendar event.
        this.remindEvent = remindEvent;
        // Joins hour and minute with a colon, e.g. 19 and 30 give 19:30.
        remindTimeText.setText(remindEvent.getHour() + ":" + remindEvent.getMinute());
        if (remindPickerPopup != null) {
            remindPickerPopup.dismiss();
        }
    }

    /**
     * 日历开关提醒
     *
     * @param isOn 是否开
     */
    @Override
    public void onSwitchStateChange(boolean isOn) {
        if (skipNextSwitchEvent) {
            skipNextSwitchEvent = false;
            return; // 跳过初次的状态通知
        }
        // Turning on opens the picker, which stays closed while period is 0; the off state is read
        // later by updateCalendarRemind and stored in showScheduleError.
        if (isOn) {
            showRemindPicker();
        }

        // 提醒
        ParamsBuilder helper = PageEventHelper.buildParams("Time", remindEvent.assembleTimeText());
        // Both states are logged with the currently held remind time.
        getStatHelper().onEvent(getPageName(), "提醒", isOn ? "开" : "关", helper.build());
    }

    /**
     * 添加课表到日历并设置提醒
     *
     * @param customId 定制ID
     */
    private void updateCalendarRemind(String customId) {

        // 开启，原来有提醒则先删除。添加新的提醒
        if (remindSwitch.isOn()) {
            // 显示进度框
            ProgressBarHelper.getInstance(false).show(this, R.string.calendar_remind);

            // 查询日历是否已经存在了对应标题的提醒事件
            // 如果已经存在，则删除，重新建立
            io.reactivex.Observable
                    .just(remindEvent)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(this::deleteRemindEvent)
                    .filter(CourseScheduleDetailsActivity::hasRemindEvent)
                    .map(event -> saveRemindEvent(customId, event))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(result -> onRemindSaved(customId, result),
                            throwable -> {
                                // A failure in the delete or save step still closes the progress
                                // dialog and opens the progress page, so customizing finishes
                                // without the calendar entry.
                                throwable.printStackTrace();
                                ProgressBarHelper.getInstance(false).dismiss();
                                openProgressPage(customId);
                            });

        } else {
            // With the switch off there is no calendar work and the progress page opens at once.
            openProgressPage(customId);
        }

    }

    /**
     * Runs on an IO thread and deletes any calendar event whose title is built from scheduleName,
     * so a repeat customization does not leave a second entry; returns the event only if the
     * delete reports success, else null.
     */
    RemindEvent deleteRemindEvent(RemindEvent event) throws Exception {
        boolean success = CourseRemindPickerPopupWindow.deleteCalendarEvent(this, CourseRemindPickerPopupWindow
                .assembleRemindTitle(scheduleName));
        return success ? event : null;
    }

    /**
     * Filter step of the chain: lets only non-null events reach saveRemindEvent.
     */
    static boolean hasRemindEvent(RemindEvent event) throws Exception {
        return event != null;
    }

    /**
     * Runs on an IO thread; tags the event with the custom ID and builds start and end instants by
     * appending the remind time to each day string, e.g. the start day plus " 19:30".
     */
    Boolean saveRemindEvent(String customId, RemindEvent remindEvent) throws Exception {

        remindEvent.setId(customId);

        Date startDate = DateUtils.parseDateWithMinutes(this.startDate + " " + remindEvent.getHour() + ":" +
                remindEvent.getMinute());
        Date endTime = DateUtils.parseDateWithMinutes(this.endTime + " " + remindEvent.getHour() + ":" + remindEvent
                .getMinute());

        // If either string fails to parse, nothing is written to the calendar or the store.
        if (startDate != null && endTime != null) {
            CourseRemindPickerPopupWindow.addCalendarWakeUpEvent(this, scheduleName,
                    "你定制的课程已经开始了, 快打开app去学习把！", startDate.getTime(), endTime.getTime());
            CourseRemindStore.getInstance(this).saveRemindEvent(remindEvent);
        }

        // True even when nothing was written, so onRemindSaved still moves on.
        return true;
    }

    /**
     * Back on the main thread, closes the progress dialog and opens the progress page for a true
     * result.
     */
    void onRemindSaved(String customId, Boolean result) throws Exception {
        if (result) {
            ProgressBarHelper.getInstance(false).dismiss();
            openProgressPage(customId);
        }
    }

    /**
     * 打开进度页面
     *
     * @param customId 定制课程表ID
     */
    private void openProgressPage(String customId) {
        // Posts a customized event and a ProfileEvent of type 1, then starts the progress page
        // with ID, name, start and end before finishing this page.
        EventBus.getDefault().post(new ScheduleCustomizedEvent());
        EventBus.getDefault().post(ProfileEvent.builder().type(1).build());
        // 开启课程表学习页面
        Intent intent = new Intent(this, CourseScheduleProgressActivity.class);
        intent.putExtra(SCHEDULE_ID_KEY, customId);
        intent.putExtra(SCHEDULE_TITLE_KEY, scheduleName);
        intent.putExtra(START_TIME_KEY, startDate);
        intent.putExtra(END_TIME_KEY, endTime);
        startActivity(intent);

        finish();
    }

    private void showRemindPicker() {
        // 课程天数为 0 时不弹出
        if (period == 0) {
            return;
        }

        // The popup is built once and kept; its listeners are set again on each show.
        if (remindPickerPopup == null) {
            View remindView = LayoutInflater.from(this).inflate(R.layout.view_course_pop_picker, null);
            remindPickerPopup = new CourseRemindPickerPopupWindow(remindView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        remindPickerPopup.setOnCourseRemindListener(this);
        remindPickerPopup.setOnCourseRemindDismissListener(this);
        // Shown at the bottom of the window, anchored on the customize button.
        remindPickerPopup.showAtLocation(tvScheduleCustom, Gravity.BOTTOM, 0, 0);
    }
}
