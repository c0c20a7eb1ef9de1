package com.jalvelix.android.utils;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;

/**
 * Opens the links of favourites, which are route links of {@link UriRouter}.
 */
public class IntentUtils {

    private IntentUtils() {
    }

    /**
     * The link as a route uri, null for an empty link.
     */
    @Nullable
    public static Uri toUri(String link) {
        return UriRouter.normalizeUri(link);
    }

    /**
     * Opens the screen of uri. The action is not used: the screen follows from the link alone.
     */
    public static void launch(Context context, String action, @Nullable Uri uri) {
        UriRouter.createIntent(context, uri);
    }
}
