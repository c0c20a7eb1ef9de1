package com.jalvelix.android.utils;

import android.support.annotation.NonNull;

import com.jalvelix.android.utils.statistics.ParamsBuilder;

import java.util.Map;

/**
 * Builds the attribute maps and labels of analytics events, with the rules of
 * {@link com.jalvelix.android.utils.statistics.PageEventHelper}.
 */
public class AnalyticsUtils {

    private AnalyticsUtils() {
    }

    /**
     * Arguments alternate key, value; pairs with an empty key or value are dropped. An odd or
     * empty argument list throws IllegalArgumentException.
     */
    public static Params buildParams(CharSequence... attributes) {
        return new Params(com.jalvelix.android.utils.statistics.PageEventHelper
                .buildParams(attributes).build());
    }

    /**
     * The event label for a route link, e.g. "课程_" followed by the course id.
     */
    public static String getTrackingTitle(@NonNull String url) {
        return com.jalvelix.android.utils.statistics.PageEventHelper.getTrackingTitle(url);
    }

    /**
     * The attributes built by {@link #buildParams(CharSequence...)}; build() and toMap() both
     * hand out the map once.
     */
    public static class Params extends ParamsBuilder {

        Params(Map<String, Object> params) {
            super(params);
        }

        public Map<String, Object> toMap() {
            return build();
        }
    }

    /**
     * {@link com.jalvelix.android.utils.statistics.PageEventHelper} under AnalyticsUtils, with
     * of() as a short name of buildParams().
     */
    public static class PageEventHelper extends com.jalvelix.android.utils.statistics.PageEventHelper {

        public static ParamsBuilder of(CharSequence... attributes) {
            return buildParams(attributes);
        }
    }
}
