/*
 * Forwards MediaPlayer prepared notifications, together with the prepared player, to the
 * activity's onPlayerPrepared. The activity reference is fixed for the listener's lifetime.
 */
package com.jalvelix.android.page.course;

import android.media.MediaPlayer;

final class CourseDetailPreparedListener implements MediaPlayer.OnPreparedListener {
  private final CourseDetailActivity activity;

  private CourseDetailPreparedListener(CourseDetailActivity activity) {
    this.activity = activity;
  }

  public static MediaPlayer.OnPreparedListener create(CourseDetailActivity activity) {
    return new CourseDetailPreparedListener(activity);
  }

  @Override
  public void onPrepared(MediaPlayer player) {
    activity.onPlayerPrepared(player);
  }
}
