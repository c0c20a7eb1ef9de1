package com.jalvelix.android.page.guide.viewport;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * What SplashScreenPresenter asks of the splash screen.
 */
public interface ISplashScreenView {

    /**
     * show false hides the skip button and loads no image; durationMs is how long the image stays.
     */
    void showSplash(boolean show, long durationMs, @NonNull String url, int splashId);

    /**
     * anim false defers the jump until the screen is started again.
     */
    void navigateToHome(@Nullable Bundle extra, boolean anim);

    void showUsageGuide();

    /**
     * Seconds left; 0 ends the splash.
     */
    void updateCountdown(int count);
}
