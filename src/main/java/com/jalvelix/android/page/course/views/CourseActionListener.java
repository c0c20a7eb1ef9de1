/*
 * Declares one no-argument callback, notifyChanged, that implementers receive when a course action
 * is signalled.
 */
package com.jalvelix.android.page.course.views;

public interface CourseActionListener {

    void notifyChanged();
}
