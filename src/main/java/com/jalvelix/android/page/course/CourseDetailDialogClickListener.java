/*
 * Shared, stateless button callback for a MaterialDialog. The single instance passes the dialog
 * and the pressed action to the static CourseDetailActivity.dismissDialog, so it holds no activity
 * reference.
 */
package com.jalvelix.android.page.course;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class CourseDetailDialogClickListener implements MaterialDialog.SingleButtonCallback {
  /**
   * Created eagerly with the class, so every caller of instance() gets the same object.
   */
  private static final CourseDetailDialogClickListener instance = new CourseDetailDialogClickListener();

  private CourseDetailDialogClickListener() {
  }

  public static MaterialDialog.SingleButtonCallback instance() {
    return instance;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    CourseDetailActivity.dismissDialog(dialog, which);
  }
}
