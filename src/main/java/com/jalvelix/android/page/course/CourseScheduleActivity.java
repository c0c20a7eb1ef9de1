/*
 * Shows the steps of one course unit in a horizontal list and moves the learner through steps and
 * units. Intent extras or saved state supply the course id, the unit array and the starting unit
 * index. Once the user is signed in, the presenter loads the unit list and then the current unit's
 * steps, which come back through onSubCoursesLoaded and onLessonsLoaded. Opening a step sends its
 * action URI through ContentRouter, while EventBus video events and transfer dialog callbacks move
 * stepPosition or unitIndex and reload content. The fields unitIndex, subCourseId, stepPosition
 * and stepIndex are shared by all these paths, and the two side buttons slide off-screen or back
 * into view to match the current position.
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

import com.jalvelix.android.account.UserManager;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.event.ActivityClosedEvent;
import com.jalvelix.android.event.CourseUnlockEvent;
import com.jalvelix.android.event.EventMessage;
import com.jalvelix.android.event.SubCourseVideoPlayEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.trans.resp.data.course.SubCourse;
import com.jalvelix.android.model.trans.resp.data.course.SubCourseContent;
import com.jalvelix.android.page.course.presenter.CourseSchedulePresenter;
import com.jalvelix.android.page.course.view.CourseScheduleView;
import com.jalvelix.android.page.course.views.adapter.SubCourseContentAdapter;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.utils.ContentRouter;
import com.jalvelix.android.utils.PhoneUtils;
import com.jalvelix.android.utils.anim.SimpleAnimatorListener;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.jalvelix.android.widget.HorizontalOffsetRecyclerView;
import com.jalvelix.android.widget.ProgressWheel;
import com.jalvelix.android.widget.dialog.ScheduleTransferDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the adapter's step listener, the transfer dialog's listener and
 * the show and dismiss listener for that dialog, so most state changes arrive here as callbacks.
 */
