/*
 * Forwards clicks to a CourseAllCommentView: onClick passes the clicked view to the owner's
 * onCloseClicked. Each call to create returns a new listener bound to the given view, which it
 * keeps in a final field.
 */
package com.jalvelix.android.page.course.views;

import android.view.View;

final class CourseAllCommentClickListener implements View.OnClickListener {
    private final CourseAllCommentView owner;

    private CourseAllCommentClickListener(CourseAllCommentView view) {
        owner = view;
    }

    public static View.OnClickListener create(CourseAllCommentView view) {
        return new CourseAllCommentClickListener(view);
    }

    private static View.OnClickListener createCopy(CourseAllCommentView view) {
        return new CourseAllCommentClickListener(view);
    }

    @Override
    public void onClick(View view) {
        owner.onCloseClicked(view);
    }
}
