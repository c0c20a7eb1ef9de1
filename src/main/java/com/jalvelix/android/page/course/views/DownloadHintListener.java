/*
 * Turns the download hint dialog's confirm event into a call to updateAutoPlay on the
 * CourseMediaView held since creation.
 */
package com.jalvelix.android.page.course.views;

import com.jalvelix.android.widget.dialog.CourseDownloadHintDialog;

final class DownloadHintListener implements CourseDownloadHintDialog.OnHintListener {

    private final CourseMediaView view;

    private DownloadHintListener(CourseMediaView view) {
        this.view = view;
    }

    /**
     * The constructor is private, so this factory is the only way to get an instance.
     */
    public static CourseDownloadHintDialog.OnHintListener create(CourseMediaView courseMediaView) {
        return new DownloadHintListener(courseMediaView);
    }

    @Override
    public void onConfirmEvent() {
        view.updateAutoPlay();
    }
}
