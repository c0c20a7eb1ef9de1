/*
 * Binds CourseCommentView's three child views by id and wires clicks on the tv_comment_show_more
 * view to its postComment method through a listener that drops repeated clicks. The clicked view
 * is kept in showMoreView so that unbind can detach that listener, and unbind throws if it is
 * called twice.
 */
package com.jalvelix.android.page.course.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.page.home.widget.DiscussLayout;

import me.jalvelix.android.R;

public class CourseCommentView_ViewBinding implements Unbinder {
    private CourseCommentView target;

    private View showMoreView;

    @UiThread
    public CourseCommentView_ViewBinding(CourseCommentView target) {
        this(target, target);
    }

    @UiThread
    public CourseCommentView_ViewBinding(final CourseCommentView target, View source) {
        this.target = target;

        target.discussLayout = Utils.findRequiredViewAsType(source, R.id.discuss_layout, "field 'discussLayout'", DiscussLayout.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
        target.tvCourseCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_course_comment_count, "field 'tvCourseCommentCount'", TextView.class);
        showMoreView = Utils.findRequiredView(source, R.id.tv_comment_show_more, "method 'postComment'");
        showMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.postComment(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseCommentView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.discussLayout = null;
        target.ratingBar = null;
        target.tvCourseCommentCount = null;

        // Removing the listener drops the reference it holds to the target.
        showMoreView.setOnClickListener(null);
        showMoreView = null;
    }
}
