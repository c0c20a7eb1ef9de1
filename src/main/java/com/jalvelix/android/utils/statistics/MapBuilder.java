package com.jalvelix.android.utils.statistics;

/**
 * Attributes of one analytics event.
 */
public class MapBuilder {

    private MapBuilder() {
    }

    /**
     * A builder holding key=value; a null value is left out.
     */
    public static ParamsBuilder of(String key, String value) {
        return ParamsBuilder.create().put(key, value);
    }
}
