/*
 * Shows a course schedule card in one of two modes, chosen by whether the schedule data is
 * registered. The registered mode shows name, subtitle, progress and action texts over a banner.
 * The other mode shows a participant count over a different banner image. bindSchedule stores the
 * bean, sets visibility from the order factor, calls the listener's onReset, fills the views and
 * writes the schedule data (or null) to AppPrefs. Clicks on either banner report to the listener
 * and route through UriRouter to the schedule's action. The mask layout's width is set once, after
 * the first layout, from its height.
 */
package com.jalvelix.android.page.home.view.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.model.trans.resp.data.home.ScheduleBean;
import com.jalvelix.android.model.trans.resp.data.home.ScheduleData;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.widget.BaseFrameView;
import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class RecommendedCourseScheduleView extends BaseFrameView {

    @BindView(R.id.image_course_schedule_made)
    SimpleDraweeView imageCourseScheduleMade;

    @BindView(R.id.image_course_schedule_bg)
    SimpleDraweeView imageCourseScheduleBg;
    @BindView(R.id.tv_course_schedule_progress)
    TextView tvCourseScheduleProgress;
    @BindView(R.id.tv_course_schedule_title)
    TextView tvCourseScheduleTitle;
    @BindView(R.id.fl_mask_layout)
    FrameLayout flMaskLayout;
    @BindView(R.id.tv_learning_count)
    TextView tvLearningCount;
    @BindView(R.id.rl_made)
    RelativeLayout rlMade;
    @BindView(R.id.rl_course_schedule_layout)
    RelativeLayout rlCourseScheduleLayout;
    @BindView(R.id.tv_course_schedule_action)
    TextView tvCourseScheduleButton;
    @BindView(R.id.tv_course_schedule_name)
    TextView tvCourseScheduleName;

    /**
     * Kept from the last bindSchedule so that click handling can read the schedule's action and
     * name.
     */
    private ScheduleBean scheduleBean;

    private ScheduleListener scheduleListener;

    public RecommendedCourseScheduleView(Context context) {
        super(context);
    }

    public RecommendedCourseScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendedCourseScheduleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_recommended_course_schedule;
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // Height is only known after layout, so the width is set here as height times 1.437. A
        // height of 100 gives 143 after the int cast. The listener removes itself so that later
        // layout passes, including the one requestLayout triggers, do not set it again.
        flMaskLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                flMaskLayout.getLayoutParams().width = (int) (flMaskLayout.getHeight() * 1.437);
                flMaskLayout.requestLayout();
                flMaskLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void bindSchedule(ScheduleBean schedule) {
        this.scheduleBean = schedule;
        // The schedule must not be null. An order factor of -1 hides the view, and any other
        // value makes it visible again.
        if (schedule.getOrderFactor() == -1) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            // Called on every visible bind, before any view is filled.
            if (scheduleListener != null) {
                scheduleListener.onReset();
            }

            ScheduleData scheduleData = schedule.getScheduleData();

            FrescoLoadHelper frescoHelper = FrescoHelperProvider.getFrescoHelper();
            if (scheduleData.isRegistered()) {
                // The counts are floats so the ratio is not cut to 0 by integer division. For
                // example, 3 of 8 gives 37.5, which the cast makes 37. Float division does not
                // throw when lectureCount is 0.
                float finishedCount = scheduleData.getFinishedCount();
                float lectureCount = scheduleData.getLectureCount();
                int progressValue = (int) ((finishedCount / lectureCount) * 100);
                // Both flags need the status "completed". A schedule with 8 of 8 finished gives
                // showTpl1, and one with 5 of 8 gives showTpl2. Any other status shows the
                // percentage and the study text.
                boolean showTpl1 = finishedCount >= lectureCount && TextUtils.equals(scheduleData.getStatus(), "completed");
                boolean showTpl2 = finishedCount < lectureCount && TextUtils.equals(scheduleData.getStatus(), "completed");
                tvCourseScheduleName.setText(scheduleData.getName());
                tvCourseScheduleTitle.setText(scheduleData.getSubTitle());

                if (showTpl2) {
                    tvCourseScheduleProgress.setText("开启新课表");
                    tvCourseScheduleButton.setText("已结束");
                } else if (showTpl1) {
                    tvCourseScheduleProgress.setText("开启新课表");
                    tvCourseScheduleButton.setText("已完成");
                } else {
                    tvCourseScheduleProgress.setText("完成" + progressValue + "%");
                    tvCourseScheduleButton.setText("去学习");
                }

                // Registered data shows the progress card and hides the participant panel. The
                // else branch does the reverse.
                rlMade.setVisibility(GONE);
                rlCourseScheduleLayout.setVisibility(VISIBLE);
                frescoHelper.loadUriWithOptions(imageCourseScheduleBg
                        , frescoHelper.getScaledUri(StringUtils.toNonNullString(scheduleData.getBannerPic()), ImageLoadHelper.SizeMode.FILL)
                        , null);

                // Only registered data is saved. The unregistered branch saves null, and the cast
                // fixes which saveScheduleData overload that null argument resolves to.
                AppPrefs.getInstance(getContext()).saveScheduleData(scheduleData);
            } else {
                rlMade.setVisibility(VISIBLE);
                rlCourseScheduleLayout.setVisibility(GONE);
                tvLearningCount.setText(schedule.getParticipantsCount() + " 孩子正在上课");
                frescoHelper.loadUriWithOptions(imageCourseScheduleMade
                        , frescoHelper.getScaledUri(StringUtils.toNonNullString(scheduleData.getBannerPic()), ImageLoadHelper.SizeMode.FILL)
                        , null);
                AppPrefs.getInstance(getContext()).saveScheduleData((ScheduleData) null);
            }
        }
    }

    public void setScheduleListener(ScheduleListener scheduleListener) {
        this.scheduleListener = scheduleListener;
    }

    /**
     * ButterKnife's binding class attaches this handler to both banner images through debounced
     * listeners.
     */
    @OnClick({R.id.image_course_schedule_made,
            R.id.image_course_schedule_bg})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.image_course_schedule_made:
                if (scheduleListener != null) {
                    // Reported before the null checks with an empty name, so the listener gets
                    // this click even when there is no schedule data to route to.
                    scheduleListener.onCustomizedClick("未定制", "");
                }
                if (scheduleBean != null && scheduleBean.getScheduleData() != null) {
                    UriRouter.createIntent(getContext(), UriRouter.normalizeUri(scheduleBean.getScheduleData().getAction()));
                }
                break;
            case R.id.image_course_schedule_bg:
                // This banner reports and routes only when schedule data exists, and it passes the
                // schedule's name.
                if (scheduleBean != null) {
                    ScheduleData scheduleData = scheduleBean.getScheduleData();
                    if (scheduleData != null) {
                        if (scheduleListener != null) {
                            scheduleListener.onCustomizedClick("已定制", scheduleData.getName());
                        }
                        UriRouter.createIntent(getContext(), UriRouter.normalizeUri(scheduleData.getAction()));
                    }
                }
                break;
        }
    }

    /**
     * onReset fires on each visible bind. onCustomizedClick receives a status label and the
     * schedule name, which is empty for the participant banner.
     */
    public interface ScheduleListener {
        void onReset();

        void onCustomizedClick(String s, String name);
    }
}
