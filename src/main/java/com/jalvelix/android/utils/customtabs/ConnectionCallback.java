package com.jalvelix.android.utils.customtabs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * What {@link TabsHelper#launch} does when no browser on the device offers Custom Tabs: the
 * link is handed to any app that views it.
 */
public class ConnectionCallback {

    /**
     * Opens uri with ACTION_VIEW; does nothing when no app can.
     */
    public void openUri(Activity activity, Uri uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // nothing can show the link
        }
    }
}
