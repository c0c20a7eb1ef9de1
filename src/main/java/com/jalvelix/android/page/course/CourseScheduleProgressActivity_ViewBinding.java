/*
 * Binds the views of CourseScheduleProgressActivity with ButterKnife. The constructor finds ten
 * required views in the given root and assigns them to the activity's fields, and unbind sets
 * those fields back to null. No click listeners are attached, so only the fields need clearing.
 */
package com.jalvelix.android.page.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.HorizontalProgressBar;
import com.jalvelix.android.widget.WrapperControlsView;
import com.jalvelix.android.widget.calendar.view.MaterialCalendarView;
import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

/**
 * Holds the bound activity until unbind and is null afterwards.
 */
public class CourseScheduleProgressActivity_ViewBinding implements Unbinder {
    private CourseScheduleProgressActivity target;

    @UiThread
    public CourseScheduleProgressActivity_ViewBinding(CourseScheduleProgressActivity target) {
        // Uses the window's decor view as root, so each ID is searched across the whole activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseScheduleProgressActivity_ViewBinding(CourseScheduleProgressActivity target, View source) {
        this.target = target;

        // Each lookup throws if the ID is absent or the view has another type, so the layout must
        // contain all ten views.
        target.tvScheduleDetailsProgressTime = Utils.findRequiredViewAsType(source, R.id.tv_schedule_details_progress_time, "field 'tvScheduleDetailsProgressTime'", TextView.class);
        target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", SimpleDraweeView.class);
        target.tvScheduleDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_schedule_details_title, "field 'tvScheduleDetailsTitle'", TextView.class);
        target.tvScheduleDetailsProgress = Utils.findRequiredViewAsType(source, R.id.tv_schedule_details_progress, "field 'tvScheduleDetailsProgress'", TextView.class);
        // Taken as a plain View, with no cast.
        target.viewCenter = Utils.findRequiredView(source, R.id.view_line_vertical_center, "field 'viewCenter'");
        target.tvScheduleDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_schedule_details_name, "field 'tvScheduleDetailsName'", TextView.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", MaterialCalendarView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", HorizontalProgressBar.class);
        target.wrapperControl = Utils.findRequiredViewAsType(source, R.id.wrapper_control, "field 'wrapperControl'", WrapperControlsView.class);
        target.tvScheduleCustom = Utils.findRequiredViewAsType(source, R.id.tv_schedule_details_custom, "field 'tvScheduleCustom'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseScheduleProgressActivity target = this.target;
        // Guards against a second unbind, which would otherwise act on a cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each field set in the constructor so the activity no longer holds its views.
        target.tvScheduleDetailsProgressTime = null;
        target.imageBg = null;
        target.tvScheduleDetailsTitle = null;
        target.tvScheduleDetailsProgress = null;
        target.viewCenter = null;
        target.tvScheduleDetailsName = null;
        target.calendarView = null;
        target.progress = null;
        target.wrapperControl = null;
        target.tvScheduleCustom = null;
    }
}
