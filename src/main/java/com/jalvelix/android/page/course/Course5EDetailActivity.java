/*
 * Shows the steps of one course unit in a horizontal list and lets the user open them, move step
 * by step, or move between units. ensureLoggedIn restores the course id, the unit array and the
 * unit index from the intent or from saved state. onInitData then loads through the presenter, or
 * opens sign-in first and loads from onActivityResult. The presenter answers through
 * showSubCourseList and showSubCourseContents, which fill the adapter, recompute the arrow buttons
 * and store progress. Step taps, event-bus video events and transfer-dialog callbacks share
 * unitIndex, stepIndex, subCourseId and nextAction, and unit changes reassign subCourseId from
 * subCourses[unitIndex]; on back, the current unit id, its title and the collected task results go
 * to the caller.
 */
package com.jalvelix.android.page.course;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.event.CourseUnlockEvent;
import com.jalvelix.android.event.SubCourseVideoPlayEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.trans.resp.data.course.SubCourse;
import com.jalvelix.android.model.trans.resp.data.course.SubCourseContent;
import com.jalvelix.android.model.trans.resp.data.task.TaskFinish;
import com.jalvelix.android.page.course.presenter.SubCoursePresenter;
import com.jalvelix.android.page.course.view.SubCourseView;
import com.jalvelix.android.page.course.views.adapter.ScheduleAdapter;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.anim.SimpleAnimatorListener;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.jalvelix.android.widget.HorizontalOffsetRecyclerView;
import com.jalvelix.android.widget.ProgressWheel;
import com.jalvelix.android.widget.dialog.ScheduleTransferDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 课程详情页面
 */
