package com.jalvelix.android.page.course.views.adapter;

/**
 * The list adapter behind a course's media (curriculum) view, as the course details page reads
 * it: the sub-course at a list position, or null when there is none.
 */
public interface MediaViewAdapter {

    Object getItemByPosition(int position);
}
