/*
 * Turns a SingleButtonDialog button press into a call to initContentView on the
 * CourseImportActivity it was created with, and keeps that activity referenced while the listener
 * lives.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.widget.dialog.SingleButtonDialog;

final class CourseImportDialogClickListener implements SingleButtonDialog.OnSingleButtonClickListener {
  private final CourseImportActivity activity;

  private CourseImportDialogClickListener(CourseImportActivity activity) {
    this.activity = activity;
  }

  public static SingleButtonDialog.OnSingleButtonClickListener create(CourseImportActivity activity) {
    return new CourseImportDialogClickListener(activity);
  }

  @Override
  public void onSingleButtonClick() {
    activity.initContentView();
  }
}