public class Course5EDetailActivity extends BaseActivity implements
        DialogInterface.OnDismissListener,
        DialogInterface.OnShowListener, SubCourseView, ScheduleAdapter.ScheduleListener, ScheduleTransferDialog.OnTransferListener {

    public final static int REQUEST_CODE_SCHEDULE = 1022;

    /**
     * Intent extra keys read by ensureLoggedIn on a fresh start; all but KEY_SUB_COURSE_IDS are
     * also reused as saved-state keys.
     */
    public static final String KEY_SUB_COURSE_IDS = "sub_course_ids";
    public static final String KEY_SUB_COURSE_POS = "sub_course_pos";
    public static final String KEY_FREE = "free";
    public static final String KEY_HAS_REGISTERED = "hasRegistered";
    public static final String KEY_TRANS_MUS = "transMus";
    public static final String KEY_CB_ACTION = "cbAction";

    /**
     * Result extras put by interceptBackPress: the current unit id, its title and the task results
     * gathered by showTaskResult.
     */
    public static final String KEY_TASK_FINISH = "taskFinish";
    public static final String KEY_SCHEDULE_ID = "scheduleId";
    public static final String KEY_SCHEDULE_TITLE = "scheduleTitle";

    /**
     * KEY_SUB_COURSE_ID is an intent fallback used when no unit array arrives; the other three
     * keys are used only in saved instance state.
     */
    private static final String KEY_SUB_COURSE_ID = "subCourseId";
    private static final String KEY_STAT_COURSE_ID = "stat_course_id";
    private static final String KEY_STAT_COURSE_NAME = "stat_course_name";
    private static final String KEY_SUB_COURSE_ID_ARRAYS = "sub_course_id_arrays";

    public static final int TYPE_PROGRESS_COMPLETE = 2;
    public static final int TYPE_PROGRESS_START = 3;

    @Inject
    ScheduleAdapter scheduleAdapter;
    @Inject
    SubCoursePresenter presenter;
    @BindView(R.id.offset_recycler)
    HorizontalOffsetRecyclerView offsetRecyclerView;
    @BindView(R.id.tv_schedule_next_lesson)
    TextView tvNextLesson;
    @BindView(R.id.tv_schedule_last_lesson)
    TextView tvLastLesson;
    @BindView(R.id.course_progress)
    ProgressWheel progressWheel;

    /**
     * Distance in pixels that each arrow button slides, read from a dimension resource in
     * initRecyclerView before any animator is built.
     */
    private int lessonArrowWidth;
    /**
     * Off-screen start x of the next-lesson arrow, read in onInitData before any arrow animation
     * can run.
     */
    private int screenWidth;

    /**
     * unitIndex indexes subCourses; stepIndex is the step last opened by a tap or by auto-advance;
     * scrollPosition is the step the list last settled on, so the two can differ.
     */
    private int unitIndex, stepIndex, scrollPosition;
    /**
     * nextAction is the URI opened on auto-advance, filled from showMessage's message argument
     * together with stepName.
     */
    private String stepName, courseId, transMus, courseName, unitName, subCourseId, nextAction, callbackAction;
    /**
     * autoPlayNext gates the delayed scroll and open posted by moveToNextStep, and a manual step
     * tap clears it; videoPlayable drops further video opens until event code 101;
     * lastLessonHidden lets the last-lesson arrow animate only on a change; openFirstStepOnLoad
     * makes the next content load open step 0.
     */
    private boolean isFree, hasRegistered, openFirstStepOnLoad, autoPlayNext, upToDate, firstExposure = true,
            videoPlayable = true, lastLessonHidden;
    /**
     * Created on the first showTaskResult call, so it is still null if none arrived; the
     * back-press result passes it as it is.
     */
    private List<TaskFinish> taskFinishes;

    /**
     * Units of the course, from the intent, saved state or showSubCourseList; the methods that
     * index it assume it is already filled.
     */
    private SubCourse[] subCourses;

    /**
     * Built lazily on first use, reused for every later slide, and cancelled in onDestroy.
     */
    private ValueAnimator nextLessonAnimator, lastLessonAnimator; // 动画

    /**
     * Built anew by showScheduleDialog on each unlock event; null until the first one.
     */
    private ScheduleTransferDialog transferDialog;

    @Override
    public void initContentView() {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_5e_details;
    }

    /**
     * Used as the stat page name, which is also ended and restarted around the transfer dialog;
     * with courseName "Math" it gives "课程环节_Math".
     */
    @Override
    protected String getPageName() {
        return TextUtils.isEmpty(courseName) ? "" : String.format("课程环节_%s", courseName);
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        // Marquee scrolling of a long unit title needs the title focused, hence the focus calls
        // here and the requestFocus after each title change in showSubCourseContents; a repeat
        // limit of -1 scrolls without end.
        setupToolbar(true, true, "");

        getTitleView().setFocusable(true);
        getTitleView().setFocusableInTouchMode(true);
        getTitleView().setHorizontallyScrolling(true);
        getTitleView().setEllipsize(TextUtils.TruncateAt.MARQUEE);
        getTitleView().setMarqueeRepeatLimit(-1);
        getTitleView().requestFocus();

        screenWidth = ClickUtils.getScreenWidth(this);

        initRecyclerView();

        if (getToolbar() != null) {
            getToolbar().setNavigationIcon(R.drawable.ic_nav_black);
            getToolbar().setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
        if (getTitleView() != null) {
            getTitleView().setTextColor(ContextCompat.getColor(this, R.color.black));
        }

        // When logged in, loading is posted 300 ms later on the list; otherwise sign-in opens with
        // request code 592, and onActivityResult either loads or closes the page.
        if (AppStats.getInstance().isLoggedIn()) {
            offsetRecyclerView.postDelayed(this::loadContents, 300);
        } else {
            startActivityForResult(new Intent(this, SignInActivity.class), 592);
        }
    }

    /**
     * A known unit array means only this unit's steps are fetched; otherwise the unit list comes
     * first and showSubCourseList then fetches the steps, either way behind the spinner.
     */
    final void loadContents() {
        showLoading(true);
        if (subCourses != null && subCourses.length != 0) {
            presenter.loadCourseContents(subCourseId);
        } else {
            presenter.loadSubCourses(courseId);
        }
    }

    /**
     * initPresenter calls attachView on the injected presenter, so inject(this) here must run
     * before it.
     */
    protected ActivityInjector buildComponent(ActivityComponent activityComponent) {
        ActivityInjector activityInjector = activityComponent.activityInjector();
        activityInjector.inject(this);
        return activityInjector;
    }

    protected SubCoursePresenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected BasePresenter createPresenter() {
        return initPresenter();
    }

    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        return buildComponent(activityComponent);
    }

    /**
     * Restores page arguments from the intent on a fresh start or from saved state after
     * recreation, and returns true only when a course id is present.
     */
    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            courseId = getStringExtra("courseId");
            courseName = getStringExtra("_data_course_name");
            Parcelable[] parcelables = getIntent().getParcelableArrayExtra(KEY_SUB_COURSE_IDS);
            hasRegistered = getBooleanExtra(KEY_HAS_REGISTERED);
            isFree = getBooleanExtra(KEY_FREE);
            unitIndex = getIntExtra(KEY_SUB_COURSE_POS);
            transMus = getStringExtra(KEY_TRANS_MUS);
            callbackAction = getStringExtra(KEY_CB_ACTION);
            if (parcelables != null && parcelables.length > 0) {
                // The typed copy turns the Parcelable[] into SubCourse[], and an element of
                // another type would throw ArrayStoreException; unitIndex must then be a valid
                // index, or reading the id throws.
                subCourses = Arrays.copyOf(parcelables, parcelables.length, SubCourse[].class);
                subCourseId = subCourses[unitIndex].getId();
            }
            // With no unit array the unit id may be given directly; subCourses stays null until
            // showSubCourseList fills it.
            if (TextUtils.isEmpty(subCourseId)) subCourseId = getStringExtra(KEY_SUB_COURSE_ID);
        } else {
            // subCourseId is not saved itself: it is rebuilt from the saved array and unitIndex,
            // and stays unset when no array was saved.
            isFree = savedInstanceState.getBoolean(KEY_FREE);
            courseId = savedInstanceState.getString(KEY_STAT_COURSE_ID);
            transMus = savedInstanceState.getString(KEY_TRANS_MUS);
            hasRegistered = savedInstanceState.getBoolean(KEY_HAS_REGISTERED);
            courseName = savedInstanceState.getString(KEY_STAT_COURSE_NAME);
            unitIndex = savedInstanceState.getInt(KEY_SUB_COURSE_POS);
            Parcelable[] parcelables = savedInstanceState.getParcelableArray(KEY_SUB_COURSE_ID_ARRAYS);
            if (parcelables != null && parcelables.length > 0) {
                subCourses = Arrays.copyOf(parcelables, parcelables.length, SubCourse[].class);
                subCourseId = subCourses[unitIndex].getId();
            }
            callbackAction = savedInstanceState.getString(KEY_CB_ACTION);
        }
        return !TextUtils.isEmpty(courseId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read by the saved-state branch of ensureLoggedIn;
        // subCourseId and the step indexes are not stored.
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_FREE, isFree);
        outState.putString(KEY_STAT_COURSE_ID, courseId);
        outState.putString(KEY_TRANS_MUS, transMus);
        outState.putString(KEY_STAT_COURSE_NAME, courseName);
        outState.putBoolean(KEY_HAS_REGISTERED, hasRegistered);
        outState.putParcelableArray(KEY_SUB_COURSE_ID_ARRAYS, subCourses);
        outState.putInt(KEY_SUB_COURSE_POS, unitIndex);
        outState.putString(KEY_CB_ACTION, callbackAction);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The dialog's player follows the activity: it is paused here when playing, and resumed in
        // onResume when stopped.
        if (transferDialog != null && transferDialog.getPlayerHelper() != null
                && transferDialog.getPlayerHelper().isPlaying()) {
            transferDialog.getPlayerHelper().pausePlayer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (transferDialog != null && transferDialog.getPlayerHelper() != null
                && !transferDialog.getPlayerHelper().isPlaying()) {
            transferDialog.getPlayerHelper().startPlayer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops any arrow slide still running when the page is destroyed.
        if (nextLessonAnimator != null) nextLessonAnimator.cancel();
        if (lastLessonAnimator != null) lastLessonAnimator.cancel();

        nextLessonAnimator = null;
        nextLessonAnimator = null;
    }

    @Override
    protected boolean interceptBackPress() {
        // The result is set on every back press; the raw ArrayList cast relies on showTaskResult
        // creating an ArrayList, and a null list is put as null.
        Intent intent = new Intent();
        intent.putExtra(KEY_SCHEDULE_ID, subCourseId);
        intent.putExtra(KEY_SCHEDULE_TITLE, unitName);
        intent.putParcelableArrayListExtra(KEY_TASK_FINISH, (ArrayList) taskFinishes);
        setResult(RESULT_OK, intent);

        presenter.trackEvent("课程环节", "返回", String.format("%s_%s", courseName, courseId));

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On success only the sign-in request 592 is handled, loading steps directly when units
        // are known and the unit list otherwise; any cancelled result closes the page, whatever
        // request it came from.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 592:
                    if (subCourses == null || subCourses.length == 0) {
                        presenter.loadSubCourses(courseId);
                    } else {
                        presenter.loadCourseContents(subCourseId);
                    }
                    break;
            }

        } else if (resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    @Override
    public void showSubCourseList(List<SubCourse> subCourseList) {
        // indexOf compares with SubCourse.equals against an instance built from subCourseId; the
        // found index only sets the title, and unitIndex keeps its earlier value.
        int index = subCourseList.indexOf(new SubCourse(subCourseId));
        subCourses = subCourseList.toArray(new SubCourse[subCourseList.size()]);
        if (index != -1 && subCourses.length > 0) {
            unitName = subCourses[index].getName();
            setTitle(unitName);
        }

        //加载当前课程单元内容
        presenter.loadCourseContents(subCourseId);
    }

    @Override
    public void showSubCourseContents(List<SubCourseContent> subCourseContents, boolean courseUpToDate) {
        // Needs subCourses filled and unitIndex in range; a null entry gives an empty title.
        unitName = subCourses[unitIndex] == null ? "" : subCourses[unitIndex].getName();
        setTitle(unitName);
        getTitleView().requestFocus();
        showLoading(false);

        // The unit's steps replace the adapter's items, which later code reads through stepIndex
        // and scrollPosition.
        scheduleAdapter.setItems(subCourseContents);

        presenter.trackEvent("课程环节", "曝光", courseName);

        // upToDate is set by the dialog's check-next-lesson callback and cleared by an arrow tap;
        // while it is false, the list scrolls back to step 0 shortly after the items change.
        if (!upToDate)
            offsetRecyclerView.postDelayed(this::scrollToTop, 10);

        // 切换SubCourse时，默认展示第一个Step的详情
        if (openFirstStepOnLoad && subCourseContents.size() > 0) {
            stepIndex = 0;
            scrollPosition = 0;
            // stepIndex and scrollPosition are reset first because openStepContent reads the
            // current step through stepIndex for the video extras.
            offsetRecyclerView.postDelayed(() -> openFirstStep(subCourseContents), 500);
        }

        // Arrows are recomputed for the loaded unit from scrollPosition, which a unit change by
        // arrow tap or with openFirstStepOnLoad has reset to 0.
        updateNavigationArrows(unitIndex, scrollPosition);

        trackExposureOnce();

        // Each load stores unitIndex as the course's learning progress in preferences.
        AppPrefs.getInstance(this).setCourseLearningProgress(courseId, unitIndex);
    }

    final void scrollToTop() {
        offsetRecyclerView.smoothScrollToPosition(0);
    }

    private void openFirstStep(List<SubCourseContent> contents) {
        openStepContent(contents.get(0).getAction());
    }

    @Override
    public void showTaskResult(TaskFinish result, String msgTitle, String msgDesc) {
        // Results are appended in arrival order, duplicates included, and returned to the caller
        // on back press.
        if (taskFinishes == null) taskFinishes = new ArrayList<>();
        taskFinishes.add(result);
    }

    @Override
    public void showMessage(String message, String action) {
        // message becomes the URI that moveToNextStep's delayed open uses, and action becomes the
        // step name that trackStepStart reports.
        this.nextAction = message;
        this.stepName = action;
        // The current step's item is set to status 2 in place without notifying the adapter, so
        // the row redraws on the next refresh, such as moveToNextStep's notifyDataSetChanged.
        if (scheduleAdapter.getItemByPosition(stepIndex).getStatus() != 2) {
            scheduleAdapter.getItemByPosition(stepIndex).setStatus(2);
        }

        trackStepStart(action);
    }

    /**
     * With nothing to show, the current unit id is passed to the presenter's finishTask together
     * with the course name.
     */
    @Override
    public void showEmpty() {
        ((SubCoursePresenter) getPresenter()).finishTask(courseName, subCourseId);
    }

    @Override
    public void onScheduleClick(int state, String stepName, String action, String extra, int position) {
        // A step opens only if the course is free, the user has registered, or the current unit's
        // isTrail() is true; a state of 0 shows the locked toast instead.
        if (isFree || hasRegistered || subCourses[unitIndex].isTrail()) {
            if (state != 0) {
                if (!TextUtils.isEmpty(action)) {
                    this.stepName = stepName;
                    // Clearing autoPlayNext stops any scroll or open still pending from
                    // moveToNextStep, and stepIndex is set before openStepContent because that
                    // method reads the step from it.
                    this.autoPlayNext = false;
                    this.stepIndex = position;

                    trackStepStart(stepName);

                    openStepContent(action);

                    //当前步骤学习之前更新步骤状态
                    int currentItemStatus = scheduleAdapter.getItemByPosition(stepIndex).getStatus();
                    // A status 0 step becomes 1 in place, and its row redraws one second later
                    // through refreshCurrentStep.
                    if (currentItemStatus == 0) {
                        scheduleAdapter.getItemByPosition(stepIndex).setStatus(1);

                        offsetRecyclerView.postDelayed(this::refreshCurrentStep, 1000);

                    }

                    // When the step's status was 0 or 1, loadNextContent is called for this step's
                    // id with argument 3.
                    if (presenter != null && currentItemStatus == 0 || currentItemStatus == 1) {
                        presenter.loadNextContent(subCourseId, scheduleAdapter.getItemByPosition(stepIndex).getId(), 3);
                    }
                }
            } else {
                ToastUtils.showResId(this, R.string.text_course_schedule_state_locked);
            }
        } else {
            ToastUtils.showResId(this, R.string.text_course_schedule_state_not_free);
        }
    }

    /**
     * Redraws the row at stepIndex as it stands when the delayed call runs.
     */
    final void refreshCurrentStep() {
        scheduleAdapter.notifyItemChanged(stepIndex);
    }

    private void initRecyclerView() {
        lessonArrowWidth = getResources().getDimensionPixelOffset(R.dimen.course_trans_width);
        offsetRecyclerView.setAdapter(scheduleAdapter);
        scheduleAdapter.setListener(this);
        // Work happens only once scrolling stops on a new position: the arrows are recomputed and
        // a step-selection event is sent, so unit index 0 with stepName "Intro" gives unit_step
        // "1_Intro"; stepName is the last opened step, not the one scrolled to.
        offsetRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int currentPosition = offsetRecyclerView.getCurrentPosition();
                    if (scrollPosition != currentPosition) {
                        scrollPosition = currentPosition;
                        updateNavigationArrows(unitIndex, scrollPosition);

                        presenter.trackEvent("课程环节", "步骤选择", String.format("%s_%s", courseName, courseId),
                                PageEventHelper.buildParams("unit_step",
                                        String.format(Locale.CHINA, "%d_%s", unitIndex + 1, stepName)).build());
                    }
                }
            }

        });
    }

    /**
     * Passing true hides an arrow. On step 0 the last-lesson arrow hides only on the first unit,
     * and the next-lesson arrow shows only when the unit is not the last and its single step has
     * status 2. On the final step of a longer unit, only the next arrow is set, shown when the
     * unit is not the last and the step has status 2, while the last-lesson arrow keeps its state.
     * Middle steps hide both. Example: 3 units, unitIndex 1, 4 steps, list at step 3 with status 2
     * shows the next arrow; with status 1 it hides.
     */
    private void updateNavigationArrows(int currentUnit, int currentStep) {
        if (currentStep == 0) {
            animateLastLessonArrow(currentUnit == 0);
            if (currentUnit == subCourses.length - 1) {
                animateNextLessonArrow(true, currentUnit);
            } else {
                animateNextLessonArrow(currentStep != scheduleAdapter.getItemCount() - 1
                                || scheduleAdapter.getItemByPosition(currentStep).getStatus() != 2,
                        currentUnit);
            }
        } else if (currentStep == scheduleAdapter.getItemCount() - 1) {
            animateNextLessonArrow(currentUnit == subCourses.length - 1
                    || scheduleAdapter.getItemByPosition(currentStep).getStatus() != 2, currentUnit);
        } else {
            animateLastLessonArrow(true);
            animateNextLessonArrow(true, currentUnit);
        }
    }

    /**
     * Acts only when the hidden state changes. The animator moves x from -lessonArrowWidth to 0:
     * start slides the button in, and reverse slides it out unless it already sits off-screen. The
     * button is disabled while moving and re-enabled by the end listener.
     */
    private void animateLastLessonArrow(boolean hidden) {
        if (lastLessonHidden != hidden) {
            lastLessonHidden = hidden;
            if (lastLessonAnimator == null) {
                lastLessonAnimator = ObjectAnimator.ofFloat(tvLastLesson, "x", -lessonArrowWidth, 0);
                lastLessonAnimator.setInterpolator(new DecelerateInterpolator());
                lastLessonAnimator.setDuration(800);
                lastLessonAnimator.addListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        tvLastLesson.setEnabled(true);
                    }
                });
            }
            tvLastLesson.setEnabled(false);
            tvLastLesson.setVisibility(View.VISIBLE);
            // Ending a running slide jumps it to its final value, so getX below reads a settled
            // position.
            if (lastLessonAnimator.isRunning()) lastLessonAnimator.end();
            if (!hidden) {
                lastLessonAnimator.start();
            } else if (tvLastLesson.getX() > -lessonArrowWidth) {
                lastLessonAnimator.reverse();
            }
        }
    }

    /**
     * Has no state check, so every call re-applies: showing restarts the slide from screenWidth,
     * and hiding reverses it unless the button is already at or past screenWidth. With screenWidth
     * 1080 and a 120 px arrow, the button moves between x 1080 and 960.
     */
    private void animateNextLessonArrow(boolean hidden, int currentUnit) {
        if (nextLessonAnimator == null) {
            nextLessonAnimator = ObjectAnimator.ofFloat(tvNextLesson, "x", screenWidth, screenWidth - lessonArrowWidth);
            nextLessonAnimator.setInterpolator(new DecelerateInterpolator());
            nextLessonAnimator.setDuration(500);
            nextLessonAnimator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    tvNextLesson.setEnabled(true);
                }
            });
        }
        tvNextLesson.setEnabled(false);
        tvNextLesson.setVisibility(View.VISIBLE);
        if (nextLessonAnimator.isRunning()) nextLessonAnimator.end();

        if (!hidden) {
            nextLessonAnimator.start();
        } else if (tvNextLesson.getX() < screenWidth) {
            nextLessonAnimator.reverse();
        }
    }

    private void openStepContent(String action) {
        if (!TextUtils.isEmpty(action)) {
            // Every route gets the step name, unit index and course name; the route type comes
            // from the URI path.
            Uri uri = Uri.parse(action);
            Bundle bundle = new Bundle();
            bundle.putString("_extra_content_5e_type", stepName);
            bundle.putInt("_data_course_unit", unitIndex);
            bundle.putString("_data_course_name", courseName);
            if (UriRouter.parseRouteType(uri.getPath()) == UriRouter.RouteType.VIDEO) {
                // A video opens only while videoPlayable is true, which it then clears, so further
                // video requests are dropped until event code 101 sets it again.
                if (videoPlayable) {
                    videoPlayable = false;
                    SubCourseContent content = scheduleAdapter.getItemByPosition(stepIndex);
                    bundle.putString(KEY_TRANS_MUS, transMus);
                    // video_last_one marks the last step of this unit; video_all_complete also
                    // needs the last unit, so with 5 units and 4 steps only unitIndex 4, stepIndex
                    // 3 gives true.
                    bundle.putBoolean("video_last_one", stepIndex == scheduleAdapter.getItemCount() - 1);
                    bundle.putString("videoTitle", content == null ? "" : content.getName());
                    bundle.putBoolean("video_all_complete",
                            unitIndex == subCourses.length - 1 && stepIndex == scheduleAdapter.getItems().size() - 1);

                    UriRouter.createIntent(this, UriRouter.normalizeUri(action), bundle);
                }
            } else {
                UriRouter.createIntent(this, UriRouter.normalizeUri(action), bundle);
            }
        } else {
            // An empty action opens nothing and dismisses the transfer dialog if one exists.
            if (transferDialog != null) transferDialog.dismiss();
        }
    }

    private void showScheduleDialog(boolean courseUpToDate) {
        // The second argument tells the dialog whether the current step is the last of the unit;
        // the activity listens for show, dismiss and transfer callbacks.
        transferDialog = new ScheduleTransferDialog(this,
                stepIndex == scheduleAdapter.getItemCount() - 1,
                courseUpToDate,
                transMus);

        transferDialog.setOnShowListener(Course5EDetailActivity.this);
        transferDialog.setOnDismissListener(Course5EDetailActivity.this);
        transferDialog.setCourseSchedule(courseName, unitIndex)
                .setOnTransferListener(Course5EDetailActivity.this)
                .show();
    }

    /**
     * At the last step only autoPlayNext is set. Otherwise the dialog closes and stepIndex
     * advances; after 700 ms the list scrolls to the new step and after 1000 ms nextAction opens,
     * both skipped if a tap has cleared autoPlayNext in the meantime.
     */
    private void moveToNextStep() {
        autoPlayNext = true;

        if (stepIndex < scheduleAdapter.getItemCount() - 1) {

            if (transferDialog != null) transferDialog.dismiss();

            stepIndex++;

            offsetRecyclerView.postDelayed(this::scrollToCurrentStep, 700);

            offsetRecyclerView.postDelayed(this::playPendingAction, 1000);

            // A step with status 0 becomes 1 and takes nextAction as its action.
            if (scheduleAdapter.getItemByPosition(stepIndex).getStatus() == 0) {
                scheduleAdapter.getItemByPosition(stepIndex).setStatus(1);
                scheduleAdapter.getItemByPosition(stepIndex).setAction(nextAction);
            }

            // The full refresh redraws the changed step along with any status set in place
            // earlier.
            scheduleAdapter.notifyDataSetChanged();
        }

    }

    final void scrollToCurrentStep() {
        if (autoPlayNext) {
            offsetRecyclerView.smoothScrollToPosition(stepIndex);
        }
    }

    /**
     * Opens nextAction rather than the step's stored action, reading stepIndex at run time for the
     * video extras.
     */
    final void playPendingAction() {
        if (autoPlayNext) {
            openStepContent(nextAction);
        }
    }

    /**
     * Page statistics pause while the dialog is showing: onShow ends the page session and
     * onDismiss starts it again.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        getStatHelper().onPageStart(getPageName());
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // On show, loadNextContent is called for the current step with argument 2, the same call
        // that event code 102 makes.
        if (presenter != null) {
            presenter.loadNextContent(subCourseId, scheduleAdapter.getItemByPosition(stepIndex).getId(), 2);
        }
        
        getStatHelper().onPageEnd(getPageName());
    }

    /**
     * true shows the spinner and hides the list; false does the reverse.
     */
    private void showLoading(boolean which) {
        if (!which) {
            progressWheel.stopSpinning();
            progressWheel.setVisibility(View.GONE);
            offsetRecyclerView.setVisibility(View.VISIBLE);
        } else {
            progressWheel.spin();
            progressWheel.setVisibility(View.VISIBLE);
            offsetRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * With isExit false, moves to the next unit and loads it with its first step to be opened;
     * past the last unit the index is put back, nothing loads and openFirstStepOnLoad stays set,
     * as with 3 units at index 2. With isExit true, the current unit loads again with
     * openFirstStepOnLoad cleared. The title is set later by showSubCourseContents.
     */
    private void switchUnit(boolean isExit) {
        openFirstStepOnLoad = false;
        if (!isExit) {
            unitIndex++;
            openFirstStepOnLoad = true;

            presenter.trackEvent("课程场景_完成", "下一节", courseName);

            if (unitIndex > subCourses.length - 1) {
                unitIndex--;
                return;
            }

            subCourseId = subCourses[unitIndex].getId();
        } else {
            presenter.trackEvent("课程场景_完成", "退出", courseName);
        }
        presenter.loadCourseContentsAndPlay(subCourseId);
    }

    private void trackExposureOnce() {
        // Sends the exposure event once per activity instance.
        if (firstExposure) {
            presenter.trackEvent("课程环节", "曝光", courseName);
            firstExposure = false;
        }
    }

    /**
     * The argument only gates the event; both callers set this.stepName to the same value first,
     * and unitIndex 0 with "Intro" reports "1_Intro".
     */
    private void trackStepStart(String stepName) {
        if (!TextUtils.isEmpty(stepName))
            presenter.trackEvent("课程环节", "开始", String.format("%s_%s", courseName, courseId),
                    PageEventHelper.buildParams("unit_step",
                            String.format(Locale.CHINA, "%d_%s", unitIndex + 1, this.stepName)).build());
    }

    /**
     * Called after unitIndex is decremented, so unitIndex + 2 is the old 1-based unit: moving from
     * index 2 to 1 reports "3_2".
     */
    private void trackPreviousUnit() {
        presenter.trackEvent("课程环节", "上一节", String.format("%s_%s", courseName, courseId),
                PageEventHelper.buildParams("fromUnit_toUnit",
                        String.format(Locale.CHINA, "%d_%d", unitIndex + 2, unitIndex + 1)).build());
    }

    /**
     * Called after unitIndex is incremented, so moving from index 1 to 2 reports "2_3".
     */
    private void trackNextUnit() {
        presenter.trackEvent("课程环节", "下一节", String.format("%s_%s", courseName, courseId),
                PageEventHelper.buildParams("fromUnit_toUnit",
                        String.format(Locale.CHINA, "%d_%d", unitIndex, unitIndex + 1)).build());
    }

    /**
     * Runs on the main thread; the dialog's up-to-date flag is true only at the last step of the
     * last unit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseUnlockEvent(CourseUnlockEvent event) {
        // With no steps loaded, the condition fails and no dialog shows.
        if (stepIndex <= scheduleAdapter.getItems().size() - 1) {
            showScheduleDialog(unitIndex == subCourses.length - 1
                    && stepIndex == scheduleAdapter.getItems().size() - 1);
        }
    }

    /**
     * Without a thread mode this runs on the posting thread. 101 lets videos open again, 102
     * requests the next content, 103 advances a step, and 104 switches unit by the flag.
     */
    @Subscribe
    public void onSubCourseVideoPlayEvent(SubCourseVideoPlayEvent event) {
        switch (event.getEventCode()) {
            case 101:
                videoPlayable = true;
                break;
            case 102:
                if (presenter != null) {
                    presenter.loadNextContent(subCourseId, scheduleAdapter.getItemByPosition(stepIndex).getId(), 2);
                }
                break;
            case 103:
                moveToNextStep();
                break;
            case 104:
                switchUnit(event.isFlag());
                break;
        }
    }

    @Override
    public void onTransferVoiceEnd() {
        // Advances only when the current step is not the unit's last.
        if (stepIndex != scheduleAdapter.getItemCount() - 1) {
            moveToNextStep();
        }
    }

    /**
     * true takes switchUnit's exit path, reloading the current unit after updating the arrows, and
     * keeps showSubCourseContents from scrolling back to step 0; false moves to the next unit. The
     * dialog is dismissed only after the load request.
     */
    @Override
    public void onTransferCheckNextLesson(boolean upToDate) {
        this.upToDate = upToDate;
        if (upToDate) {
            updateNavigationArrows(unitIndex, scrollPosition);
        }

        switchUnit(upToDate);
        transferDialog.dismiss();
    }

    /**
     * Both arrows clear upToDate and reset stepIndex and scrollPosition to 0, even when no move is
     * possible. A move updates the title and unit id, shows the spinner, tracks the change and
     * loads the steps without opening one. For example, with 3 units at index 2, a next tap only
     * resets the indexes.
     */
    @OnClick({R.id.tv_schedule_last_lesson, R.id.tv_schedule_next_lesson})
    void onCheckLessonClick(View view) {
        upToDate = false;
        switch (view.getId()) {
            case R.id.tv_schedule_next_lesson:
                openFirstStepOnLoad = false;
                scrollPosition = 0;
                stepIndex = 0;
                if (unitIndex + 1 <= subCourses.length - 1) {
                    unitName = subCourses[++unitIndex].getName();
                    setTitle(unitName);
                    subCourseId = subCourses[unitIndex].getId();
                    showLoading(true);

                    trackNextUnit();

                    presenter.loadCourseContents(subCourseId);
                }
                break;
            case R.id.tv_schedule_last_lesson:
                openFirstStepOnLoad = false;
                scrollPosition = 0;
                stepIndex = 0;
                if (unitIndex - 1 >= 0) {
                    unitName = subCourses[--unitIndex].getName();
                    setTitle(unitName);
                    subCourseId = subCourses[unitIndex].getId();
                    showLoading(true);

                    trackPreviousUnit();

                    presenter.loadCourseContents(subCourseId);
                }
                break;
        }
    }
}
