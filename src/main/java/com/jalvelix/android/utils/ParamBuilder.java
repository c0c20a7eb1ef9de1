/*
 * Gathers request parameters as string pairs through chained put calls. Each numeric overload
 * stores the value's Java string form, so 1.5 stays "1.5" and 42L becomes "42". A repeated key
 * overwrites the earlier value.
 */
package com.jalvelix.android.utils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ParamBuilder implements Serializable {

    private Map<String, String> params = new HashMap<>();

    public ParamBuilder put(String key, String value) { params.put(key, value); return this; }

    public ParamBuilder put(String key, double value) { params.put(key, Double.toString(value)); return this; }

    public ParamBuilder put(String key, float value) { params.put(key, Float.toString(value)); return this; }

    public ParamBuilder put(String key, long value) { params.put(key, Long.toString(value)); return this; }

    public ParamBuilder put(String key, int value) { params.put(key, Integer.toString(value)); return this; }

    /**
     * Returns the backing map itself, so later puts show up in it.
     */
    public Map<String, String> getParams() {
        return params;
    }

}
