/*
 * Routes clicks on CourseVideoPlayer's bottom play button to its package-private
 * onPlayButtonClick, which toggles playback. Each call to create makes a new listener bound to the
 * given player.
 */
package com.jalvelix.android.page.course.views;

import android.view.View;

final class PlayButtonClickListener implements View.OnClickListener {
    private final CourseVideoPlayer owner;

    private PlayButtonClickListener(CourseVideoPlayer player) {
        owner = player;
    }

    public static View.OnClickListener create(CourseVideoPlayer player) {
        return new PlayButtonClickListener(player);
    }

    private static View.OnClickListener createCopy(CourseVideoPlayer player) {
        return new PlayButtonClickListener(player);
    }

    @Override
    public void onClick(View view) {
        owner.onPlayButtonClick(view);
    }
}
