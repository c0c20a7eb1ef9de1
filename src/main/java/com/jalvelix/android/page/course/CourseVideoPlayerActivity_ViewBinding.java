/*
 * Binds the video player activity's normalGsyVideo field to the view with id gsy_video, searching
 * the decor view unless another root is given. The lookup fails if that view is missing or not a
 * ScheduleGsyVideoView. unbind clears both references and may run only once.
 */
package com.jalvelix.android.page.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.page.course.views.ScheduleGsyVideoView;

import me.jalvelix.android.R;

public class CourseVideoPlayerActivity_ViewBinding implements Unbinder {
    private CourseVideoPlayerActivity activity;

    @UiThread
    public CourseVideoPlayerActivity_ViewBinding(CourseVideoPlayerActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CourseVideoPlayerActivity_ViewBinding(CourseVideoPlayerActivity activity, View source) {
        this.activity = activity;
        activity.normalGsyVideo = Utils.findRequiredViewAsType(source, R.id.gsy_video, "field \'normalGsyVideo\'", ScheduleGsyVideoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseVideoPlayerActivity activity = this.activity;
        // A repeated unbind throws because the stored activity was already cleared by the first
        // call.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.normalGsyVideo = null;
    }
}
