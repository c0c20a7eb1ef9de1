// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.Debuger: debug logging.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

/**
 * Writes each non-null message to the Android debug log.
 */
public class Debuger {

    private static final String TAG = "GSYVideoPlayer";

    public static void printfLog(String log) {
        if (log != null) {
            Log.d(TAG, log);
        }
    }
}
