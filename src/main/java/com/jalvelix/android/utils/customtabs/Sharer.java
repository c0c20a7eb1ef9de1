package com.jalvelix.android.utils.customtabs;

import android.app.Activity;

import com.umeng.socialize.UMShareAPI;

/**
 * The share service held by a web page screen while it lives; {@link #release()} lets it go
 * when the screen ends.
 */
public class Sharer {

    private UMShareAPI shareApi;

    private Sharer(UMShareAPI shareApi) {
        this.shareApi = shareApi;
    }

    public static Sharer create(Activity activity) {
        return new Sharer(UMShareAPI.get(activity));
    }

    /**
     * Frees the share service; later calls do nothing.
     */
    public void release() {
        if (shareApi != null) {
            shareApi.release();
            shareApi = null;
        }
    }
}
