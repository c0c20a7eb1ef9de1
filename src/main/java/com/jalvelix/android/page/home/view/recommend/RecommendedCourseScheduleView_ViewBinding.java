package com.jalvelix.android.page.home.view.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

/**
 * Binds the ten required views of the target and wires the two images to onClicks. unbind may run
 * only once.
 */
public class RecommendedCourseScheduleView_ViewBinding implements Unbinder {
    private RecommendedCourseScheduleView target;

    private View imageCourseScheduleMadeView;
    private View imageCourseScheduleBgView;

    @UiThread
    public RecommendedCourseScheduleView_ViewBinding(RecommendedCourseScheduleView target) {
        this(target, target);
    }

    @UiThread
    public RecommendedCourseScheduleView_ViewBinding(final RecommendedCourseScheduleView target, View source) {
        this.target = target;

        View view;
        // Each clickable image is bound to its field and its click handler. The view is kept here
        // so unbind can still detach the listener after the target's fields are nulled.
        view = Utils.findRequiredView(source, R.id.image_course_schedule_made, "field 'imageCourseScheduleMade' and method 'onClicks'");
        target.imageCourseScheduleMade = Utils.castView(view, R.id.image_course_schedule_made, "field 'imageCourseScheduleMade'", SimpleDraweeView.class);
        imageCourseScheduleMadeView = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been dispatched, so a quick double tap routes only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_course_schedule_bg, "field 'imageCourseScheduleBg' and method 'onClicks'");
        target.imageCourseScheduleBg = Utils.castView(view, R.id.image_course_schedule_bg, "field 'imageCourseScheduleBg'", SimpleDraweeView.class);
        imageCourseScheduleBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        // The remaining views are bound to fields without listeners. A missing id or a mismatched
        // type fails at bind time.
        target.tvCourseScheduleProgress = Utils.findRequiredViewAsType(source, R.id.tv_course_schedule_progress, "field 'tvCourseScheduleProgress'", TextView.class);
        target.tvCourseScheduleTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_schedule_title, "field 'tvCourseScheduleTitle'", TextView.class);
        target.flMaskLayout = Utils.findRequiredViewAsType(source, R.id.fl_mask_layout, "field 'flMaskLayout'", FrameLayout.class);
        target.tvLearningCount = Utils.findRequiredViewAsType(source, R.id.tv_learning_count, "field 'tvLearningCount'", TextView.class);
        target.rlMade = Utils.findRequiredViewAsType(source, R.id.rl_made, "field 'rlMade'", RelativeLayout.class);
        target.rlCourseScheduleLayout = Utils.findRequiredViewAsType(source, R.id.rl_course_schedule_layout, "field 'rlCourseScheduleLayout'", RelativeLayout.class);
        target.tvCourseScheduleButton = Utils.findRequiredViewAsType(source, R.id.tv_course_schedule_action, "field 'tvCourseScheduleButton'", TextView.class);
        target.tvCourseScheduleName = Utils.findRequiredViewAsType(source, R.id.tv_course_schedule_name, "field 'tvCourseScheduleName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendedCourseScheduleView target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views that are
        // already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageCourseScheduleMade = null;
        target.imageCourseScheduleBg = null;
        target.tvCourseScheduleProgress = null;
        target.tvCourseScheduleTitle = null;
        target.flMaskLayout = null;
        target.tvLearningCount = null;
        target.rlMade = null;
        target.rlCourseScheduleLayout = null;
        target.tvCourseScheduleButton = null;
        target.tvCourseScheduleName = null;

        // The listeners are detached only after the fields are cleared, using the views kept at
        // bind time.
        imageCourseScheduleMadeView.setOnClickListener(null);
        imageCourseScheduleMadeView = null;
        imageCourseScheduleBgView.setOnClickListener(null);
        imageCourseScheduleBgView = null;
    }
}
