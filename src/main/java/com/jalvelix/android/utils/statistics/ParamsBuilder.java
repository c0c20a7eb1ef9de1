/*
 * Fluent wrapper that collects non-null values into a map and hands the map over once. wrap and
 * the public constructor store the caller's map itself, so each put writes straight into it.
 */
package com.jalvelix.android.utils.statistics;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class ParamsBuilder {

    public static ParamsBuilder create() {
        return new ParamsBuilder();
    }

    public static ParamsBuilder wrap(Map<String, Object> params) {
        return new ParamsBuilder(params);
    }

    private Map<String, Object> params;

    private ParamsBuilder() {
        this(new HashMap<String, Object>());
    }

    public ParamsBuilder(Map<String, Object> params) {
        this.params = params;
    }

    public ParamsBuilder put(@NonNull String key, Object value) {
        if (value != null) {
            params.put(key, value);
        }
        return this;
    }

    /**
     * Clears the internal reference, so a later put throws NullPointerException and a second build
     * returns null.
     */
    public Map<String, Object> build() {
        Map<String, Object> result = params;
        params = null;
        return result;
    }

}
