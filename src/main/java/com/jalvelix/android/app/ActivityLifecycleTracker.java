package com.jalvelix.android.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the app's activities: whether one of them is on screen and which one was resumed last.
 * JalvelixApplication registers INSTANCE once; AppDurationService pings with the page name and the
 * splash screen asks Navigation before jumping on.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();

    /**
     * Activities between onStart and onStop. Called on the main thread only.
     */
    private int startedCount;

    private String currentPageName = "";

    private ActivityLifecycleTracker() {
    }

    public boolean isInForeground() {
        return startedCount > 0;
    }

    /**
     * Simple class name of the activity resumed last; empty before the first one.
     */
    public String getCurrentPageName() {
        return currentPageName;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentPageName = activity.getClass().getSimpleName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Whether a navigation to another screen can run now: true while the app is on screen. When
     * false the caller defers the jump until its screen is started again.
     */
    public static final class Navigation {

        private Navigation() {
        }

        public static boolean isActive() {
            return INSTANCE.isInForeground();
        }
    }
}
