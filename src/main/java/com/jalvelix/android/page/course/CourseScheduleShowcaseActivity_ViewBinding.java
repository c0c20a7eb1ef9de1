/*
 * Binds the showcase activity's wrapperControlsView field to the view with id wrapper_control,
 * searching the window's decor view unless another root is given. The lookup fails if that view is
 * missing or of another type. unbind clears the field and the stored activity, and may be called
 * only once.
 */
package com.jalvelix.android.page.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.WrapperControlsView;

import me.jalvelix.android.R;

public class CourseScheduleShowcaseActivity_ViewBinding implements Unbinder {
    private CourseScheduleShowcaseActivity activity;

    @UiThread
    public CourseScheduleShowcaseActivity_ViewBinding(CourseScheduleShowcaseActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CourseScheduleShowcaseActivity_ViewBinding(CourseScheduleShowcaseActivity activity, View source) {
        this.activity = activity;
        activity.wrapperControlsView = Utils.findRequiredViewAsType(source, R.id.wrapper_control, "field 'wrapperControlsView'", WrapperControlsView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseScheduleShowcaseActivity activity = this.activity;
        // A second unbind finds the activity already cleared and throws instead of silently doing
        // nothing.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.wrapperControlsView = null;
    }
}
