// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.OrientationUtils, written from the
// app's calls: turns the activity between portrait and landscape for the player's full screen.
// While enabled, resolveByClick toggles; disabled, it does nothing. No sensor is followed.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

public class OrientationUtils {

    private Activity activity;
    private GSYVideoPlayer videoPlayer;
    private boolean enable = true;
    private boolean landscape;

    public OrientationUtils(Activity activity, GSYVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    /** Landscape if portrait, portrait if landscape. */
    public void resolveByClick() {
        if (!enable || activity == null) {
            return;
        }
        landscape = !landscape;
        activity.setRequestedOrientation(landscape
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Back to portrait; returns the ms to wait for the turn (0 when already portrait). */
    public int backToProtVideo() {
        if (!landscape || activity == null) {
            return 0;
        }
        landscape = false;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }

    /** The same as backToProtVideo. */
    public int backToPortraitVideo() {
        return backToProtVideo();
    }

    /** Stops following the player; later calls do nothing. */
    public void releaseListener() {
        enable = false;
        activity = null;
        videoPlayer = null;
    }
}
