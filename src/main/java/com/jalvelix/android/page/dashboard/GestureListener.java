package com.jalvelix.android.page.dashboard;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns a single tap on the list of a ShowListActivity into handleTap with the tap position.
 */
class GestureListener extends GestureDetector.SimpleOnGestureListener {

    private final ShowListActivity<?, ?, ?> activity;

    GestureListener(ShowListActivity<?, ?, ?> activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        activity.handleTap(e.getX(), e.getY());
        return true;
    }
}
