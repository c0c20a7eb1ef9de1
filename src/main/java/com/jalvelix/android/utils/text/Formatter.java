package com.jalvelix.android.utils.text;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalvelix.android.utils.statistics.PageEventHelper;

/**
 * Labels of links for analytics.
 */
public class Formatter {

    private Formatter() {
    }

    /**
     * The click title of the route link (see {@link PageEventHelper#getTypeClickTitle}), e.g.
     * "点击课程" for a course; "" for an empty link or one without a path.
     */
    public static String formatUrl(@Nullable String url) {
        if (TextUtils.isEmpty(url) || Uri.parse(url).getPath() == null) {
            return "";
        }
        return PageEventHelper.getTypeClickTitle(url);
    }
}
