package com.jalvelix.android.page.course;

/**
 * What the course's media views (audio and video curriculum) report to their page: tracked
 * interactions with a lesson and taps on the lecturer.
 */
public interface CourseContentListener {

    /**
     * @param event   the interaction code (740: a lesson started, 821: a lesson played to the end)
     * @param subject the lesson's name
     */
    void onContentInteract(int event, String subject);

    void onLecturerClick(String masterId);

    /**
     * Same codes as onContentInteract, reported for tracking only.
     */
    void onTrackEvent(int event, String subject);
}