public class CourseScheduleActivity extends BaseActivity
        implements DialogInterface.OnDismissListener, DialogInterface.OnShowListener, CourseScheduleView,
        SubCourseContentAdapter.OnStepSelectListener, ScheduleTransferDialog.OnTransferListener {

    /**
     * Assigned by CourseScheduleActivity_ViewBinding. When scrolling stops, its getCurrentPosition
     * is read into stepIndex.
     */
    @BindView(R.id.offset_recycler)
    HorizontalOffsetRecyclerView offsetRecyclerView;

    @BindView(R.id.tv_schedule_next_lesson)
    TextView tvNextLesson;

    @BindView(R.id.course_progress)
    ProgressWheel progressWheel;

    @BindView(R.id.tv_schedule_last_lesson)
    TextView tvLastLesson;

    /**
     * Set by activityInjector.inject in buildComponent. initPresenter dereferences it, so
     * injection has to run before it.
     */
    @Inject
    CourseSchedulePresenter presenter;

    @Inject
    SubCourseContentAdapter adapter;

    /**
     * Lets markExposed send its exposure event only once per activity instance.
     */
    private boolean firstExposure = true;
    /**
     * Cleared when a video page opens and set again by event code 101. While it is false,
     * openContent drops further video actions.
     */
    private boolean videoReady = true;

    /**
     * Index into subCourses of the unit on screen. Wherever it changes, subCourseId is reassigned
     * to subCourses[unitIndex].getId().
     */
    private int unitIndex;
    private String subCourseId;
    private String courseId;
    private String courseName;
    /**
     * contentType and action come from presenter and adapter callbacks. moveToNextLesson and
     * openPendingAction reuse the stored action.
     */
    private String contentType;
    private String cbAction;
    private String action;

    /**
     * stepPosition is the adapter position of the step being played. stepIndex is the position
     * where the list comes to rest after scrolling, and it drives the navigation buttons.
     */
    private int stepPosition;
    private int stepIndex;

    /**
     * Together these give the animator endpoints. The next button travels between screenWidth and
     * screenWidth - transitionWidth, and the last button between -transitionWidth and 0.
     */
    private int screenWidth;
    private int transitionWidth;

    /**
     * Each animator is built on first use and then reused, so its listener is attached only once.
     */
    private ValueAnimator lastAnimator;
    private ValueAnimator nextAnimator;

    private SubCourse[] subCourses;
    private ScheduleTransferDialog transferDialog;

    /**
     * The last value passed to animateLastButton. Because it starts false, a first call with false
     * does no animation.
     */
    private boolean lastLessonShown;
    /**
     * Set by moveToNextLesson and cleared by onLessonPlayed. The delayed scroll and open check it,
     * so playing a step in the meantime cancels the automatic advance.
     */
    private boolean videoCompleted;
    /**
     * Set by advanceUnit(false) so that onLessonsLoaded opens the first step of the new unit. Both
     * button clicks clear it.
     */
    private boolean pendingAdvance;
    /**
     * When true, onLessonsLoaded does not scroll the list back to the first step.
     */
    private boolean transferConfirmed;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected BaseComponent createComponent(ActivityComponent component) {
        return buildComponent(component);
    }

    @Override
    protected BasePresenter createPresenter() {
        return initPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_schedule;
    }

    protected boolean isTitleEnabled() {
        return true;
    }

    protected ActivityInjector buildComponent(ActivityComponent component) {
        ActivityInjector activityInjector = component.activityInjector();
        activityInjector.inject(this);
        return activityInjector;
    }

    protected CourseSchedulePresenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, true, "");
        getTitleView().setFocusable(true);
        getTitleView().setFocusableInTouchMode(true);
        getTitleView().setHorizontallyScrolling(true);
        getTitleView().setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee repeat indefinitely. The focus calls above are
        // needed because a TextView marquee only scrolls while it is focused or selected.
        getTitleView().setMarqueeRepeatLimit(-1);
        getTitleView().requestFocus();

        // Read before any animation runs, because animateNextButton builds its animator from this
        // width.
        screenWidth = PhoneUtils.getScreenWidth(this);

        setupRecycler();

        if (getToolbar() != null) {
            getToolbar().setNavigationIcon(R.drawable.ic_nav_black);
            getToolbar().setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
        if (getTitleView() != null) {
            getTitleView().setTextColor(ContextCompat.getColor(this, R.color.black));
        }

        if (UserManager.getInstance().isSignedIn()) {
            // When the user is signed in, loading starts 300 ms later through a callback posted on
            // the list. Otherwise the sign-in result starts the same loading in onActivityResult.
            offsetRecyclerView.postDelayed(this::loadContent, 300);
        } else {
            // 592: sign-in request, handled in onActivityResult
            startActivityForResult(new Intent(this, SignInActivity.class), 592);
        }
    }

    /**
     * Without a unit array it fetches the units first, and onSubCoursesLoaded then fetches the
     * contents. With an array it fetches the current unit's steps directly.
     */
    final void loadContent() {
        showLoading(true);
        if (subCourses == null || subCourses.length == 0) {
            presenter.loadSubCourses(courseId);
        } else {
            presenter.loadSubCourseContents(subCourseId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (nextAnimator != null) nextAnimator.cancel();
        if (lastAnimator != null) lastAnimator.cancel();

        nextAnimator = null;
        nextAnimator = null;

        // Notifies other subscribers that this page has closed.
        EventBus.getDefault().post(new ActivityClosedEvent());
    }

    /**
     * On a fresh start the values come from intent extras; after recreation they come from the
     * saved bundle. The method returns true only when courseId is non-empty.
     */
    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            courseId = getStringExtra("courseId");
            courseName = getStringExtra("_data_course_name");
            Parcelable[] parcels = getIntent().getParcelableArrayExtra("sub_course_ids");
            unitIndex = getIntExtra("sub_course_pos");
            cbAction = getStringExtra("cbAction");
            if (parcels != null && parcels.length > 0) {
                // Arrays.copyOf with SubCourse[].class converts the Parcelable[] to a typed array.
                // unitIndex has to lie within it. For example, three units with sub_course_pos 1
                // give subCourseId = subCourses[1].getId().
                subCourses = Arrays.copyOf(parcels, parcels.length, SubCourse[].class);
                subCourseId = subCourses[unitIndex].getId();
            }
            // The intent's own subCourseId extra is used only when the array is absent or its
            // entry has an empty id.
            if (TextUtils.isEmpty(subCourseId)) {
                subCourseId = getStringExtra("subCourseId");
            }
        } else {
            courseId = savedInstanceState.getString("stat_course_id");
            courseName = savedInstanceState.getString("stat_course_name");
            unitIndex = savedInstanceState.getInt("stat_unit_index");
            // The restore branch takes subCourseId only from the array and the index, because
            // onSaveInstanceState does not store it.
            Parcelable[] parcels = savedInstanceState.getParcelableArray("sub_course_id_arrays");
            if (parcels != null && parcels.length > 0) {
                subCourses = Arrays.copyOf(parcels, parcels.length, SubCourse[].class);
                subCourseId = subCourses[unitIndex].getId();
            }
            cbAction = savedInstanceState.getString("cbAction");
        }
        return !TextUtils.isEmpty(courseId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys mirror the ones read in the restore branch of ensureLoggedIn.
        outState.putString("stat_course_id", courseId);
        outState.putString("stat_course_name", courseName);
        outState.putParcelableArray("sub_course_id_arrays", subCourses);
        outState.putInt("stat_unit_index", unitIndex);
        outState.putString("cbAction", cbAction);
    }

    @Override
    protected String getPageName() {
        // Returns an empty name when courseName is empty. onShow and onDismiss use this name to
        // end and restart page statistics.
        return TextUtils.isEmpty(courseName) ? "" : String.format("课程环节_%s", courseName);
    }

    public void onPageClosed() {

    }

    @Override
    protected boolean onNavBack() {
        // Records a back-navigation event tagged with the course name and id.
        presenter.trackEvent("课程环节", "返回", String.format("%s_%s", courseName, courseId));
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the dialog's player while the activity is paused, and onResume restarts it.
        if (transferDialog != null) {
            if (transferDialog.getPlayerHelper() != null && transferDialog.getPlayerHelper().isPlaying()) {
                transferDialog.getPlayerHelper().pausePlayer();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (transferDialog != null) {
            if (transferDialog.getPlayerHelper() != null && !transferDialog.getPlayerHelper().isPlaying()) {
                transferDialog.getPlayerHelper().startPlayer();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled result finishes the activity whatever its request code, so backing out of
        // sign-in closes the page.
        if (resultCode == RESULT_OK) {
            if (requestCode == 592) {
                if (subCourses == null || subCourses.length == 0) {
                    presenter.loadSubCourses(courseId);
                } else {
                    presenter.loadSubCourseContents(subCourseId);
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    @Override
    public void onSubCoursesLoaded(List<SubCourse> subCourseIds) {
        // indexOf matches through SubCourse equality against an instance built from the id alone.
        // The title is set only when the id is found, and unitIndex then follows the found index.
        int idx = subCourseIds.indexOf(new SubCourse(subCourseId));
        // The new array replaces any earlier one. If the id is not found, unitIndex keeps its old
        // value. For example, units [A, B, C] with subCourseId B give idx 1, so unitIndex becomes
        // 1.
        subCourses = subCourseIds.toArray(new SubCourse[subCourseIds.size()]);
        if (idx != -1 && subCourses.length > 0) {
            unitIndex = idx;
            setTitle(subCourses[unitIndex].getName());
        }
        // Contents are requested with the existing subCourseId whether or not it was found.
        presenter.loadSubCourseContents(subCourseId);
    }

    @Override
    public void onLessonsLoaded(List<SubCourseContent> contentArray) {
        // Reads subCourses[unitIndex], so the unit array has to be loaded before any contents
        // arrive.
        setTitle(subCourses[unitIndex].getName());
        getTitleView().requestFocus();
        showLoading(false);
        adapter.setData(contentArray);
        presenter.trackEvent("课程环节", "曝光", courseName);
        // After the skip choice in the transfer dialog, the list keeps its position instead of
        // scrolling to the start.
        if (!transferConfirmed) {
            offsetRecyclerView.postDelayed(this::scrollToStart, 10);
        }
        // After an automatic advance into a new unit, the step counters reset and the first step
        // opens after 500 ms.
        if (pendingAdvance && contentArray.size() > 0) {
            stepPosition = 0;
            stepIndex = 0;
            offsetRecyclerView.postDelayed(() -> playFirstLesson(contentArray), 500);
        }
        // Recomputes the button positions for the unit and step that were just loaded.
        updateNavButtons(unitIndex, stepIndex);
        markExposed();
    }

    final void scrollToStart() {
        offsetRecyclerView.smoothScrollToPosition(0);
    }

    private void playFirstLesson(List<SubCourseContent> contentArray) {
        // Opens the first step's action using whatever contentType was last stored.
        openContent(contentArray.get(0).getAction());
    }

    @Override
    public void onActionReady(String action, String type) {
        this.action = action;
        this.contentType = type;
        // Marks the step at stepPosition with status 2 in memory only. No redraw is requested
        // here.
        final SubCourseContent tempContent = adapter.getItem(stepPosition);
        if (tempContent.getStatus() != 2) {
            tempContent.setStatus(2);
        }
        trackStart(type);
    }

    @Override
    public void postLearnEvent() {
        // Broadcasts a "learn" message carrying this course's id and name.
        EventBus.getDefault().post(new EventMessage.Builder()
                .setAction("learn")
                .setId(courseId)
                .setName(courseName)
                .build());
    }

    @Override
    public void onLessonPlayed(String contentType, String action, String unit, int stepPosition) {
        this.contentType = contentType;
        // Clearing this cancels any scroll or open that moveToNextLesson has already scheduled.
        this.videoCompleted = false;
        this.stepPosition = stepPosition;

        // The field is assigned just above, so the empty check and the logged label see the same
        // value.
        trackStart(contentType);
        openContent(action);

        // Read before the change below, so that the server update depends on the earlier status.
        int lastStatus = adapter.getItem(stepPosition).getStatus();

        // A step at status 0 moves to 1 locally and is redrawn one second later.
        if (lastStatus == 0) {
            adapter.getItem(stepPosition).setStatus(1);
            offsetRecyclerView.postDelayed(this::refreshCurrentItem, 1000);
        }

        // Status 3 is sent to the server only when the earlier status was 0 or 1. A step at any
        // other status sends nothing.
        if ((presenter != null && lastStatus == 0) || lastStatus == 1) {
            presenter.updateStepStatus(subCourseId, adapter.getItem(stepPosition).getId(), 3);
        }
    }

    final void refreshCurrentItem() {
        // Redraws whichever position stepPosition holds when the callback runs.
        adapter.notifyItemChanged(stepPosition);
    }

    private void setupRecycler() {
        // Loaded here, before any content arrives, because both animators use it.
        transitionWidth = getResources().getDimensionPixelOffset(R.dimen.course_trans_width);
        offsetRecyclerView.setAdapter(adapter);
        adapter.setOnStepSelectListener(this);
        offsetRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 0 is RecyclerView.SCROLL_STATE_IDLE. The step is updated only when the
                // resting position has changed. For example, unit index 0 with contentType "video"
                // logs "1_video".
                if (newState == 0) {
                    int pos = offsetRecyclerView.getCurrentPosition();
                    if (stepIndex != pos) {
                        stepIndex = pos;
                        updateNavButtons(unitIndex, stepIndex);
                        presenter.trackEventWithParams("课程环节", "步骤选择", String.format("%s_%s", courseName, courseId),
                                PageEventHelper.buildParams("unit_step", String.format(Locale.CHINA, "%d_%s", unitIndex + 1, contentType))
                                        .build());
                    }
                }
            }
        });
    }

    /**
     * An argument of true slides a button off-screen, and false slides it into view. At step 0 the
     * last button shows on every unit except the first. On a non-final step the next button stays
     * hidden. At the final step the next button shows only when the step has status 2 and the unit
     * is not the last. For example, with 4 steps, unit 1 of 3 and step 3 at status 2, the call is
     * animateNextButton(false). With zero items, step 0 != -1 short-circuits before getItem is
     * called.
     */
    private void updateNavButtons(int unit, int step) {
        if (step == 0) {
            animateLastButton(unit == 0);
            if (unit == subCourses.length - 1) {
                animateNextButton(true);
            } else {
                animateNextButton(step != adapter.getItemCount() - 1 || adapter.getItem(step).getStatus() != 2);
            }
        } else if (step == adapter.getItemCount() - 1) {
            animateNextButton(unit == subCourses.length - 1 || adapter.getItem(step).getStatus() != 2 ? true : false);
        } else {
            animateLastButton(true);
            animateNextButton(true);
        }
    }

    private void animateLastButton(boolean in) {
        // Runs only when the requested state differs from the last one recorded.
        if (lastLessonShown != in) {
            lastLessonShown = in;
            if (lastAnimator == null) {
                lastAnimator = ObjectAnimator.ofFloat(tvLastLesson, "x", -transitionWidth, 0);
                lastAnimator.setInterpolator(new DecelerateInterpolator());
                lastAnimator.setDuration(800);
                lastAnimator.addListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        tvLastLesson.setEnabled(true);
                    }
                });
            }
            // The button stays disabled while it moves, and the end listener enables it again.
            tvLastLesson.setEnabled(false);
            if (lastAnimator.isRunning()) {
                lastAnimator.end();
            }
            // Played forward, it moves from -transitionWidth to 0 over 800 ms. When hiding, it
            // reverses only if the button is not already at -transitionWidth.
            if (!in) {
                lastAnimator.start();
            } else if (tvLastLesson.getX() > -transitionWidth) {
                lastAnimator.reverse();
            }
        }
    }

    private void animateNextButton(boolean in) {
        if (nextAnimator == null) {
            nextAnimator = ObjectAnimator.ofFloat(tvNextLesson, "x", screenWidth, screenWidth - transitionWidth);
            nextAnimator.setInterpolator(new DecelerateInterpolator());
            nextAnimator.setDuration(500);
            nextAnimator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    tvNextLesson.setEnabled(true);
                }
            });
        }
        // Unlike the last button, there is no repeat guard, so each call disables the button and
        // restarts the motion. If the button is already at screenWidth when asked to hide, no
        // animation runs, and it stays disabled until a later animation ends.
        tvNextLesson.setEnabled(false);
        tvNextLesson.setVisibility(View.VISIBLE);
        if (nextAnimator.isRunning()) {
            nextAnimator.end();
        }
        if (!in) {
            nextAnimator.start();
        } else if (tvNextLesson.getX() < screenWidth) {
            nextAnimator.reverse();
        }
    }

    private void openContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            Uri uri = Uri.parse(content);
            Bundle bundle = new Bundle();
            bundle.putString("_extra_content_5e_type", contentType);
            bundle.putInt("_data_course_unit", unitIndex);
            bundle.putString("_data_course_name", courseName);
            // Video pages open only while videoReady is set. Other content opens on every call.
            if (ContentRouter.typeOf(uri.getPath()) == ContentRouter.ContentType.VIDEO) {
                // only one video page at a time until the player reports it is ready
                if (videoReady) {
                    videoReady = false;
                    bundle.putBoolean("video_last_one", stepPosition == adapter.getItemCount() - 1);
                    bundle.putString("videoTitle", adapter.getItem(stepPosition).getName());
                    // True only on the final step of the final unit. For example, with 3 units and
                    // 5 steps, that is unitIndex 2 and stepPosition 4.
                    bundle.putBoolean("video_all_complete",
                            unitIndex == subCourses.length - 1 && stepPosition == adapter.getData().size() - 1);
                    ContentRouter.open(this, Intent.ACTION_VIEW, ContentRouter.parse(content), bundle);
                }
            } else {
                ContentRouter.open(this, Intent.ACTION_VIEW, ContentRouter.parse(content), bundle);
            }
        } else {
            // An empty action opens nothing and only dismisses the transfer dialog.
            if (transferDialog != null) transferDialog.dismiss();
        }
    }

    private void showTransferDialog(boolean complete) {
        // Builds a new dialog on each call and replaces the stored reference. The second argument
        // tells the dialog whether the current step is the last one.
        transferDialog = new ScheduleTransferDialog(this, stepPosition == adapter.getItemCount() - 1, complete, "forParentsDef");
        transferDialog.setOnShowListener(this);
        transferDialog.setOnDismissListener(this);
        transferDialog.setCourseSchedule(courseName, unitIndex)
                .setOnTransferListener(this)
                .show();
    }

    private void moveToNextLesson() {
        // Set even on the last step, where nothing else changes.
        videoCompleted = true;
        if (stepPosition < adapter.getItemCount() - 1) {
            if (transferDialog != null) {
                transferDialog.dismiss();
            }
            stepPosition++;
            // The scroll at 700 ms and the open at 1000 ms both run only if no step was played in
            // between. The open uses the stored action field.
            offsetRecyclerView.postDelayed(this::scrollToCurrentStep, 700);
            offsetRecyclerView.postDelayed(this::openPendingAction, 1000);
            // A step still at status 0 moves to 1 and takes the stored action before the list is
            // redrawn.
            if (adapter.getItem(stepPosition).getStatus() == 0) {
                adapter.getItem(stepPosition).setStatus(1);
                adapter.getItem(stepPosition).setAction(action);
            }
            adapter.notifyDataSetChanged();
        }
    }

    final void scrollToCurrentStep() {
        if (videoCompleted) {
            offsetRecyclerView.smoothScrollToPosition(stepPosition);
        }
    }

    final void openPendingAction() {
        if (videoCompleted) {
            openContent(action);
        }
    }

    private void showLoading(boolean toShow) {
        // Shows either the spinner or the list, never both.
        if (!toShow) {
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
     * Passing skip only tracks the exit and reloads the current unit. Moving forward sets
     * pendingAdvance. Past the last unit it returns before loading and keeps unitIndex on the
     * last unit.
     */
    private void advanceUnit(boolean skip) {
        pendingAdvance = false;
        if (skip) {
            presenter.trackEvent("课程场景_完成", "退出", courseName);
        } else {
            unitIndex++;
            pendingAdvance = true;
            presenter.trackEvent("课程场景_完成", "下一节", courseName);
            // For example, with 3 units at index 2, the index becomes 3 and is moved back to 2.
            // pendingAdvance stays true on this path.
            if (unitIndex > subCourses.length - 1) {
                unitIndex--;
                return;
            }
            subCourseId = subCourses[unitIndex].getId();
        }
        presenter.loadSubCourseContents(subCourseId);
    }

    private void markExposed() {
        if (firstExposure) {
            presenter.trackEvent("课程环节", "曝光", courseName);
            firstExposure = false;
        }
    }

    private void trackStart(String contentType) {
        if (!TextUtils.isEmpty(contentType)) {
            // Both callers assign this.contentType before calling, so the checked parameter and
            // the logged label agree.
            presenter.trackEventWithParams("课程环节", "开始", String.format("%s_%s", courseName, courseId),
                    PageEventHelper.buildParams("unit_step", String.format(Locale.CHINA, "%d_%s", unitIndex + 1, this.contentType)).build());
        }
    }

    /**
     * Both counters come from unitIndex, which the click handler has already moved to the target
     * unit, and are sent 1-based as source_target.
     */
    private void trackPrevious() {
        presenter.trackEventWithParams("课程环节", "上一节", String.format("%s_%s", courseName, courseId),
                PageEventHelper.buildParams("fromUnit_toUnit",
                        String.format(Locale.CHINA, "%d_%d", unitIndex + 2, unitIndex + 1)).build());
    }

    private void trackNext() {
        // unitIndex has already been incremented, so moving from index 0 to 1 logs "1_2".
        presenter.trackEventWithParams("课程环节", "下一节", String.format("%s_%s", courseName, courseId),
                PageEventHelper.buildParams("fromUnit_toUnit",
                        String.format(Locale.CHINA, "%d_%d", unitIndex, unitIndex + 1)).build());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseUnlockEvent(CourseUnlockEvent event) {
        // Shows the transfer dialog only while stepPosition is within the loaded data. It runs on
        // the main thread because it creates a dialog.
        if (stepPosition <= adapter.getData().size() - 1) {
            showTransferDialog(unitIndex == subCourses.length - 1 && stepPosition == adapter.getData().size() - 1);
        }
    }

    @Subscribe
    public void onSubCourseVideoPlayEvent(SubCourseVideoPlayEvent event) {
        // EventBus state codes as this handler uses them: 101 allows the next video page to open,
        // 102 reports the current step to the server as status 2, 103 advances to the next step,
        // and 104 moves to the next unit or exits, depending on isFlag(). Other states are
        // ignored. There is no threadMode here, so EventBus delivers on the posting thread, unlike
        // the unlock handler, which runs on the main thread.
        switch (event.getEventCode()) {
            case 101:
                videoReady = true;
                break;
            case 102:
                if (presenter != null) {
                    presenter.updateStepStatus(subCourseId, adapter.getItem(stepPosition).getId(), 2);
                }
                break;
            case 103:
                moveToNextLesson();
                break;
            case 104:
                advanceUnit(event.isFlag());
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Restarts page statistics once the dialog closes.
        getStatHelper().onPageStart(getPageName());
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (presenter != null) {
            // Reports the current step to the server as status 2 and pauses page statistics while
            // the dialog covers the page.
            presenter.updateStepStatus(subCourseId, adapter.getItem(stepPosition).getId(), 2);
        }
        getStatHelper().onPageEnd(getPageName());
    }

    @Override
    public void onTransferVoiceEnd() {
        // Advances automatically when the dialog's voice ends, unless the last step is already
        // current.
        if (stepPosition != adapter.getItemCount() - 1) {
            moveToNextLesson();
        }
    }

    @Override
    public void onTransferCheckNextLesson(boolean skip) {
        // Stored so that the next onLessonsLoaded keeps the list position after a skip. The
        // buttons are refreshed before advanceUnit runs.
        transferConfirmed = skip;
        if (skip) {
            updateNavButtons(unitIndex, stepIndex);
        }
        advanceUnit(skip);
        transferDialog.dismiss();
    }

    @OnClick({R.id.tv_schedule_last_lesson, R.id.tv_schedule_next_lesson})
    void onCheckLessonClick(View view) {
        // Both buttons clear the advance flags and reset the step counters, so the reloaded unit
        // scrolls to its start and does not auto-play. A click past either end only performs these
        // resets. For example, unitIndex 2 of 3 units gives offset 3, so nothing loads.
        transferConfirmed = false;
        switch (view.getId()) {
            case R.id.tv_schedule_last_lesson:
                pendingAdvance = false;
                stepPosition = 0;
                stepIndex = 0;
                int offset = unitIndex - 1;
                if (offset >= 0) {
                    unitIndex--;
                    setTitle(subCourses[offset].getName());
                    subCourseId = subCourses[offset].getId();
                    showLoading(true);
                    trackPrevious();
                    presenter.loadSubCourseContents(subCourseId);
                }
                break;
            case R.id.tv_schedule_next_lesson:
                pendingAdvance = false;
                stepPosition = 0;
                stepIndex = 0;
                offset = unitIndex + 1;
                if (offset <= subCourses.length - 1) {
                    unitIndex++;
                    setTitle(subCourses[offset].getName());
                    subCourseId = subCourses[offset].getId();
                    showLoading(true);
                    trackNext();
                    presenter.loadSubCourseContents(subCourseId);
                }
                break;
        }
    }
}
