/*
 * Stateless click listener shared through one static instance. create always returns that same
 * object, and every click is passed to CourseAlphaAppbar.ignoreClick.
 */
package com.jalvelix.android.page.course.views;

import android.view.View;

final class CourseAlphaAppbarClickListener implements View.OnClickListener {
    private static final CourseAlphaAppbarClickListener instance = new CourseAlphaAppbarClickListener();

    private CourseAlphaAppbarClickListener() {
    }

    public static View.OnClickListener create() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        CourseAlphaAppbar.ignoreClick(view);
    }
}
