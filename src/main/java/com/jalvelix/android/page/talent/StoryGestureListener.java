package com.jalvelix.android.page.talent;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener of the talent DetailsActivity's story list: a single tap opens the story under
 * the finger.
 */
final class StoryGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final DetailsActivity activity;

    StoryGestureListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // The event comes from the list's intercept, so its coordinates are the list's own.
        activity.onStoryTouched(e.getX(), e.getY());
        return true;
    }
}
