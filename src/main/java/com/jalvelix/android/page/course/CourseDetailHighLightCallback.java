package com.jalvelix.android.page.course;

import com.jalvelix.android.widget.guide.HighLight;

/**
 * Sends a click on the HighLight guide overlay to the activity's hideDlnaGuide. It holds only the
 * activity and adds no logic of its own.
 */
final class CourseDetailHighLightCallback implements HighLight.OnClickCallback {
  private final CourseDetailActivity activity;

  private CourseDetailHighLightCallback(CourseDetailActivity activity) {
    this.activity = activity;
  }

  public static HighLight.OnClickCallback create(CourseDetailActivity activity) {
    return new CourseDetailHighLightCallback(activity);
  }

  @Override
  public void onClick() {
    activity.hideDlnaGuide();
  }
}
