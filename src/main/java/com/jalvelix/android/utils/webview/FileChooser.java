/*
 * A callback a host implements to show a content picker for a web page. launchChooser reports a
 * single Uri, and launchChooserWithUris reports an array and needs Lollipop.
 */
package com.jalvelix.android.utils.webview;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.webkit.ValueCallback;

public interface FileChooser {
    void launchChooser(@NonNull Intent intent, ValueCallback<Uri> callback);
    @RequiresApi(android.os.Build.VERSION_CODES.LOLLIPOP) void launchChooserWithUris(@NonNull Intent intent, ValueCallback<Uri[]> callback);
}
