package com.jalvelix.android.utils.webview;

import android.net.Uri;

/**
 * URL resolver to resolve custom URL
 */
public interface UrlResolver {
    /**
     * Returning null or empty makes OverrideLoadClient keep the original url.
     */
    String resolve(Uri uri);
}
