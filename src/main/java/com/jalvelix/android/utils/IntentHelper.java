package com.jalvelix.android.utils;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.Pair;

import java.util.List;

/**
 * Opens the app's screens from route links (weilaidao://ip.code/...) through {@link UriRouter}.
 */
public class IntentHelper {

    private IntentHelper() {
    }

    /**
     * A route link in the app's own scheme; links to unknown paths are returned as parsed, null for
     * an empty link.
     */
    @Nullable
    public static Uri parseUri(String link) {
        return UriRouter.normalizeUri(link);
    }

    /**
     * The route link of type with params as its query.
     */
    public static Uri buildUri(UriRouter.RouteType type, @Nullable List<Pair<String, String>> params,
                               @Nullable String fragment) {
        return UriRouter.buildRouteUri(type, params, fragment);
    }

    /**
     * Same as {@link #buildUri}.
     */
    public static Uri buildIntent(UriRouter.RouteType type, @Nullable List<Pair<String, String>> params,
                                  @Nullable String fragment) {
        return buildUri(type, params, fragment);
    }

    /**
     * Opens the screen of uri. The action is not used: the screen follows from the link alone.
     */
    public static void startAction(Context context, String action, @Nullable Uri uri) {
        UriRouter.createIntent(context, uri);
    }

    /**
     * Same as {@link #startAction}.
     */
    public static void startIntent(Context context, String action, @Nullable Uri uri) {
        startAction(context, action, uri);
    }

    /**
     * Opens the web page route link. imageUri is not used.
     */
    public static void openWebPage(Context context, String link, String imageUri) {
        UriRouter.createIntent(context, UriRouter.normalizeUri(link));
    }
}
