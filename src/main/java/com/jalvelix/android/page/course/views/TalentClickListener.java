/*
 * Click listener bound to one Lecturer; each click calls onLecturerClick on the owning
 * CourseTalentView with that lecturer and the clicked view.
 */
package com.jalvelix.android.page.course.views;

import android.view.View;

import com.jalvelix.android.model.biz.course.Lecturer;

final class TalentClickListener implements View.OnClickListener {

    private final CourseTalentView view;

    /**
     * Captured when create is called, so a click reports the lecturer given at that time, not one
     * looked up later.
     */
    private final Lecturer lecturer;

    private TalentClickListener(CourseTalentView view, Lecturer lecturer) {
        this.view = view;
        this.lecturer = lecturer;
    }

    public static View.OnClickListener create(CourseTalentView courseTalentView,
                                              Lecturer lecturer) {
        return new TalentClickListener(courseTalentView, lecturer);
    }

    @Override
    public void onClick(View v) {
        view.onLecturerClick(lecturer, v);
    }
}
