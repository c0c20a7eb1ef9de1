/*
 * Holds a MainActivity and a Uri, and when run hands that Uri to handleCoursesUri, so handling of
 * the link can be deferred as a Runnable. The Uri is passed as given, without checks.
 */
package com.jalvelix.android.page.home;

import android.net.Uri;

final class MainActivityUriRunner implements Runnable {
    private final MainActivity activity;
    private final Uri uri;

    private MainActivityUriRunner(MainActivity mainActivity, Uri uri) {
        this.activity = mainActivity;
        this.uri = uri;
    }

    public static Runnable create(MainActivity mainActivity, Uri uri) {
        return new MainActivityUriRunner(mainActivity, uri);
    }

    private static Runnable newInstance(MainActivity mainActivity, Uri uri) {
        return new MainActivityUriRunner(mainActivity, uri);
    }

    @Override
    public void run() {
        this.activity.handleCoursesUri(this.uri);
    }
}
