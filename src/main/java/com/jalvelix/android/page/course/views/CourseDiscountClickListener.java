/*
 * Forwards each click, with its view, to onDiscountClicked on the CourseDiscountView it was
 * created for. Each call to create makes a new listener, and the owner reference never changes.
 */
package com.jalvelix.android.page.course.views;

import android.view.View;

final class CourseDiscountClickListener implements View.OnClickListener {
    private final CourseDiscountView owner;

    private CourseDiscountClickListener(CourseDiscountView view) {
        this.owner = view;
    }

    public static View.OnClickListener create(CourseDiscountView view) {
        return new CourseDiscountClickListener(view);
    }

    private static View.OnClickListener createCopy(CourseDiscountView view) {
        return new CourseDiscountClickListener(view);
    }

    @Override
    public void onClick(View view) {
        owner.onDiscountClicked(view);
    }
}
