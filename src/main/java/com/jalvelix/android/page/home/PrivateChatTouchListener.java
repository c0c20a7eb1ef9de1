/*
 * Adapts a PrivateChatActivity into a View.OnTouchListener. Every touch event on the view it is
 * set on goes to onRootTouch, and that method's boolean result is returned, which tells Android
 * whether the event was consumed.
 */
package com.jalvelix.android.page.home;

import android.view.MotionEvent;
import android.view.View;

final class PrivateChatTouchListener implements View.OnTouchListener {
    private final PrivateChatActivity activity;

    private PrivateChatTouchListener(PrivateChatActivity privateChatActivity) {
        this.activity = privateChatActivity;
    }

    public static View.OnTouchListener create(PrivateChatActivity privateChatActivity) {
        return new PrivateChatTouchListener(privateChatActivity);
    }

    private static View.OnTouchListener newInstance(PrivateChatActivity privateChatActivity) {
        return new PrivateChatTouchListener(privateChatActivity);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.activity.onRootTouch(view, motionEvent);
    }
}
