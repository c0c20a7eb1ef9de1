/*
 * Binds CourseScheduleActivity's four view fields from a root view and sends clicks on both side
 * buttons to onCheckLessonClick, then undoes all of it in unbind. The constructor looks up each id
 * as a required view, casts it to its field's type, and keeps the two clickable views so their
 * listeners can be removed later. unbind can succeed only once, because it clears target and a
 * second call throws.
 */
package com.jalvelix.android.page.course;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.HorizontalOffsetRecyclerView;
import com.jalvelix.android.widget.ProgressWheel;

import me.jalvelix.android.R;

public class CourseScheduleActivity_ViewBinding<T extends CourseScheduleActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can detach their click listeners.
     */
    private View nextLessonView;

    private View lastLessonView;

    public CourseScheduleActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.offsetRecyclerView = Utils.findRequiredViewAsType(source, R.id.offset_recycler, "field 'offsetRecyclerView'", HorizontalOffsetRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_schedule_next_lesson, "field 'tvNextLesson' and method 'onCheckLessonClick'");
        target.tvNextLesson = Utils.castView(view, R.id.tv_schedule_next_lesson, "field 'tvNextLesson'", TextView.class);
        nextLessonView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession before passing
        // the view on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCheckLessonClick(clicked);
            }
        });
        target.progressWheel = Utils.findRequiredViewAsType(source, R.id.course_progress, "field 'progressWheel'", ProgressWheel.class);
        view = Utils.findRequiredView(source, R.id.tv_schedule_last_lesson, "field 'tvLastLesson' and method 'onCheckLessonClick'");
        target.tvLastLesson = Utils.castView(view, R.id.tv_schedule_last_lesson, "field 'tvLastLesson'", TextView.class);
        lastLessonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCheckLessonClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears the activity's references so it no longer holds these views.
        target.offsetRecyclerView = null;
        target.tvNextLesson = null;
        target.progressWheel = null;
        target.tvLastLesson = null;

        nextLessonView.setOnClickListener(null);
        nextLessonView = null;
        lastLessonView.setOnClickListener(null);
        lastLessonView = null;

        this.target = null;
    }
}
