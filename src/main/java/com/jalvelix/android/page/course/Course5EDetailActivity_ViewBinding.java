/*
 * Binds the activity's list, two arrow buttons and progress wheel by id, throwing when a required
 * view is missing or of the wrong type, and sends clicks on both arrows to onCheckLessonClick
 * through a debouncing listener. The arrow views are kept so that unbind can detach their
 * listeners; unbind clears the bound fields and can run only once.
 */
package com.jalvelix.android.page.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.HorizontalOffsetRecyclerView;
import com.jalvelix.android.widget.ProgressWheel;

import me.jalvelix.android.R;

public class Course5EDetailActivity_ViewBinding implements Unbinder {
    private Course5EDetailActivity target;

    private View nextLessonView;
    private View lastLessonView;

    @UiThread
    public Course5EDetailActivity_ViewBinding(Course5EDetailActivity target) {
        // Looks views up under the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Course5EDetailActivity_ViewBinding(final Course5EDetailActivity target, View source) {
        this.target = target;

        View view;
        target.offsetRecyclerView = Utils.findRequiredViewAsType(source, R.id.offset_recycler, "field 'offsetRecyclerView'", HorizontalOffsetRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_schedule_next_lesson, "field 'tvNextLesson' and method 'onCheckLessonClick'");
        // The same view serves both the field and the click binding, so it is looked up once and
        // then cast to TextView.
        target.tvNextLesson = Utils.castView(view, R.id.tv_schedule_next_lesson, "field 'tvNextLesson'", TextView.class);
        nextLessonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckLessonClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_schedule_last_lesson, "field 'tvLastLesson' and method 'onCheckLessonClick'");
        target.tvLastLesson = Utils.castView(view, R.id.tv_schedule_last_lesson, "field 'tvLastLesson'", TextView.class);
        lastLessonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckLessonClick(v);
            }
        });

        target.progressWheel = Utils.findRequiredViewAsType(source, R.id.course_progress, "field 'progressWheel'", ProgressWheel.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Course5EDetailActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.offsetRecyclerView = null;
        target.tvNextLesson = null;
        target.tvLastLesson = null;
        target.progressWheel = null;

        nextLessonView.setOnClickListener(null);
        nextLessonView = null;

        lastLessonView.setOnClickListener(null);
        lastLessonView = null;
    }
}
