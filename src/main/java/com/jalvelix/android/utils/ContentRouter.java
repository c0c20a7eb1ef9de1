package com.jalvelix.android.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * Opens the content steps of a course schedule, which are route links of {@link UriRouter}.
 */
public class ContentRouter {

    /**
     * What a content link opens: a video player, or anything else.
     */
    public enum ContentType {
        VIDEO,
        OTHER
    }

    private ContentRouter() {
    }

    /**
     * VIDEO for the route path of the video player, OTHER for any other path, empty or null.
     */
    public static ContentType typeOf(@Nullable String path) {
        if (TextUtils.isEmpty(path)) {
            return ContentType.OTHER;
        }
        return UriRouter.parseRouteType(path) == UriRouter.RouteType.VIDEO ? ContentType.VIDEO : ContentType.OTHER;
    }

    /**
     * The content link as a route uri (see {@link UriRouter#normalizeUri}).
     */
    @Nullable
    public static Uri parse(String content) {
        return UriRouter.normalizeUri(content);
    }

    /**
     * Opens the screen of uri with extras. The action is not used: the screen follows from the
     * link alone.
     */
    public static void open(Context context, String action, @Nullable Uri uri, @Nullable Bundle extras) {
        UriRouter.createIntent(context, uri, extras);
    }
}
