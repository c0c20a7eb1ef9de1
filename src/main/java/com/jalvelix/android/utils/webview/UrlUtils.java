/*
 * Rewrites one query parameter of a URL, but only when the host is internal. The URL is rebuilt
 * from its scheme, authority and path, the kept parameters, the new one and the fragment.
 */
package com.jalvelix.android.utils.webview;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalvelix.android.config.AppStats;

import java.util.Set;

/**
 * Utils for resolve url
 */
public class UrlUtils {

    /**
     * Sets {@code key} to {@code value} in the query of an internal url; other urls are returned unchanged.
     */
    public static String replaceQueryParameter(@NonNull String origin, @Nullable String key, @Nullable String value) {
        // A null or empty origin is not internal, so it is returned as is here.
        if (!isInternalUrl(origin)) {
            return origin;
        }

        if (TextUtils.isEmpty(origin) || TextUtils.isEmpty(key) || value == null) return origin;

        Uri uri = Uri.parse(origin);
        if (uri == null) return origin;

        Uri.Builder builder = new Uri.Builder();
        builder.scheme(uri.getScheme()).encodedAuthority(uri.getAuthority()).path(uri.getPath());
        Set<String> keys = uri.getQueryParameterNames();
        for (String k : keys) {
            // Drops every occurrence of the key; other names are re-added once each, with only
            // their first value.
            if (TextUtils.equals(k, key)) continue;
            builder.appendQueryParameter(k, uri.getQueryParameter(k));
        }
        builder.appendQueryParameter(key, value);
        builder.fragment(uri.getFragment());

        return builder.build().toString();
    }

    private static boolean isInternalUrl(String url) {
        boolean result = false;

        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                String host = uri.getHost();
                // Internal means the host contains "appsite.example", or, when AppStats.isRelease
                // is true, "192.168".
                if (!TextUtils.isEmpty(host) && (host.contains("appsite.example") || (AppStats.isRelease && host.contains("192.168")))) {
                    result = true;
                }
            }
        }

        return result;
    }

}
