package com.jalvelix.android.utils.webview;

import android.net.Uri;

/**
 * Builds the links of the app's web pages.
 */
public class WebUrlBuilder {

    private WebUrlBuilder() {
    }

    /**
     * url with key=value added to its query (the value encoded), e.g. "https://a.b/c?x=1" with
     * source and android gives "https://a.b/c?x=1&amp;source=android".
     */
    public static String appendQueryParameter(String url, String key, String value) {
        return Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString();
    }

    /**
     * Same as {@link #appendQueryParameter}.
     */
    public static String appendQuery(String url, String key, String value) {
        return appendQueryParameter(url, key, value);
    }
}
